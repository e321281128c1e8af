/*
 * Receives the result of SymbolListRequest, either completion or the failed response.
 */
package com.mirovel.android.core.modulesportal.application.request;

import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface SymbolListRequestCallback {

    void onComplete();

    void onError(ResponseInfo responseInfo);

}
