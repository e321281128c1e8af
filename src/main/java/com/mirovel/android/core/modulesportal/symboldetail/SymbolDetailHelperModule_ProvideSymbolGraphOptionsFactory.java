/*
 * Exposes the module's provideSymbolGraphOptions as a Factory. get() delegates to the static
 * method, which the component calls directly with its module. A null options object from the
 * module throws NullPointerException with the non-@Nullable message before it can reach
 * SymbolGraphHelper.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDetailHelperModule_ProvideSymbolGraphOptionsFactory implements Factory<SymbolGraphOptions> {
  private final SymbolDetailHelperModule module;

  public SymbolDetailHelperModule_ProvideSymbolGraphOptionsFactory(
      SymbolDetailHelperModule module) {
    this.module = module;
  }

  @Override
  public SymbolGraphOptions get() {
    return provideSymbolGraphOptions(module);
  }

  public static SymbolGraphOptions provideSymbolGraphOptions(SymbolDetailHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideSymbolGraphOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
