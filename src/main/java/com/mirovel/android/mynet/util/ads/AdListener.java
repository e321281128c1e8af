/*
 * Adapts the Google ads callback API to the app's `FAdListener`. Five callbacks first run the
 * parent behaviour and then forward to the wrapped listener when one is set. A load failure also
 * sends `onAdFinished`.
 */
package com.mirovel.android.mynet.util.ads;

public class AdListener extends com.google.android.gms.ads.AdListener {

    /**
     * May be null. Every forwarding step below checks for null, so a null listener just gives the
     * plain parent behaviour.
     */
    private FAdListener fAdListener;

    public AdListener(FAdListener fAdListener) {
        this.fAdListener = fAdListener;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();

        if (this.fAdListener != null)
            fAdListener.onAdOpened();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();

        if (this.fAdListener != null)
            fAdListener.onAdLeftApplication();

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        if (this.fAdListener != null) {
            fAdListener.onAdFailedToLoad(errorCode);
            // Runs after the failure callback, so the "finished" hook fires on a failed load. None
            // of the other forwarded callbacks send it.
            fAdListener.onAdFinished();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        if (this.fAdListener != null)
            fAdListener.onAdLoaded();

    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

        if (this.fAdListener != null)
            fAdListener.onAdClosed();
    }
}
