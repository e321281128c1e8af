/*
 * Builds the column runnable by passing the user and portal properties to the module, then rejects
 * a null result with a NullPointerException. The component calls this once per get, so each helper
 * gets its own runnable and its own listener registration.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketsymbollist;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.modulesportal.application.request.ColumnOperationRunnable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketSymbolListHelperModule_ProvideColumnOperationRunnableFactory {
    public static ColumnOperationRunnable provideColumnOperationRunnable(MarketSymbolListHelperModule instance, UserProperty userProperty, PortalProperty portalProperty) {
        return Preconditions.checkNotNull(instance.provideColumnOperationRunnable(userProperty, portalProperty), "Cannot return null from a non-@Nullable @Provides method");
    }
}
