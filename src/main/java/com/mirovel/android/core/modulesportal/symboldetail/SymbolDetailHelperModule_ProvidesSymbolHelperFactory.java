/*
 * Obtains a SymbolHelper from the module, forwarding the lifecycle owner, symbol, callback,
 * request manager, detail request, data options and handler in the order the module method
 * declares them.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDataOptions;
import com.mirovel.android.core.modulesportal.symboldetail.request.SymbolDetailRequest;
import com.mirovel.android.core.utilities.request.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDetailHelperModule_ProvidesSymbolHelperFactory {
  public static SymbolHelper providesSymbolHelper(SymbolDetailHelperModule module,
      LifecycleOwner lifecycleOwner, Symbol symbol, SymbolHelperCallback callback,
      RequestManager requestManager, SymbolDetailRequest symbolDetailRequest,
      SymbolDataOptions symbolDataOptions, Handler handler) {
    // A null result from the module fails here with the given message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(module.providesSymbolHelper(lifecycleOwner, symbol, callback, requestManager, symbolDetailRequest, symbolDataOptions, handler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
