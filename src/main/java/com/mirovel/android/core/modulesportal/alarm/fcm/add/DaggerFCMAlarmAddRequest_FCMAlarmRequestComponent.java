/*
 * Builds FCMAlarmAddRequest objects in two steps: FCMAlarmAddRequest_Factory creates a bare
 * instance, then injectFCMAlarmAddRequest writes each injected field from one of the two modules.
 * Builder collects the modules, build() makes the component, and get() can then be called any
 * number of times on that component. The component keeps no cached values between calls, so it
 * shares only the two module objects across all the requests it makes.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.add;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideAppInfoFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideCachePropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideLibraryPreferencesFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideOkHttpClientFactoryFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSessionDataManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideStorageManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSymbolPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideTradePropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideTradeUserPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideURLPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;
import com.mirovel.android.core.base.MirovelRequest_MembersInjector;
import com.mirovel.android.core.utilities.request.RequestBase_MembersInjector;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideMobileServerInputFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideRequestCallbackFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideTradeServerInputFactory;

import dagger.internal.Preconditions;

/**
 * Component that creates FCMAlarmAddRequest instances and fills their fields from RequestModule
 * and MirovelCoreModule.
 */
public final class DaggerFCMAlarmAddRequest_FCMAlarmRequestComponent implements FCMAlarmAddRequest.FCMAlarmRequestComponent {

  /**
   * Set once in the constructor and read by every injection; the Builder guarantees it is non-null
   * by this point.
   */
  private final RequestModule requestModule;

  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Private, so only Builder.build() reaches it, after both modules have been checked or
   * defaulted.
   */
  private DaggerFCMAlarmAddRequest_FCMAlarmRequestComponent(
      RequestModule requestModuleParam, MirovelCoreModule mirovelCoreModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.requestModule = requestModuleParam;
  }

  /**
   * Each call returns a separate Builder, so modules set on one builder never leak into another.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public FCMAlarmAddRequest get() {
    // Returns a new request on every call; two calls never hand back the same object or share
    // per-request state such as the alarm item or callback.
    return injectFCMAlarmAddRequest(FCMAlarmAddRequest_Factory.newInstance());
  }

  /**
   * Fields are set after the constructor has returned, so they are still null inside the
   * FCMAlarmAddRequest constructor and must not be used there. The RequestBase fields are filled
   * before the MirovelRequest fields. Every provide method runs again on each injection, so the
   * request gets whatever the module returns at that moment.
   */
  private FCMAlarmAddRequest injectFCMAlarmAddRequest(FCMAlarmAddRequest fCMAlarmAddRequest) {
    // The first four injections fill the RequestBase fields; only the HTTP client factory comes
    // from MirovelCoreModule, and the three server and callback values come from RequestModule.
    RequestBase_MembersInjector.injectOkHttpClientFactory(
        fCMAlarmAddRequest,
        MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(
            mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(
        fCMAlarmAddRequest,
        RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(
            requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(
        fCMAlarmAddRequest,
        RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    RequestBase_MembersInjector.injectRequestCallback(
        fCMAlarmAddRequest,
        RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
    // The remaining eleven injections, from app info through library preferences, fill the
    // MirovelRequest fields, all from MirovelCoreModule.
    MirovelRequest_MembersInjector.injectAppInfo(
        fCMAlarmAddRequest,
        MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUrlProperty(
        fCMAlarmAddRequest,
        MirovelCoreModule_ProvideURLPropertyFactory.provideURLProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUserProperty(
        fCMAlarmAddRequest,
        MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeUserProperty(
        fCMAlarmAddRequest,
        MirovelCoreModule_ProvideTradeUserPropertyFactory.provideTradeUserProperty(
            mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeProperty(
        fCMAlarmAddRequest,
        MirovelCoreModule_ProvideTradePropertyFactory.provideTradeProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectPortalProperty(
        fCMAlarmAddRequest,
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSymbolProperty(
        fCMAlarmAddRequest,
        MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectCacheProperty(
        fCMAlarmAddRequest,
        MirovelCoreModule_ProvideCachePropertyFactory.provideCacheProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectStorageManager(
        fCMAlarmAddRequest,
        MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(
            mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSessionDataManager(
        fCMAlarmAddRequest,
        MirovelCoreModule_ProvideSessionDataManagerFactory.provideSessionDataManager(
            mirovelCoreModule));
    MirovelRequest_MembersInjector.injectLibraryPreferences(
        fCMAlarmAddRequest,
        MirovelCoreModule_ProvideLibraryPreferencesFactory.provideLibraryPreferences(
            mirovelCoreModule));
    // Returns the same object it was given, now with all fields written.
    return fCMAlarmAddRequest;
  }

  /**
   * Setters may be called in any order and more than once; the last value passed wins.
   */
  public static final class Builder {
    private RequestModule requestModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {}

    public Builder requestModule(RequestModule requestModule) {
      // Rejecting null here stops an explicit null from quietly falling through to the default
      // RequestModule in build().
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    /**
     * RequestModule is optional and falls back to a new instance. MirovelCoreModule is required,
     * and checkBuilderRequirement throws if it was never supplied.
     */
    public FCMAlarmAddRequest.FCMAlarmRequestComponent build() {
      // FCMAlarmAddRequest.create() sets both modules, so this fallback applies only to builders
      // that skip requestModule().
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerFCMAlarmAddRequest_FCMAlarmRequestComponent(requestModule, mirovelCoreModule);
    }
  }
}
