/*
 * Builds CheckStatusHelper instances from the core module's providers and a
 * CheckStatusHelperModule. The Builder collects both modules, requires the core module and
 * substitutes a default helper module when none is given. get() then assembles a new helper on
 * every call.
 */
package com.mirovel.android.core.modulesportal.checkstatus.helper;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideAppInfoFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideStorageManagerFactory;

import dagger.internal.Preconditions;

/**
 * Wires CheckStatusHelper from MirovelCoreModule dependencies and a CheckStatusHelperModule.
 */
public final class DaggerCheckStatusHelperComponent implements CheckStatusHelperComponent {
  private final MirovelCoreModule mirovelCoreModule;

  private final CheckStatusHelperModule checkStatusHelperModule;

  private DaggerCheckStatusHelperComponent(MirovelCoreModule mirovelCoreModuleParam,
      CheckStatusHelperModule checkStatusHelperModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.checkStatusHelperModule = checkStatusHelperModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CheckStatusHelper get() {
    // Each call constructs a new helper holding a new request. AppInfo, RequestManager and
    // StorageManager come from the core module's provide methods.
    return new CheckStatusHelper(MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule), MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule), MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(mirovelCoreModule), CheckStatusHelperModule_ProvideCheckStatusRequestFactory.provideCheckStatusRequest(checkStatusHelperModule));
  }

  public static final class Builder {
    private CheckStatusHelperModule checkStatusHelperModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      // Rejects null immediately with NullPointerException, rather than at build().
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public Builder checkStatusHelperModule(CheckStatusHelperModule checkStatusHelperModule) {
      // Applies the same null check. Leaving this module unset is allowed, because build()
      // supplies a default.
      this.checkStatusHelperModule = Preconditions.checkNotNull(checkStatusHelperModule);
      return this;
    }

    public CheckStatusHelperComponent build() {
      // MirovelCoreModule is required. build() throws IllegalStateException if it was never set.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      // An unset helper module is replaced with a new default instance; CheckStatusHelper.create()
      // passes one explicitly anyway.
      if (checkStatusHelperModule == null) {
        this.checkStatusHelperModule = new CheckStatusHelperModule();
      }
      return new DaggerCheckStatusHelperComponent(mirovelCoreModule, checkStatusHelperModule);
    }
  }
}
