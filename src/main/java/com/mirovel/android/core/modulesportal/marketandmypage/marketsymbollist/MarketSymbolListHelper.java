/*
 * Drives a repeating symbol list request for one market and forwards its results to a
 * MarketSymbolListCallback. Construction connects two inner listeners. The column runnable's
 * listener copies the selected column keys into the request. The request's listener forwards
 * start, completion and error events through uiCall. For an empty market, requestColumnList and
 * requestLoop make no request; requestLoop instead reports success with a DefaultArrayList built
 * from SymbolDataItem.EMPTY.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketsymbollist;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.configuration.model.ServerInfo;
import com.mirovel.android.core.modulesportal.application.request.ColumnOperationRunnable;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.modulesportal.marketandmypage.request.MarketSymbolListRequest;
import com.mirovel.android.core.modulesportal.marketandmypage.request.MarketSymbolListRequestCallback;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public class MarketSymbolListHelper extends BaseHelper {
    private Market market;
    private LifecycleOwner lifecycleOwner;
    private PortalProperty portalProperty;
    private UserProperty userProperty;
    private RequestManager requestManager;
    protected MarketSymbolListRequest marketSymbolListRequest;
    protected MarketSymbolListCallback marketSymbolListCallback;
    protected ColumnOperationRunnable columnOperationRunnable;
    private int columnCount;
    /**
     * The seconds value that requestLoop hands to executeLoopRequest; nothing in this class
     * changes it after construction.
     */
    private int delayInSeconds = 1;
    /**
     * With a column count of 2, request fields 0 and 1 receive the keys of selected columns 0 and
     * 1 before onColumnList is posted through uiCall.
     */
    private ColumnOperationRunnable.Callback columnOperationRunnableCallback = new ColumnOperationRunnable.Callback() {
        public void onComplete(ColumnList columnList) {
            for(int i = 0; i < MarketSymbolListHelper.this.columnCount; ++i) {
                MarketSymbolListHelper.this.marketSymbolListRequest.setField(i, columnList.getSelectedColumn(i).getKey());
            }

            MarketSymbolListHelper.this.uiCall(() -> {
                MarketSymbolListHelper.this.marketSymbolListCallback.onColumnList(columnList);
            });
        }
    };
    /**
     * Start and error events are posted through uiCall, while completion goes to the overridable
     * onComplete, which does its own posting.
     */
    private MarketSymbolListRequestCallback marketSymbolListRequestCallback = new MarketSymbolListRequestCallback() {
        public void onStart(RequestInfo requestInfo) {
            MarketSymbolListHelper.this.uiCall(() -> {
                MarketSymbolListHelper.this.marketSymbolListCallback.onStart(requestInfo);
            });
        }

        public void onComplete(ResponseInfo responseInfo, List<SymbolDataItem> list, boolean levelChange) {
            MarketSymbolListHelper.this.onComplete(responseInfo, list, levelChange);
        }

        public void onError(ResponseInfo responseInfo) {
            MarketSymbolListHelper.this.uiCall(() -> {
                MarketSymbolListHelper.this.marketSymbolListCallback.onError(responseInfo);
            });
        }
    };

    /**
     * Registers both inner listeners, so results from the request and the runnable reach this
     * helper.
     */
    public MarketSymbolListHelper(Market market, LifecycleOwner lifecycleOwner, PortalProperty portalProperty, UserProperty userProperty, RequestManager requestManager, MarketSymbolListRequest marketSymbolListRequest, MarketSymbolListCallback marketSymbolListCallback, ColumnOperationRunnable columnOperationRunnable, ServerInfo serverInfo, Integer columnCount) {
        this.market = market;
        this.userProperty = userProperty;
        this.portalProperty = portalProperty;
        this.requestManager = requestManager;
        this.marketSymbolListRequest = marketSymbolListRequest;
        this.marketSymbolListCallback = marketSymbolListCallback;
        this.columnOperationRunnable = columnOperationRunnable;
        this.lifecycleOwner = lifecycleOwner;
        this.columnOperationRunnable.setCallback(this.columnOperationRunnableCallback);
        this.marketSymbolListRequest.setCallback(this.marketSymbolListRequestCallback);
        // A null count defaults to two. Through create, the module never supplies a count, so two
        // applies.
        this.columnCount = columnCount == null ? 2 : columnCount;
        this.marketSymbolListRequest.setColumnCount(this.columnCount);
        // Asks the request to also fetch the field keyed "rtp", in addition to the selected
        // columns.
        this.marketSymbolListRequest.addExtraField("rtp");
    }

    public static MarketSymbolListHelper create(Market market, LifecycleOwner lifecycleOwner, MarketSymbolListCallback marketSymbolListCallback) {
        DaggerMarketSymbolListHelperComponent.Builder builder = DaggerMarketSymbolListHelperComponent.builder();
        builder.mirovelCoreModule(MirovelCore.module());
        builder.marketSymbolListHelperModule(new MarketSymbolListHelperModule(lifecycleOwner, marketSymbolListCallback, market));
        return builder.build().get();
    }

    /**
     * Keeps the runnable's screen name, its column definitions and the request in step with the
     * new market. The MARKET_<id> name must match the one saveColumn writes under.
     */
    public void setMarket(Market market) {
        this.market = market;
        this.columnOperationRunnable.setScreenName("MARKET_" + market.getId());
        this.columnOperationRunnable.setColumnDefinitionList(this.portalProperty.getMarketColumnDefinitionList().get(market.getId()).getColumnDefinitionList());
        this.marketSymbolListRequest.setMarket(market);
    }

    /**
     * Persists the choice under the MARKET_<id> screen name and updates the request field at once,
     * so the request uses it without running the column runnable again.
     */
    public void saveColumn(int columnNumber, FieldDefinition column) {
        this.userProperty.getSelectedColumnMap().getByScreenName("MARKET_" + this.market.getId()).set(columnNumber, column.getKey());
        this.userProperty.saveSelectedColumnMap();
        this.marketSymbolListRequest.setField(columnNumber, column.getKey());
    }

    /**
     * Does nothing for an empty market. Otherwise the runnable's listener later sets the request
     * fields and reports onColumnList.
     */
    public void requestColumnList() {
        if (!Market.isEmpty(this.market)) {
            this.requestManager.executeRunnable(this.columnOperationRunnable);
        }
    }

    /**
     * For an empty market, the success update is delivered synchronously on the caller's thread,
     * and only the two-argument overload is called.
     */
    public void requestLoop() {
        if (!Market.isEmpty(this.market)) {
            this.requestManager.executeLoopRequest(this.lifecycleOwner, this.marketSymbolListRequest, 0, this.delayInSeconds);
        } else {
            this.marketSymbolListCallback.onSymbolListUpdate(ResponseInfo.createSuccess(), new DefaultArrayList(SymbolDataItem.EMPTY));
        }

    }

    /**
     * Cancels by passing the same request object, which requestLoop reuses if it runs again.
     */
    public void stopLoop() {
        this.requestManager.cancelRequest(this.marketSymbolListRequest);
    }

    /**
     * Posts the two callback overloads as separate uiCall tasks, the two-argument one first; a
     * subclass that overrides this method replaces both.
     */
    protected void onComplete(ResponseInfo responseInfo, List<SymbolDataItem> symbolList, boolean levelChange) {
        this.uiCall(() -> {
            this.marketSymbolListCallback.onSymbolListUpdate(responseInfo, symbolList);
        });
        this.uiCall(() -> {
            this.marketSymbolListCallback.onSymbolListUpdate(responseInfo, symbolList, levelChange);
        });
    }
}
