/*
 * Fetches the depth-level request from the module and throws NullPointerException if it is null,
 * before the helper constructor can call setters on it.
 */
package com.mirovel.android.core.modulesportal.symboldepth.helper;

import com.mirovel.android.core.modulesportal.symboldepth.request.SymbolDepthLevelRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDepthHelperModule_ProvideSymbolDepthRequestFactory {
  public static SymbolDepthLevelRequest provideSymbolDepthRequest(SymbolDepthHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideSymbolDepthRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
