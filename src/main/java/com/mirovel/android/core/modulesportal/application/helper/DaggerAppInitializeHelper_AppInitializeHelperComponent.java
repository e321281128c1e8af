/*
 * Implements AppInitializeHelper.AppInitializeHelperComponent. A caller takes the Builder,
 * supplies a MirovelCoreModule and an AppInitializeHelperModule, calls build(), then get(). get()
 * pulls five core values (app info, portal property, user and trade-user properties, request
 * manager) and eight values from the helper module, each through a static factory method. It
 * passes all thirteen by position to the AppInitializeHelper constructor.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideAppInfoFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideTradeUserPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;

import dagger.internal.Preconditions;

/**
 * Builds AppInitializeHelper from MirovelCoreModule and AppInitializeHelperModule. Both modules are
 * mandatory, and every get() builds a new helper with new dependencies.
 */
public final class DaggerAppInitializeHelper_AppInitializeHelperComponent
    implements AppInitializeHelper.AppInitializeHelperComponent {
  /**
   * Both module references are fixed at build time and shared by every get() call, so all helpers
   * from one component see the same DeviceType and AppInitializeCallback.
   */
  private final MirovelCoreModule mirovelCoreModule;

  private final AppInitializeHelperModule appInitializeHelperModule;

  private DaggerAppInitializeHelper_AppInitializeHelperComponent(
      MirovelCoreModule mirovelCoreModuleParam,
      AppInitializeHelperModule appInitializeHelperModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.appInitializeHelperModule = appInitializeHelperModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AppInitializeHelper get() {
    // Arguments are evaluated left to right, core values first, and their order must match the
    // AppInitializeHelper constructor's parameters. The helper-module values pass through
    // checkNotNull, so a null device type or callback aborts with NullPointerException before the
    // constructor runs. For a module built as new AppInitializeHelperModule(callback), the
    // device-type argument is DeviceType.PHONE.
    return new AppInitializeHelper(
        MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule),
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideTradeUserPropertyFactory.provideTradeUserProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule),
        AppInitializeHelperModule_ProvideAppInitializeRequestFactory.provideAppInitializeRequest(
            appInitializeHelperModule),
        AppInitializeHelperModule_ProvideCheckStatusRequestFactory.provideCheckStatusRequest(
            appInitializeHelperModule),
        AppInitializeHelperModule_ProvideSymbolListRequestFactory.provideSymbolListRequest(
            appInitializeHelperModule),
        AppInitializeHelperModule_ProvideNotificationInitializeHelperFactory
            .provideNotificationInitializeHelper(appInitializeHelperModule),
        AppInitializeHelperModule_ProvideDeviceTypeFactory.provideDeviceType(appInitializeHelperModule),
        AppInitializeHelperModule_ProvideAppInitializeCallbackFactory.provideAppInitializeCallback(
            appInitializeHelperModule),
        AppInitializeHelperModule_ProvideMyPageVertxUpdateHelperFactory.provideMyPageVertxUpdateHelper(
            appInitializeHelperModule),
        AppInitializeHelperModule_ProvideLabelHelperFactory.provideLabelHelper(appInitializeHelperModule));
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private AppInitializeHelperModule appInitializeHelperModule;

    private Builder() {}

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
      // A null argument fails here at once with NullPointerException, so build() can treat a
      // still-null field as never set.
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
      return this;
    }

    public Builder appInitializeHelperModule(AppInitializeHelperModule appInitializeHelperModuleParam) {
      // Same immediate null rejection as for the core module.
      this.appInitializeHelperModule = Preconditions.checkNotNull(appInitializeHelperModuleParam);
      return this;
    }

    public AppInitializeHelper.AppInitializeHelperComponent build() {
      // The checks run in this order, so when neither module was set the exception names
      // MirovelCoreModule. Neither module is replaced by a default instance.
      if (mirovelCoreModule == null) {
        throw new IllegalStateException(MirovelCoreModule.class.getCanonicalName() + " must be set");
      }
      if (appInitializeHelperModule == null) {
        throw new IllegalStateException(
            AppInitializeHelperModule.class.getCanonicalName() + " must be set");
      }
      // Nothing in the Builder is cleared, so calling build() again wraps the same stored modules
      // in another component.
      return new DaggerAppInitializeHelper_AppInitializeHelperComponent(
          mirovelCoreModule, appInitializeHelperModule);
    }
  }
}
