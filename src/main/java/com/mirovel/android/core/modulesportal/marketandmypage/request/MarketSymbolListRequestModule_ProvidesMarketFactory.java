/*
 * Returns the module's market and throws a NullPointerException with the given message when it is
 * null, so a null market given to the module fails here.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

import com.mirovel.android.core.configuration.model.Market;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketSymbolListRequestModule_ProvidesMarketFactory {

  public static Market providesMarket(MarketSymbolListRequestModule instance) {
    Market provided = instance.providesMarket();
    Preconditions.checkNotNull(provided,
        "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
