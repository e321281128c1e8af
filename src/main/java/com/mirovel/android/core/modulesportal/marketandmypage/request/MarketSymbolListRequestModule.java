/*
 * Supplies the component with the market given at construction and a list from
 * SymbolDataItemList.createEmpty(), which the request later fills from responses.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItemList;

public class MarketSymbolListRequestModule {

    private Market market;

    public MarketSymbolListRequestModule(Market market) {
        this.market = market;
    }

    public Market providesMarket() {

        return this.market;
    }

    public SymbolDataItemList providesSymbolItemList() {

        return SymbolDataItemList.createEmpty();
    }
}
