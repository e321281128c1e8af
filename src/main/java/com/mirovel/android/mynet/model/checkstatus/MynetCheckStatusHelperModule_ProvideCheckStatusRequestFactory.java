/*
 * Adapts MynetCheckStatusHelperModule.provideCheckStatusRequest to a Factory in two forms: an
 * instance that holds a module, and a static call that the helper component uses. In either form a
 * null result throws instead of being returned.
 */
package com.mirovel.android.mynet.model.checkstatus;

import com.mirovel.android.core.modulesportal.checkstatus.request.CheckStatusRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MynetCheckStatusHelperModule_ProvideCheckStatusRequestFactory implements Factory<CheckStatusRequest> {
  private final MynetCheckStatusHelperModule module;

  public MynetCheckStatusHelperModule_ProvideCheckStatusRequestFactory(
      MynetCheckStatusHelperModule module) {
    this.module = module;
  }

  @Override
  public CheckStatusRequest get() {
    return Preconditions.checkNotNull(module.provideCheckStatusRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call asks the module again, and the module builds a new request every time.
   */
  public static CheckStatusRequest provideCheckStatusRequest(
      MynetCheckStatusHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideCheckStatusRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
