/*
 * Receives the lifecycle of a graph request: onStart when it begins, then onError on failure or
 * onComplete with data points in the server's array order.
 */
package com.mirovel.android.core.modulesportal.symboldetail.request;

import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphData;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public interface SymbolGraphRequestCallback {

    void onStart(RequestInfo requestInfo);

    void onError(ResponseInfo responseInfo);

    void onComplete(ResponseInfo responseInfo, List<SymbolGraphData> symbolGraphDataList);
}
