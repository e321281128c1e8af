/*
 * Builds MynetCheckStatusHelper objects by constructor injection. The core module supplies app
 * info, the request manager, storage and the user property, and the helper module supplies the
 * check-status and user-logout requests. Each get() call builds a new helper and asks the helper
 * module again for both requests.
 */
package com.mirovel.android.mynet.model.checkstatus;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideAppInfoFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideStorageManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;

import dagger.internal.Preconditions;

public final class DaggerMynetCheckStatusHelper_MynetCheckStatusHelperComponent implements MynetCheckStatusHelper.MynetCheckStatusHelperComponent {
  /**
   * Never null once the component is built, because build() creates a default module when none was
   * set.
   */
  private final MynetCheckStatusHelperModule mynetCheckStatusHelperModule;

  private final MirovelCoreModule mirovelCoreModule;

  private DaggerMynetCheckStatusHelper_MynetCheckStatusHelperComponent(
      MirovelCoreModule mirovelCoreModuleParam,
      MynetCheckStatusHelperModule mynetCheckStatusHelperModuleParam) {
    this.mynetCheckStatusHelperModule = mynetCheckStatusHelperModuleParam;
    this.mirovelCoreModule = mirovelCoreModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public MynetCheckStatusHelper get() {
    // Arguments must stay in the order of the helper's constructor: app info, request manager,
    // storage, check-status request, logout request, user property. The user property must be a
    // MynetUserProperty, because the helper casts it. The check-status request passes through a
    // null check that throws if the module returns null.
    return new MynetCheckStatusHelper(MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule), MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule), MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(mirovelCoreModule), MynetCheckStatusHelperModule_ProvideCheckStatusRequestFactory.provideCheckStatusRequest(mynetCheckStatusHelperModule), MynetCheckStatusHelperModule_ProvideUserLogoutRequestFactory.provideUserLogoutRequest(mynetCheckStatusHelperModule), MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule));
  }

  public static final class Builder {
    private MynetCheckStatusHelperModule mynetCheckStatusHelperModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    /**
     * Required by build(); passing null throws immediately.
     */
    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
      return this;
    }

    /**
     * Optional. Leaving it unset makes build() use a new module, while passing null throws.
     */
    public Builder mynetCheckStatusHelperModule(
        MynetCheckStatusHelperModule mynetCheckStatusHelperModuleParam) {
      this.mynetCheckStatusHelperModule = Preconditions.checkNotNull(mynetCheckStatusHelperModuleParam);
      return this;
    }

    public MynetCheckStatusHelper.MynetCheckStatusHelperComponent build() {
      // mirovelCoreModule is mandatory. When mynetCheckStatusHelperModule is left unset, a new
      // default module is created, which reads MirovelCore on its own.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      if (mynetCheckStatusHelperModule == null) {
        this.mynetCheckStatusHelperModule = new MynetCheckStatusHelperModule();
      }
      return new DaggerMynetCheckStatusHelper_MynetCheckStatusHelperComponent(mirovelCoreModule, mynetCheckStatusHelperModule);
    }
  }
}
