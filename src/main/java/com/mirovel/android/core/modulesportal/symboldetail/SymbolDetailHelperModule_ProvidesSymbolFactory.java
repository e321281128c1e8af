/*
 * Exposes the module's Symbol provider as a static call that takes the module and a
 * SymbolProperty, and throws from checkNotNull if the module returns null.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.model.Symbol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDetailHelperModule_ProvidesSymbolFactory {
  public static Symbol providesSymbol(SymbolDetailHelperModule module, SymbolProperty symbolProperty) {
    return Preconditions.checkNotNull(module.providesSymbol(symbolProperty), "Cannot return null from a non-@Nullable @Provides method");
  }
}
