/*
 * Adapts AppInitializeHelperModule.provideAppInitializeRequest() to Dagger's Factory interface.
 * Both the instance get() and the static method delegate to the module and reject a null result.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.modulesportal.application.request.AppInitializeRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInitializeHelperModule_ProvideAppInitializeRequestFactory
    implements Factory<AppInitializeRequest> {
  private final AppInitializeHelperModule module;

  private AppInitializeHelperModule_ProvideAppInitializeRequestFactory(
      AppInitializeHelperModule module) {
    this.module = module;
  }

  @Override
  public AppInitializeRequest get() {
    return Preconditions.checkNotNull(
        module.provideAppInitializeRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Calls the module method again on each invocation, so every AppInitializeHelper the component
   * builds receives the result of its own AppInitializeRequest.create() call. A null result throws
   * NullPointerException with the message below.
   */
  public static AppInitializeRequest provideAppInitializeRequest(
      AppInitializeHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppInitializeRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
