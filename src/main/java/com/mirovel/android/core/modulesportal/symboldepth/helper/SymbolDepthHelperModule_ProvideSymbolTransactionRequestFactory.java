/*
 * Fetches the transaction request from the module and throws NullPointerException on a null
 * result, so the helper constructor never calls its setters on null.
 */
package com.mirovel.android.core.modulesportal.symboldepth.helper;

import com.mirovel.android.core.modulesportal.symboldepth.request.SymbolDepthTransactionRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDepthHelperModule_ProvideSymbolTransactionRequestFactory {
  public static SymbolDepthTransactionRequest provideSymbolTransactionRequest(
      SymbolDepthHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideSymbolTransactionRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
