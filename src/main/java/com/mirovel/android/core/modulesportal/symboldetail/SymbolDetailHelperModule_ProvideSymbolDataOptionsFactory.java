/*
 * Exposes the module's provideSymbolDataOptions as a Factory. get() and the static method both ask
 * the module for its default SymbolDataOptions, and the static method is what the component calls
 * directly. A null result throws NullPointerException instead of reaching SymbolHelper.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDataOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDetailHelperModule_ProvideSymbolDataOptionsFactory implements Factory<SymbolDataOptions> {
  private final SymbolDetailHelperModule module;

  public SymbolDetailHelperModule_ProvideSymbolDataOptionsFactory(SymbolDetailHelperModule module) {
    this.module = module;
  }

  @Override
  public SymbolDataOptions get() {
    return provideSymbolDataOptions(module);
  }

  public static SymbolDataOptions provideSymbolDataOptions(SymbolDetailHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideSymbolDataOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
