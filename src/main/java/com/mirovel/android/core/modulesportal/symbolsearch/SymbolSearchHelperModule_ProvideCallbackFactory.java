/*
 * Dagger Factory that supplies the Callback held by SymbolSearchHelperModule, reading it from the
 * module on each get.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolSearchHelperModule_ProvideCallbackFactory
    implements Factory<SymbolSearchHelper.Callback> {
  @Override
  public SymbolSearchHelper.Callback get() {
    return provideCallback(module);
  }

  /**
   * checkNotNull throws NullPointerException with this message if the module returns a null
   * callback.
   */
  public static SymbolSearchHelper.Callback provideCallback(SymbolSearchHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final SymbolSearchHelperModule module;

  public SymbolSearchHelperModule_ProvideCallbackFactory(SymbolSearchHelperModule module) {
    this.module = module;
  }
}
