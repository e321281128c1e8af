/*
 * Lets UserLoginHelperModule.providesUserLoginRequest() be used either as a Factory or as a static
 * call. Both paths reject a null result with NullPointerException, and the constructor also
 * refuses a null module.
 */
package com.mirovel.android.mynet.model.user.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class UserLoginHelperModule_ProvidesUserLoginRequestFactory implements Factory<UserLoginRequest> {
  private final UserLoginHelperModule module;

  public UserLoginHelperModule_ProvidesUserLoginRequestFactory(UserLoginHelperModule moduleParam) {
    this.module = Preconditions.checkNotNull(moduleParam);
  }

  @Override
  public UserLoginRequest get() {
    return Preconditions.checkNotNull(module.providesUserLoginRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserLoginRequest providesUserLoginRequest(UserLoginHelperModule module) {
    return Preconditions.checkNotNull(module.providesUserLoginRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
