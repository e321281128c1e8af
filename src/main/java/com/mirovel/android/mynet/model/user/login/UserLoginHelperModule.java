/*
 * Supplies the three requests that UserLoginHelper needs. Each method delegates to that request's
 * static create().
 */
package com.mirovel.android.mynet.model.user.login;

import com.mirovel.android.mynet.model.user.activation.ActivationRequest;
import com.mirovel.android.mynet.model.user.registerlicense.MynetRegisterLicenseRequest;

public class UserLoginHelperModule {

  public UserLoginRequest providesUserLoginRequest() {
    return UserLoginRequest.create();
  }

  public MynetRegisterLicenseRequest providesRegisterLicenseRequest() {
    return MynetRegisterLicenseRequest.create();
  }

  public ActivationRequest providesActivationRequest() {
    return ActivationRequest.create();
  }
}
