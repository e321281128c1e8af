/*
 * Asks the module to create a request for its market and throws a NullPointerException if none
 * comes back. It is called once per component get, and the helper then sets its listener, column
 * count and extra field on the result.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketsymbollist;

import com.mirovel.android.core.modulesportal.marketandmypage.request.MarketSymbolListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketSymbolListHelperModule_ProvideMarketSymbolListRequestFactory {
    public static MarketSymbolListRequest provideMarketSymbolListRequest(MarketSymbolListHelperModule instance) {
        return Preconditions.checkNotNull(instance.provideMarketSymbolListRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
