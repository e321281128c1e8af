/*
 * Exposes the caller's SymbolDetailCallback held by SymbolDetailHelperModule. The component calls
 * the static method directly, so a module constructed with a null callback fails here with
 * NullPointerException while the helper is being built, before any request starts.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDetailHelperModule_ProvidesSymbolDetailCallbackFactory implements Factory<SymbolDetailCallback> {
  private final SymbolDetailHelperModule module;

  public SymbolDetailHelperModule_ProvidesSymbolDetailCallbackFactory(
      SymbolDetailHelperModule module) {
    this.module = module;
  }

  @Override
  public SymbolDetailCallback get() {
    return providesSymbolDetailCallback(module);
  }

  public static SymbolDetailCallback providesSymbolDetailCallback(SymbolDetailHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesSymbolDetailCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
