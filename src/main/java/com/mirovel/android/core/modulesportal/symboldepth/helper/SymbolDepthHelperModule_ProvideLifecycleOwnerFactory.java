/*
 * Returns the module's lifecycle owner and throws NullPointerException when it is null. This is
 * where a null owner passed to create() fails.
 */
package com.mirovel.android.core.modulesportal.symboldepth.helper;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDepthHelperModule_ProvideLifecycleOwnerFactory {
  public static LifecycleOwner provideLifecycleOwner(SymbolDepthHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
