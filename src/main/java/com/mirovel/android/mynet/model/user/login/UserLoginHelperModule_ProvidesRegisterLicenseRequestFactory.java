/*
 * Exposes providesRegisterLicenseRequest of UserLoginHelperModule as a Factory. There are two
 * entry points: get() on the module held by the instance, and a static method that takes a module.
 * Both ask the module for a request and pass the result through checkNotNull, so a null return
 * becomes a NullPointerException. DaggerUserLoginHelper_UserLoginHelperComponent calls the static
 * form.
 */
package com.mirovel.android.mynet.model.user.login;

import com.mirovel.android.mynet.model.user.registerlicense.MynetRegisterLicenseRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class UserLoginHelperModule_ProvidesRegisterLicenseRequestFactory implements Factory<MynetRegisterLicenseRequest> {
  private final UserLoginHelperModule module;

  public UserLoginHelperModule_ProvidesRegisterLicenseRequestFactory(
      UserLoginHelperModule moduleParam) {
    this.module = Preconditions.checkNotNull(moduleParam);
  }

  @Override
  public MynetRegisterLicenseRequest get() {
    return Preconditions.checkNotNull(module.providesRegisterLicenseRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MynetRegisterLicenseRequest providesRegisterLicenseRequest(
      UserLoginHelperModule module) {
    return Preconditions.checkNotNull(module.providesRegisterLicenseRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
