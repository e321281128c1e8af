/*
 * Creates MynetRegisterLicenseRequest through its protected constructor and leaves its injected
 * fields unset; the component fills them after newInstance() returns.
 */
package com.mirovel.android.mynet.model.user.registerlicense;

import dagger.internal.Factory;

public final class MynetRegisterLicenseRequest_Factory implements Factory<MynetRegisterLicenseRequest> {
  @Override
  public MynetRegisterLicenseRequest get() {
    return newInstance();
  }

  public static MynetRegisterLicenseRequest newInstance() {
    return new MynetRegisterLicenseRequest();
  }
}
