/*
 * Builds FCMUpdateTokenRequest objects and fills in their dependencies. A caller gets a Builder,
 * must supply a MirovelCoreModule, may supply a RequestModule, and then calls build(). Each later
 * fCMUpdateTokenRequest() call makes a fresh request through FCMUpdateTokenRequest_Factory. It
 * then sets the request's transport members (HTTP client factory, server inputs, request callback)
 * and its configuration members (app info, properties, storage, session, preferences) from the two
 * modules. The component holds only those two modules as state, so every request it hands out
 * draws on the same module instances.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.update;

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
 * Component that creates FCMUpdateTokenRequest instances and fills their injected members from a
 * RequestModule and a MirovelCoreModule.
 */
public final class DaggerFCMUpdateTokenRequestComponent implements FCMUpdateTokenRequestComponent {
  /**
   * Supplies the HTTP client factory and all configuration objects set by
   * injectFCMUpdateTokenRequest. It is never null once build() has passed its requirement check.
   */
  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Supplies the server inputs and the request callback. It is never null, because build() puts in
   * a new RequestModule when none was given.
   */
  private final RequestModule requestModule;

  /**
   * The constructor is private, so instances come only from Builder.build(), which checks the
   * modules first.
   */
  private DaggerFCMUpdateTokenRequestComponent(RequestModule requestModuleParam, MirovelCoreModule mirovelCoreModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.requestModule = requestModuleParam;
  }

  /**
   * Starts an empty Builder. Both module fields stay null until they are set or until build()
   * fills in the default.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new request on every call instead of caching one, and injects it before returning
   * it. Callers therefore never receive a request with unset members.
   */
  @Override
  public FCMUpdateTokenRequest fCMUpdateTokenRequest() {
    FCMUpdateTokenRequest instance = FCMUpdateTokenRequest_Factory.newInstance();
    injectFCMUpdateTokenRequest(instance);
    return instance;
  }

  /**
   * Sets the RequestBase members first and the MirovelRequest members after them. Each value is
   * fetched from its module provider at this moment, so a request holds whatever the modules
   * return when it is created. Returns the same instance it was given.
   */
  private FCMUpdateTokenRequest injectFCMUpdateTokenRequest(FCMUpdateTokenRequest instance) {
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
   * Collects the modules for one component. Each setter returns the builder, so the calls can be
   * chained in any order before build().
   */
  public static final class Builder {
    private RequestModule requestModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public Builder requestModule(RequestModule requestModule) {
      // Rejects a null module at once through checkNotNull, so a null never reaches build().
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public FCMUpdateTokenRequestComponent build() {
      // RequestModule is optional and a default one is created if none was set. MirovelCoreModule
      // is required, and build() throws if it was never supplied.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerFCMUpdateTokenRequestComponent(requestModule, mirovelCoreModule);
    }
  }
}
