/*
 * Receives the three stages of a market symbol list request: start, a parsed item list on success,
 * or an error.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public interface MarketSymbolListRequestCallback {
    void onStart(RequestInfo requestInfo);

    /**
     * isAllowed is false when the response's notallowed header reads as true.
     */
    void onComplete(ResponseInfo responseInfo, List<SymbolDataItem> symbolDataItems, boolean isAllowed);

    void onError(ResponseInfo responseInfo);
}
