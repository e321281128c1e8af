/*
 * Assembles a LicenseInfoListHelper from two modules: the core module supplies the request
 * manager, user property and portal property, and the helper module supplies the license request
 * and the caller's callback. The builder collects the modules, build() checks that both are
 * present, and get() then constructs the helper by calling each module's provider method in
 * constructor-argument order.
 */
package com.mirovel.android.mynet.model.license.info;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;

import dagger.internal.Preconditions;

/**
 * Builds a LicenseInfoListHelper from a MirovelCoreModule and a LicenseInfoListHelperModule.
 * Neither module has a default, so both must be supplied.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
final class DaggerLicenseInfoListHelper_LicenseInfoListHelperComponent implements LicenseInfoListHelper.LicenseInfoListHelperComponent {
  private final MirovelCoreModule mirovelCoreModule;

  private final LicenseInfoListHelperModule licenseInfoListHelperModule;

  private DaggerLicenseInfoListHelper_LicenseInfoListHelperComponent(
      MirovelCoreModule mirovelCoreModuleParam,
      LicenseInfoListHelperModule licenseInfoListHelperModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.licenseInfoListHelperModule = licenseInfoListHelperModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LicenseInfoListHelper get() {
    // Each call makes a new helper and calls every provider again; since the helper module's
    // request provider calls LicenseInfoListRequest.create(), each helper receives its own request
    // object. The callback provider throws if the module holds a null callback.
    return new LicenseInfoListHelper(MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule), LicenseInfoListHelperModule_ProvideLicenseListRequestFactory.provideLicenseListRequest(licenseInfoListHelperModule), LicenseInfoListHelperModule_ProvideLicenseListHelperCallbackFactory.provideLicenseListHelperCallback(licenseInfoListHelperModule), MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule), MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
  }

  static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private LicenseInfoListHelperModule licenseInfoListHelperModule;

    private Builder() {
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      // A null module is rejected here at once, rather than later in build().
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public Builder licenseInfoListHelperModule(
        LicenseInfoListHelperModule licenseInfoListHelperModule) {
      this.licenseInfoListHelperModule = Preconditions.checkNotNull(licenseInfoListHelperModule);
      return this;
    }

    public LicenseInfoListHelper.LicenseInfoListHelperComponent build() {
      // Fails when the matching setter was never called; neither module gets a default.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      Preconditions.checkBuilderRequirement(licenseInfoListHelperModule, LicenseInfoListHelperModule.class);
      return new DaggerLicenseInfoListHelper_LicenseInfoListHelperComponent(mirovelCoreModule, licenseInfoListHelperModule);
    }
  }
}
