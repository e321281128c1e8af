/*
 * Receives the lifecycle of a symbol detail request: a start notice, then either completion with
 * the detail and an offline flag, a general error, or an error tied to one symbol id.
 */
package com.mirovel.android.core.modulesportal.symboldetail.request;

import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetail;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface SymbolDetailRequestCallback {
    
    void onStart(RequestInfo requestInfo);
    void onComplete(ResponseInfo responseInfo, SymbolDetail symbolDetail, boolean isOffline);
    void onError(ResponseInfo responseInfo);
    
    void onSymbolError(ResponseInfo responseInfo, String symbolId);
    
}
