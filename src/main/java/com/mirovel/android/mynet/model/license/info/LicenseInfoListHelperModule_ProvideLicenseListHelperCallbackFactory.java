/*
 * Wraps the helper module's callback provider so a null callback becomes an error at provision
 * time; the static method is what the helper component calls, and get() forwards to it with the
 * stored module.
 */
package com.mirovel.android.mynet.model.license.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LicenseInfoListHelperModule_ProvideLicenseListHelperCallbackFactory implements Factory<LicenseInfoListHelper.LicenseListHelperCallback> {
  public static LicenseInfoListHelper.LicenseListHelperCallback provideLicenseListHelperCallback(
      LicenseInfoListHelperModule instance) {
    // Throws NullPointerException with this message when the module was constructed with a null
    // callback.
    return Preconditions.checkNotNull(
        instance.provideLicenseListHelperCallback(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LicenseInfoListHelper.LicenseListHelperCallback get() {
    return provideLicenseListHelperCallback(instance);
  }

  private final LicenseInfoListHelperModule instance;

  public LicenseInfoListHelperModule_ProvideLicenseListHelperCallbackFactory(
      LicenseInfoListHelperModule instance) {
    this.instance = instance;
  }
}
