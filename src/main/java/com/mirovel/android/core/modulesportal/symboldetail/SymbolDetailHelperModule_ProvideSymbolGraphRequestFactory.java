/*
 * Exposes the module's provideSymbolGraphRequest as a Factory. The module method is
 * package-private, so this class must stay in the same package to call it. get() delegates to the
 * static method, and a null request throws NullPointerException with the non-@Nullable message.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import com.mirovel.android.core.modulesportal.symboldetail.request.SymbolGraphRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDetailHelperModule_ProvideSymbolGraphRequestFactory implements Factory<SymbolGraphRequest> {
  private final SymbolDetailHelperModule module;

  public SymbolDetailHelperModule_ProvideSymbolGraphRequestFactory(
      SymbolDetailHelperModule module) {
    this.module = module;
  }

  @Override
  public SymbolGraphRequest get() {
    return provideSymbolGraphRequest(module);
  }

  public static SymbolGraphRequest provideSymbolGraphRequest(SymbolDetailHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideSymbolGraphRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
