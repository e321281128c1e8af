/*
 * Reads ServerInfo from the portal property through the module and throws a NullPointerException
 * with a fixed message if there is none, so building a symbol list helper requires server info to
 * be present.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketsymbollist;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.model.ServerInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketSymbolListHelperModule_ProvideServerInfoFactory {
    public static ServerInfo provideServerInfo(MarketSymbolListHelperModule instance, PortalProperty portalProperty) {
        return Preconditions.checkNotNull(instance.provideServerInfo(portalProperty), "Cannot return null from a non-@Nullable @Provides method");
    }
}
