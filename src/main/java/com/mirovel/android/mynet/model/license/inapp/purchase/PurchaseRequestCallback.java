/*
 * Receives a PurchaseRequest's start, its parsed per-license results on success, or the response
 * and error text on failure.
 */
package com.mirovel.android.mynet.model.license.inapp.purchase;

import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface PurchaseRequestCallback {
    void onStart(RequestInfo requestInfo);

    void onSuccess(ResponseInfo responseInfo, PurchaseResponseItemList purchasedLicenseItemList);

    void onError(ResponseInfo responseInfo, String errorMessage);
}
