/*
 * Fetches the callback from a MarketListHelperModule and throws a NullPointerException with a
 * fixed message if it is null, so the component never passes a null callback to the helper.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketListHelperModule_ProvidesMarketListCallbackFactory {
    public static MarketListCallback providesMarketListCallback(MarketListHelperModule instance) {
        return Preconditions.checkNotNull(instance.providesMarketListCallback(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
