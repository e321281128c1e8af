/*
 * Receives what InvoiceGetRequest reports: onStart, then either onComplete with the parsed
 * InvoiceData or onError with the response info.
 */
package com.mirovel.android.mynet.model.user.invoice;

import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.mynet.model.user.data.InvoiceData;

public interface InvoiceGetRequestCallback {

    void onStart(RequestInfo requestInfo);

    void onComplete(ResponseInfo responseInfo, InvoiceData invoiceData);

    void onError(ResponseInfo responseInfo);
}
