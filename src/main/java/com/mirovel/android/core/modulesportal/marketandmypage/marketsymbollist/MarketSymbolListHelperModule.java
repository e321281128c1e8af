/*
 * Holds the inputs given to MarketSymbolListHelper.create, namely the market, lifecycle owner and
 * callback. From them it derives the request, server info and column runnable that the generated
 * component injects. The request and runnable providers build a new object on each call.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketsymbollist;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.configuration.model.ServerInfo;
import com.mirovel.android.core.modulesportal.application.request.ColumnOperationRunnable;
import com.mirovel.android.core.modulesportal.marketandmypage.request.MarketSymbolListRequest;
import com.mirovel.android.core.modulesportal.marketandmypage.request.MarketSymbolListRequestImpl;

public class MarketSymbolListHelperModule {
    protected Market market;
    private MarketSymbolListCallback marketSymbolListCallback;
    private LifecycleOwner lifecycleOwner;
    /**
     * Never assigned in this class, so provideColumnCount returns null and the helper falls back
     * to two columns.
     */
    private Integer columnCount;

    public MarketSymbolListHelperModule(LifecycleOwner lifecycleOwner, MarketSymbolListCallback marketSymbolListCallback, Market market) {
        this.lifecycleOwner = lifecycleOwner;
        this.marketSymbolListCallback = marketSymbolListCallback;
        this.market = market;
    }

    public Market provideMarket() {
        return this.market;
    }

    public MarketSymbolListCallback provideMarketSymbolListCallback() {
        return this.marketSymbolListCallback;
    }

    /**
     * Creates the request for the market held at construction; a later setMarket on the helper
     * updates the request, not this field.
     */
    public MarketSymbolListRequest provideMarketSymbolListRequest() {
        return MarketSymbolListRequestImpl.create(this.market);
    }

    public ServerInfo provideServerInfo(PortalProperty portalProperty) {
        return portalProperty.getServerInfo();
    }

    /**
     * The MARKET_<id> screen name keys the user's saved columns and must match the name used by
     * the helper's setMarket and saveColumn.
     */
    public ColumnOperationRunnable provideColumnOperationRunnable(UserProperty userProperty, PortalProperty portalProperty) {
        ColumnOperationRunnable.Builder builder = ColumnOperationRunnable.createBuilder(userProperty, portalProperty.getMarketColumnDefinitionList().get(market.getId()).getColumnDefinitionList());
        builder.screenName("MARKET_" + market.getId());
        return builder.build();
    }

    public Integer provideColumnCount() {
        return this.columnCount;
    }

    public LifecycleOwner getLifecycleOwner() {
        return this.lifecycleOwner;
    }
}
