/*
 * Builds ready-to-use FCMAlarmListRequest objects. Builder takes a required MirovelCoreModule and
 * an optional RequestModule, build() stores them in a component, and each get() creates a bare
 * request and injects its inherited dependencies from those modules. The component holds no other
 * state, so every get() yields an independent request. The order is builder(), then the module
 * setters in any order, then build(), then get().
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.list;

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
 * Implements the component interface nested in FCMAlarmListRequest. The constructor is private, so
 * instances come only from Builder.build().
 */
public final class DaggerFCMAlarmListRequest_FCMAlarmListRequestComponent implements FCMAlarmListRequest.FCMAlarmListRequestComponent {
  /**
   * Supplies the mobile and trade server inputs and the request callback. It is either the
   * caller's module or the default created by build().
   */
  private final RequestModule requestModule;

  /**
   * Supplies the HTTP client factory and the MirovelRequest properties, including the symbol
   * property that FCMAlarmListRequest uses to parse its response.
   */
  private final MirovelCoreModule mirovelCoreModule;

  private DaggerFCMAlarmListRequest_FCMAlarmListRequestComponent(RequestModule requestModule, MirovelCoreModule mirovelCoreModule) {
    this.mirovelCoreModule = mirovelCoreModule;
    this.requestModule = requestModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Construction and injection must happen in this order, because the new instance has empty
   * dependency fields until injectFCMAlarmListRequest runs.
   */
  @Override
  public FCMAlarmListRequest get() {
    FCMAlarmListRequest instance = FCMAlarmListRequest_Factory.newInstance();
    injectFCMAlarmListRequest(instance);
    return instance;
  }

  /**
   * The RequestBase fields are set first, then the MirovelRequest fields. Each value is read from a
   * module provider on every call, so whether requests share these objects depends only on the
   * modules.
   */
  private FCMAlarmListRequest injectFCMAlarmListRequest(FCMAlarmListRequest instance) {
    // These four calls fill RequestBase fields: the HTTP client factory from the core module, and
    // the server inputs and request callback from the request module.
    RequestBase_MembersInjector.injectOkHttpClientFactory(instance, MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    RequestBase_MembersInjector.injectRequestCallback(instance, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
    // Everything from here on comes from the core module and fills MirovelRequest fields, such as
    // the URL property used to build the "/alert/all" endpoint.
    MirovelRequest_MembersInjector.injectAppInfo(instance, MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUrlProperty(instance, MirovelCoreModule_ProvideURLPropertyFactory.provideURLProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUserProperty(instance, MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeUserProperty(instance, MirovelCoreModule_ProvideTradeUserPropertyFactory.provideTradeUserProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeProperty(instance, MirovelCoreModule_ProvideTradePropertyFactory.provideTradeProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectPortalProperty(instance, MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSymbolProperty(instance, MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectCacheProperty(instance, MirovelCoreModule_ProvideCachePropertyFactory.provideCacheProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectStorageManager(instance, MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSessionDataManager(instance, MirovelCoreModule_ProvideSessionDataManagerFactory.provideSessionDataManager(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectLibraryPreferences(instance, MirovelCoreModule_ProvideLibraryPreferencesFactory.provideLibraryPreferences(mirovelCoreModule));
    return instance;
  }

  /**
   * mirovelCoreModule is required and requestModule is optional.
   */
  public static final class Builder {
    /**
     * Both stay null until their setter runs. build() replaces a null requestModule with a default
     * and rejects a null mirovelCoreModule.
     */
    private RequestModule requestModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    @SuppressWarnings("WeakerAccess")
    public Builder requestModule(RequestModule requestModule) {
      // A null argument throws NullPointerException immediately rather than selecting the default
      // module.
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    @SuppressWarnings("WeakerAccess")
    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public FCMAlarmListRequest.FCMAlarmListRequestComponent build() {
      // The default module is kept in the builder, so repeated build() calls on one builder share
      // it.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // Throws IllegalStateException if mirovelCoreModule was never set.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerFCMAlarmListRequest_FCMAlarmListRequestComponent(requestModule, mirovelCoreModule);
    }
  }
}
