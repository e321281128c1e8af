/*
 * Wraps UserLoginHelperModule.providesActivationRequest(). The constructor rejects a null module.
 * Both the instance get() and the static method call the module and throw NullPointerException
 * with a fixed message if it returns null. The helper component uses only the static method.
 */
package com.mirovel.android.mynet.model.user.login;

import com.mirovel.android.mynet.model.user.activation.ActivationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class UserLoginHelperModule_ProvidesActivationRequestFactory implements Factory<ActivationRequest> {
  private final UserLoginHelperModule module;

  public UserLoginHelperModule_ProvidesActivationRequestFactory(UserLoginHelperModule moduleParam) {
    this.module = Preconditions.checkNotNull(moduleParam);
  }

  @Override
  public ActivationRequest get() {
    return Preconditions.checkNotNull(module.providesActivationRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ActivationRequest providesActivationRequest(UserLoginHelperModule module) {
    return Preconditions.checkNotNull(module.providesActivationRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
