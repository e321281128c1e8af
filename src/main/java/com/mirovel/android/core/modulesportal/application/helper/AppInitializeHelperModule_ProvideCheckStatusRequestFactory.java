/*
 * Adapts AppInitializeHelperModule.provideCheckStatusRequest() to Dagger's Factory interface. Both
 * the instance get() and the static method delegate to the module and reject a null result.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.modulesportal.checkstatus.request.CheckStatusRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInitializeHelperModule_ProvideCheckStatusRequestFactory
    implements Factory<CheckStatusRequest> {
  private final AppInitializeHelperModule module;

  private AppInitializeHelperModule_ProvideCheckStatusRequestFactory(
      AppInitializeHelperModule module) {
    this.module = module;
  }

  @Override
  public CheckStatusRequest get() {
    return Preconditions.checkNotNull(
        module.provideCheckStatusRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Re-runs the module method on each call, so each built helper gets its own
   * CheckStatusRequest.create() result. If create() returns null, checkNotNull throws
   * NullPointerException with the message below.
   */
  public static CheckStatusRequest provideCheckStatusRequest(
      AppInitializeHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCheckStatusRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
