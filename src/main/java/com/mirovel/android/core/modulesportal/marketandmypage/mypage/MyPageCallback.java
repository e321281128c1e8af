/*
 * Receives the my-page screen's events: the loaded column list, request start, each batch of
 * symbol rows, errors and an empty-page notice. MyPageHelper posts these through uiCall, except
 * the onMyPageEmpty that requestLoop raises directly.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypage;

import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public interface MyPageCallback {
    void onColumnList(ColumnList columnList);

    void onMyPageEmpty();

    void onSymbolListUpdate(ResponseInfo responseInfo, List<SymbolDataItem> symbolDataItemList);

    void onError(ResponseInfo responseInfo);

    void onStart(RequestInfo requestInfo);
}
