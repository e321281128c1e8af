/*
 * Reports the stages of an invoice update: start, success, an error with no message, or a failure
 * carrying newline-joined server messages.
 */
package com.mirovel.android.mynet.model.user.invoice;

import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface InvoiceUpdateRequestCallback {

    void onStart(RequestInfo requestInfo);

    void onComplete(ResponseInfo responseInfo);

    void onError(ResponseInfo responseInfo);

    void onFail(ResponseInfo responseInfo, String errorMessage);
}
