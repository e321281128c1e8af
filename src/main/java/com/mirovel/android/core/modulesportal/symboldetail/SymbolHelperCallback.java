/*
 * Receives SymbolHelper's relayed detail events: a start, a completion with the SymbolDetail and a
 * flag, a symbol error with its message through onFail, or a plain error.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetail;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface SymbolHelperCallback {

    public void onStart(RequestInfo requestInfo);

    public void onComplete(ResponseInfo responseInfo, SymbolDetail symbolDetail, boolean canRunLoopRequest);

    public void onFail(ResponseInfo responseInfo, String errorMessage);

    public void onError(ResponseInfo responseInfo);

}
