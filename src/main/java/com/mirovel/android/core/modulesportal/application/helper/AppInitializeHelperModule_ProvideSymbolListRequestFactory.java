/*
 * Adapts AppInitializeHelperModule.provideSymbolListRequest() to Dagger's Factory interface. Both
 * the instance get() and the static method delegate to the module and reject a null result.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.modulesportal.application.request.SymbolListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInitializeHelperModule_ProvideSymbolListRequestFactory
    implements Factory<SymbolListRequest> {
  private final AppInitializeHelperModule module;

  private AppInitializeHelperModule_ProvideSymbolListRequestFactory(
      AppInitializeHelperModule module) {
    this.module = module;
  }

  @Override
  public SymbolListRequest get() {
    return Preconditions.checkNotNull(
        module.provideSymbolListRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the module again each time, so every built helper receives its own
   * SymbolListRequest.create() result. A null result throws NullPointerException with the message
   * below instead of passing null on.
   */
  public static SymbolListRequest provideSymbolListRequest(AppInitializeHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSymbolListRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
