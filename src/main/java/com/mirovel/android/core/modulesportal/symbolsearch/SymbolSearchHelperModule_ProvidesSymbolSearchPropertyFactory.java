/*
 * Dagger Factory that asks the module for a SymbolSearchProperty on each get, via
 * SymbolSearchProperty.create.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolSearchHelperModule_ProvidesSymbolSearchPropertyFactory
    implements Factory<SymbolSearchProperty> {
  @Override
  public SymbolSearchProperty get() {
    return providesSymbolSearchProperty(module);
  }

  /**
   * checkNotNull throws NullPointerException if the module yields null.
   */
  public static SymbolSearchProperty providesSymbolSearchProperty(SymbolSearchHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesSymbolSearchProperty(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final SymbolSearchHelperModule module;

  public SymbolSearchHelperModule_ProvidesSymbolSearchPropertyFactory(
      SymbolSearchHelperModule module) {
    this.module = module;
  }
}
