/*
 * Receives an InAppProductRequest's events: onStart when it starts, then onSuccess with the parsed
 * InAppProductList or onError with a message.
 */
package com.mirovel.android.mynet.model.license.inapp;

import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface InAppRequestCallback {

    void onStart(RequestInfo requestInfo);

    void onSuccess(ResponseInfo responseInfo, InAppProductList inAppProductList);

    void onError(ResponseInfo responseInfo, String message);
}
