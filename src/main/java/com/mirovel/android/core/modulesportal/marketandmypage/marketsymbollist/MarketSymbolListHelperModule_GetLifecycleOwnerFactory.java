/*
 * Returns the module's lifecycle owner and throws a NullPointerException with a fixed message when
 * it is null, so the helper's loop request receives a non-null owner through the component.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.marketsymbollist;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarketSymbolListHelperModule_GetLifecycleOwnerFactory {
    public static LifecycleOwner getLifecycleOwner(MarketSymbolListHelperModule instance) {
        return Preconditions.checkNotNull(instance.getLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
