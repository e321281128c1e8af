/*
 * Receives the graph request's start, its completed list of SymbolGraphData, or its error, as
 * relayed by SymbolGraphHelper through uiCall.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphData;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public interface SymbolGraphHelperCallback {

    public void onStart(RequestInfo requestInfo);

    public void onComplete(ResponseInfo responseInfo, List<SymbolGraphData> graphDataList);

    public void onError(ResponseInfo responseInfo);

}
