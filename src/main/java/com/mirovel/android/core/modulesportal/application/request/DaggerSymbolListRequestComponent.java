/*
 * Supplies SymbolListRequest objects for SymbolListRequestComponent through Dagger. A Builder
 * gathers an optional request module and a required core module, then build() hands them to the
 * private constructor in that order. Unlike a no-argument construction, get() passes the core
 * module's symbol property into the request's constructor and then injects all RequestBase and
 * MirovelRequest fields from the stored modules. Every get() call produces a new request, and the
 * component holds no state other than the two modules.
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
 * Only Builder.build() creates this class, since its constructor is private.
 */
public final class DaggerSymbolListRequestComponent implements SymbolListRequestComponent {
  /**
   * Never null once built; build() throws when it is missing.
   */
  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Never null once built; a default RequestModule is used when none is set.
   */
  private final RequestModule requestModule;

  /**
   * The parameters come in the order request module, then core module, which is the order build()
   * passes them in; swapping them at the call site would not compile, because the types differ.
   */
  private DaggerSymbolListRequestComponent(
      RequestModule requestModuleParam,
      MirovelCoreModule mirovelCoreModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.requestModule = requestModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a distinct request on every call; nothing is reused between calls.
   */
  @Override
  public SymbolListRequest get() {
    // The symbol property reaches the constructor here and is injected again in
    // injectSymbolListRequest, so the core module's symbol provider is called twice for each
    // request.
    SymbolListRequest instance = SymbolListRequest_Factory.newInstance(MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
    injectSymbolListRequest(instance);
    return instance;
  }

  /**
   * Assigns all RequestBase and MirovelRequest fields, including the symbol property the
   * constructor already received, and returns the same instance.
   */
  private SymbolListRequest injectSymbolListRequest(SymbolListRequest instance) {
    // Providers are called per injection, so the values come from the modules at the moment get()
    // runs.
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
   * Gathers the modules before the component exists; setters chain and may be called in any order,
   * and a repeated call overwrites the earlier value.
   */
  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private RequestModule requestModule;

    private Builder() {
    }

    /**
     * Optional; a null argument still fails at once through checkNotNull.
     */
    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    /**
     * Null is rejected here immediately, rather than at build time.
     */
    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public SymbolListRequestComponent build() {
      // The default is applied before the core-module check, so when the core module is missing a
      // RequestModule is still created, but the check below then throws and nothing is kept.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // For example, builder().requestModule(rm).build() fails here, while
      // builder().mirovelCoreModule(core).build() passes and uses the default request module.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerSymbolListRequestComponent(requestModule, mirovelCoreModule);
    }
  }
}
