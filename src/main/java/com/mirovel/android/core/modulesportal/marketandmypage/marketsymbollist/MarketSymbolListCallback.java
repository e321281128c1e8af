/*
 * Receives the symbol list helper's events: request start, each list update, column list changes
 * and errors.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketsymbollist;

import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public abstract class MarketSymbolListCallback {
    public abstract void onSymbolListUpdate(ResponseInfo responseInfo, List<SymbolDataItem> list);

    /**
     * Empty by default, so subclasses override it only if they need the level flag. For every
     * completed response the helper queues both overloads, the two-argument one first.
     */
    public void onSymbolListUpdate(ResponseInfo responseInfo, List<SymbolDataItem> list, boolean levelChange) {
    }

    public abstract void onColumnList(ColumnList columnList);

    public abstract void onStart(RequestInfo requestInfo);

    public abstract void onError(ResponseInfo responseInfo);
}
