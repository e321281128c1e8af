/*
 * Creates bare UserLogoutRequest objects; the component calls newInstance() and then injects the
 * inherited fields itself.
 */
package com.mirovel.android.mynet.model.user.logout;

import dagger.internal.Factory;

public final class UserLogoutRequest_Factory implements Factory<UserLogoutRequest> {
  @Override
  public UserLogoutRequest get() {
    return newInstance();
  }

  public static UserLogoutRequest newInstance() {
    return new UserLogoutRequest();
  }
}
