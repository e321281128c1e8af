/*
 * Hands the configured market list to a callback. create wires the helper through the generated
 * component, using the core module and the given callback. requestMarketList then reads the list
 * from PortalProperty and passes it on.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketlist;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.PortalProperty;

public class MarketListHelper extends BaseHelper {
    protected PortalProperty portalProperty;
    protected MarketListCallback marketListCallback;

    protected MarketListHelper(PortalProperty portalProperty, MarketListCallback marketListCallback) {
        this.portalProperty = portalProperty;
        this.marketListCallback = marketListCallback;
    }

    public static MarketListHelper create(MarketListCallback marketListCallback) {
        DaggerMarketListHelperComponent.Builder builder = DaggerMarketListHelperComponent.builder();
        builder.mirovelCoreModule(MirovelCore.module());
        builder.marketListHelperModule(new MarketListHelperModule(marketListCallback));
        return builder.build().get();
    }

    /**
     * Runs on the caller's thread with no backgroundCall or uiCall, and invokes the callback once
     * per call.
     */
    public void requestMarketList() {
        this.marketListCallback.onMarketList(this.portalProperty.getMarketList().getAsList());
    }
}
