/*
 * Builds MarketSymbolListRequestImpl objects in two stages. First the request is constructed with
 * a market and symbol item list taken from MarketSymbolListRequestModule. Then its injectable
 * members are filled from the core module and the request module. Builder requires the market and
 * core modules and supplies a plain RequestModule when none is given. get repeats both stages on
 * every call, so each caller receives a separate request wired to the same module instances that
 * this component holds.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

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

public final class DaggerMarketSymbolListRequestComponent implements MarketSymbolListRequestComponent {
  /**
   * Supplies the market and symbol item list that are passed to the request constructor.
   */
  private final MarketSymbolListRequestModule marketSymbolListRequestModule;

  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Either supplied by the caller or created by the builder. It provides the server inputs and the
   * request callback injected into each request.
   */
  private final RequestModule requestModule;

  /**
   * Private, so instances come only from Builder.build, which has already checked the two required
   * modules.
   */
  private DaggerMarketSymbolListRequestComponent(
      MarketSymbolListRequestModule marketSymbolListRequestModuleParam,
      MirovelCoreModule mirovelCoreModuleParam,
      RequestModule requestModuleParam) {
    this.marketSymbolListRequestModule = marketSymbolListRequestModuleParam;
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.requestModule = requestModuleParam;
  }

  /**
   * Each call returns an independent builder, and modules set on one do not affect another.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public MarketSymbolListRequestImpl get() {
    // The request is created with its two constructor values first, and the injected members are
    // filled afterwards. Because injection happens after the constructor returns, the request's
    // constructor cannot rely on any of those members.
    return injectMarketSymbolListRequestImpl(MarketSymbolListRequestImpl_Factory.newInstance(MarketSymbolListRequestModule_ProvidesMarketFactory.providesMarket(marketSymbolListRequestModule), MarketSymbolListRequestModule_ProvidesSymbolItemListFactory.providesSymbolItemList(marketSymbolListRequestModule)));
  }

  /**
   * Sets the RequestBase members first, then the MirovelRequest ones. Every value is fetched from
   * its module on each call, and this component caches nothing.
   */
  private MarketSymbolListRequestImpl injectMarketSymbolListRequestImpl(MarketSymbolListRequestImpl instance) {
    // If build created the request module by default, the three request-module values below come
    // from a plain new RequestModule.
    RequestBase_MembersInjector.injectOkHttpClientFactory(instance, MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    RequestBase_MembersInjector.injectRequestCallback(instance, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
    // The remaining members are configuration, storage, session and preference objects, all taken
    // from the same core module instance that was given to the builder.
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
    // Returns the same object it was given, now with all fifteen members set.
    return instance;
  }

  /**
   * Collects the three modules. The market and core modules are mandatory, and the request module
   * is optional.
   */
  public static final class Builder {
    private MarketSymbolListRequestModule marketSymbolListRequestModule;

    private MirovelCoreModule mirovelCoreModule;

    private RequestModule requestModule;

    private Builder() {
    }

    public Builder marketSymbolListRequestModule(
        MarketSymbolListRequestModule marketSymbolListRequestModule) {
      // Null is rejected at once rather than at build time.
      this.marketSymbolListRequestModule = Preconditions.checkNotNull(marketSymbolListRequestModule);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public MarketSymbolListRequestComponent build() {
      // Fails if either mandatory module was never set, so get never works with a missing one.
      Preconditions.checkBuilderRequirement(marketSymbolListRequestModule, MarketSymbolListRequestModule.class);
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      // A missing request module is not an error: a default one is created, which lets callers
      // skip requestModule entirely.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // Every build returns a new component, and components share a request module only if the
      // caller passes the same one.
      return new DaggerMarketSymbolListRequestComponent(marketSymbolListRequestModule, mirovelCoreModule, requestModule);
    }
  }
}
