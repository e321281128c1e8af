/*
 * Creates bare LicenseInfoListRequest objects with the protected constructor, leaving injection to
 * the component.
 */
package com.mirovel.android.mynet.model.license.info;

import dagger.internal.Factory;

public final class LicenseInfoListRequest_Factory implements Factory<LicenseInfoListRequest> {
  @Override
  public LicenseInfoListRequest get() {
    return newInstance();
  }

  public static LicenseInfoListRequest newInstance() {
    return new LicenseInfoListRequest();
  }
}
