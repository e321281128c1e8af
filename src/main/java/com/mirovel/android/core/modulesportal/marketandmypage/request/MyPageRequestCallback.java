/*
 * Receives the start, the resulting symbol items or an error of a page request; unlike the market
 * callback, onComplete carries no isAllowed flag.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public interface MyPageRequestCallback {
    void onStart(RequestInfo requestInfo);

    void onComplete(ResponseInfo responseInfo, List<SymbolDataItem> items);

    void onError(ResponseInfo responseInfo);
}
