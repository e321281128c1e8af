/*
 * Builds fully wired AppInitializeRequest objects for the AppInitializeRequestComponent interface
 * through Dagger. The Builder takes a core module, which must be set, and a request module, which
 * falls back to a new RequestModule; build() passes both to the private constructor. Each call to
 * get() creates a fresh request through its factory and then fills its fields, taking every
 * dependency from the two modules the component holds for its lifetime. The component keeps no
 * cache of its own, so each injected value is whatever the module method returns on that call.
 */
package com.mirovel.android.core.modulesportal.application.request;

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
 * Only Builder.build() can create this class, because its constructor is private; obtain one
 * through builder().
 */
public final class DaggerAppInitializeRequest_AppInitializeRequestComponent implements AppInitializeRequest.AppInitializeRequestComponent {
  /**
   * Supplies the HTTP client factory and every MirovelRequest property; it is never null once the
   * component is built, because build() rejects a missing core module.
   */
  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Supplies both server inputs and the request callback; it is never null, because build()
   * substitutes a new RequestModule when none was set.
   */
  private final RequestModule requestModule;

  private DaggerAppInitializeRequest_AppInitializeRequestComponent(
      MirovelCoreModule mirovelCoreModuleParam,
      RequestModule requestModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.requestModule = requestModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new request on every call rather than a shared one, so two calls give two distinct
   * objects whose fields were filled separately.
   */
  @Override
  public AppInitializeRequest get() {
    AppInitializeRequest instance = AppInitializeRequest_Factory.newInstance();
    // The injected fields are assigned only after construction, in this step; the return value is
    // ignored because it is the same object.
    injectAppInitializeRequest(instance);
    return instance;
  }

  /**
   * Fills the RequestBase fields first, then the MirovelRequest fields. The server inputs and the
   * callback come from the request module; everything else comes from the core module. Returns the
   * same instance it was given.
   */
  private AppInitializeRequest injectAppInitializeRequest(AppInitializeRequest instance) {
    RequestBase_MembersInjector.injectOkHttpClientFactory(instance, MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    RequestBase_MembersInjector.injectRequestCallback(instance, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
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
   * Holds the two modules until build(); the setters may be called in any order, and a later call
   * replaces the earlier value.
   */
  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private RequestModule requestModule;

    private Builder() {
    }

    /**
     * Passing null fails at once through checkNotNull, rather than later at build time.
     */
    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    /**
     * Calling this setter is optional, but passing null is not allowed.
     */
    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public AppInitializeRequest.AppInitializeRequestComponent build() {
      // The core module has no default, so builder().build() with no setter calls fails here and
      // no component is created.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      // For example, builder().mirovelCoreModule(core).build() takes this branch and gets a
      // RequestModule made with its no-argument constructor.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      return new DaggerAppInitializeRequest_AppInitializeRequestComponent(mirovelCoreModule, requestModule);
    }
  }
}
