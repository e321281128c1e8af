/*
 * Returns the module's market and throws a NullPointerException if it is null, so create with a
 * null market fails as soon as get runs.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketsymbollist;

import com.mirovel.android.core.configuration.model.Market;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketSymbolListHelperModule_ProvideMarketFactory {
    public static Market provideMarket(MarketSymbolListHelperModule instance) {
        return Preconditions.checkNotNull(instance.provideMarket(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
