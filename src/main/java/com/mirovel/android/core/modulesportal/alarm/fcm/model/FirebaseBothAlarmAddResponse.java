/*
 * Gathers the add responses for price, news and signal alarms sent together, plus flags that mark
 * which of the three were requested. Callers set the included flags and then store each response
 * as it arrives. isComplete tells when every requested response is present.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

public class FirebaseBothAlarmAddResponse {
    private FirebaseAlarmAddResponse priceAddResponse;
    private FirebaseAlarmAddResponse newsAddResponse;
    private FirebaseAlarmAddResponse signalAddResponse;

    private boolean isPriceIncluded = false;
    private boolean isNewsIncluded = false;
    private boolean isSignalIncluded = false;

    public void setPriceAddResponse(FirebaseAlarmAddResponse priceAddResponse) {
        this.priceAddResponse = priceAddResponse;
    }

    public void setNewsAddResponse(FirebaseAlarmAddResponse newsAddResponse) {
        this.newsAddResponse = newsAddResponse;
    }

    public void setSignalAddResponse(FirebaseAlarmAddResponse signalAddResponse) {
        this.signalAddResponse = signalAddResponse;
    }

    public void setPriceIncluded(boolean priceIncluded) {
        isPriceIncluded = priceIncluded;
    }

    public void setNewsIncluded(boolean newsIncluded) {
        isNewsIncluded = newsIncluded;
    }

    public void setSignalIncluded(boolean signalIncluded) {
        isSignalIncluded = signalIncluded;
    }

    public FirebaseAlarmAddResponse getPriceAddResponse() {
        return priceAddResponse;
    }

    public FirebaseAlarmAddResponse getNewsAddResponse() {
        return newsAddResponse;
    }

    /**
     * Only flags set to true are checked, so with no flags set it returns true at once. For
     * example, with price and news included and only the price response set, the news check
     * returns false.
     */
    public boolean isComplete() {
        if (isPriceIncluded) {
            if (priceAddResponse == null) {
                return false;
            }
        }

        if (isNewsIncluded) {
            if (newsAddResponse == null) {
                return false;
            }
        }

        if (isSignalIncluded) {
            if (signalAddResponse == null) {
                return false;
            }
        }

        return true;
    }
}
