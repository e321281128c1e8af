/*
 * Supplies the Symbol binding by asking a SymbolDetailRequestModule for its symbol on every get.
 */
package com.mirovel.android.core.modulesportal.symboldetail.request;

import com.mirovel.android.core.configuration.model.Symbol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDetailRequestModule_ProvidesSymbolFactory implements Factory<Symbol> {
  private final SymbolDetailRequestModule module;

  public SymbolDetailRequestModule_ProvidesSymbolFactory(SymbolDetailRequestModule module) {
    this.module = module;
  }

  @Override
  public Symbol get() {
    return providesSymbol(module);
  }

  public static SymbolDetailRequestModule_ProvidesSymbolFactory create(SymbolDetailRequestModule module) {
    return new SymbolDetailRequestModule_ProvidesSymbolFactory(module);
  }

  public static Symbol providesSymbol(SymbolDetailRequestModule instance) {
    // A null symbol fails here with a NullPointerException carrying this message, so the failure
    // surfaces when the request is built rather than later.
    return Preconditions.checkNotNull(instance.providesSymbol(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
