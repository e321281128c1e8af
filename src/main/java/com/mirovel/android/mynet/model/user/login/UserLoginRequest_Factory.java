/*
 * Creates bare UserLoginRequest objects through the protected constructor; the login request
 * component injects their dependencies afterwards.
 */
package com.mirovel.android.mynet.model.user.login;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class UserLoginRequest_Factory implements Factory<UserLoginRequest> {
  @Override
  public UserLoginRequest get() {
    return newInstance();
  }

  public static UserLoginRequest newInstance() {
    return new UserLoginRequest();
  }
}
