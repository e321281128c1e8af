/*
 * Exposes the module's provideSymbolDetailRequest as a Factory. The static method takes an already
 * resolved symbol and is what the component calls; get() first pulls the symbol from its provider.
 * A null request from the module throws NullPointerException.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symboldetail.request.SymbolDetailRequest;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDetailHelperModule_ProvideSymbolDetailRequestFactory implements Factory<SymbolDetailRequest> {
  private final SymbolDetailHelperModule module;

  /**
   * Queried on each get() rather than at construction, so the symbol is resolved only when a
   * request is built.
   */
  private final Provider<Symbol> symbolProvider;

  public SymbolDetailHelperModule_ProvideSymbolDetailRequestFactory(SymbolDetailHelperModule module,
      Provider<Symbol> symbolProvider) {
    this.module = module;
    this.symbolProvider = symbolProvider;
  }

  @Override
  public SymbolDetailRequest get() {
    return provideSymbolDetailRequest(module, symbolProvider.get());
  }

  public static SymbolDetailRequest provideSymbolDetailRequest(SymbolDetailHelperModule instance,
      Symbol symbol) {
    return Preconditions.checkNotNull(instance.provideSymbolDetailRequest(symbol), "Cannot return null from a non-@Nullable @Provides method");
  }
}
