/*
 * Receives the activation request's start, its success flag (true when the trimmed body equals
 * "ok"), and its error code.
 */
package com.mirovel.android.mynet.model.user.activation;

import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface ActivationRequestCallback {
    void onStart(RequestInfo requestInfo);

    void onSuccess(ResponseInfo responseInfo,boolean isCompleted);

    void onError(ResponseInfo responseInfo, String errorCode);
}
