/*
 * Holds the callback passed to MarketListHelper.create so that the generated component can inject
 * it; the callback factory throws if this value is null.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketlist;

public class MarketListHelperModule {
    private MarketListCallback marketListCallback;

    public MarketListHelperModule(MarketListCallback marketListCallback) {
        this.marketListCallback = marketListCallback;
    }

    public MarketListCallback providesMarketListCallback() {
        return this.marketListCallback;
    }
}
