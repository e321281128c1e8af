/*
 * Creates bare LicenseRequest objects with nothing injected, and get() and newInstance() each
 * return a new one per call.
 */
package com.mirovel.android.mynet.model.license.inapp.purchased;

import dagger.internal.Factory;

public final class LicenseRequest_Factory implements Factory<LicenseRequest> {
  @Override
  public LicenseRequest get() {
    return newInstance();
  }

  public static LicenseRequest newInstance() {
    return new LicenseRequest();
  }
}
