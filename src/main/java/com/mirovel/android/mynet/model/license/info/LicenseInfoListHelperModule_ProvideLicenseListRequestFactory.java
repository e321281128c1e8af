/*
 * Supplies the helper module's license request, rejecting null; the helper component uses the
 * static method, while get() forwards to it with the module passed at construction.
 */
package com.mirovel.android.mynet.model.license.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LicenseInfoListHelperModule_ProvideLicenseListRequestFactory implements Factory<LicenseInfoListRequest> {
  public static LicenseInfoListRequest provideLicenseListRequest(
      LicenseInfoListHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLicenseListRequest(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LicenseInfoListRequest get() {
    // Each get() calls the module again, so each returns a separately created request.
    return provideLicenseListRequest(instance);
  }

  private final LicenseInfoListHelperModule instance;

  public LicenseInfoListHelperModule_ProvideLicenseListRequestFactory(
      LicenseInfoListHelperModule instance) {
    this.instance = instance;
  }
}
