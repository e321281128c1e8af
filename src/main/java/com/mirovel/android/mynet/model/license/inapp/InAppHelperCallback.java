/*
 * Receives the helper's results: start, error and store-setup events must be handled, while
 * product and purchase completion are optional no-ops.
 */
package com.mirovel.android.mynet.model.license.inapp;

import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public abstract class InAppHelperCallback {

    public abstract void onStart(RequestInfo requestInfo);

    /**
     * isSubscribed is true when the store inventory holds any purchase.
     */
    public void onCompleteProduct(ResponseInfo responseInfo, InAppProductList inAppProductList, boolean isSubscribed) {
    }

    public void onCompletePurchase(ResponseInfo responseInfo, String message) {
    }

    public abstract void onSuccessSetup();

    public abstract void onError(ResponseInfo responseInfo, String errorMessage);
}
