/*
 * Builds a SymbolGraphHelper by passing the symbol, callback, request manager, graph request,
 * graph options and handler straight to the module's provider method.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import android.os.Handler;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphOptions;
import com.mirovel.android.core.modulesportal.symboldetail.request.SymbolGraphRequest;
import com.mirovel.android.core.utilities.request.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDetailHelperModule_ProvidesSymbolGraphHelperFactory {
  public static SymbolGraphHelper providesSymbolGraphHelper(SymbolDetailHelperModule module,
      Symbol symbol, SymbolGraphHelperCallback callback, RequestManager requestManager,
      SymbolGraphRequest symbolGraphRequest, SymbolGraphOptions graphOptions,
      Handler handler) {
    // checkNotNull turns a null helper from the module into an immediate exception carrying the
    // given message, so callers never receive null.
    return Preconditions.checkNotNull(module.providesSymbolGraphHelper(symbol, callback, requestManager, symbolGraphRequest, graphOptions, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
