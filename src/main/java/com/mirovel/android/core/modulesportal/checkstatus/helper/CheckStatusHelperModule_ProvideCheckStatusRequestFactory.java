/*
 * Dagger factory that obtains a CheckStatusRequest from a CheckStatusHelperModule, either through
 * an instance's get() or through the static method.
 */
package com.mirovel.android.core.modulesportal.checkstatus.helper;

import com.mirovel.android.core.modulesportal.checkstatus.request.CheckStatusRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckStatusHelperModule_ProvideCheckStatusRequestFactory implements Factory<CheckStatusRequest> {
  private final CheckStatusHelperModule module;

  public CheckStatusHelperModule_ProvideCheckStatusRequestFactory(
      CheckStatusHelperModule module) {
    this.module = module;
  }

  @Override
  public CheckStatusRequest get() {
    // Delegates to the static method, so both paths share the same null check.
    return provideCheckStatusRequest(module);
  }

  public static CheckStatusHelperModule_ProvideCheckStatusRequestFactory create(
      CheckStatusHelperModule module) {
    return new CheckStatusHelperModule_ProvideCheckStatusRequestFactory(module);
  }

  public static CheckStatusRequest provideCheckStatusRequest(CheckStatusHelperModule instance) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null request.
    return Preconditions.checkNotNull(instance.provideCheckStatusRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
