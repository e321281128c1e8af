/*
 * Wires a check-status request object to its dependencies. A builder collects a MirovelCoreModule
 * and a RequestModule, and build() stores them in a component. Each get() then creates a
 * CheckStatusRequest, passing the ad property to its constructor, and fills every other member by
 * calling provider methods on the two stored modules. The RequestModule supplies the server inputs
 * and the request callback. The core module supplies the HTTP client factory, app info, property
 * objects, managers and library preferences. This class caches none of the provided values; it
 * only keeps the modules.
 */
package com.mirovel.android.core.modulesportal.checkstatus.request;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideAdPropertyFactory;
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
 * Builds CheckStatusRequest instances from a MirovelCoreModule and a RequestModule. Each call to
 * get() makes a new request object and injects it completely before returning it.
 */
public final class DaggerCheckStatusRequestComponent implements CheckStatusRequestComponent {
  /**
   * Supplies the constructor argument and most injected members. It is never null, because build()
   * refuses to run without it.
   */
  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Supplies the mobile and trade server inputs and the request callback. It is either the module
   * set on the builder or the default that build() creates.
   */
  private final RequestModule requestModule;

  /**
   * Only Builder.build() calls this, so both arguments are already non-null here.
   */
  private DaggerCheckStatusRequestComponent(MirovelCoreModule mirovelCoreModuleParam, RequestModule requestModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.requestModule = requestModuleParam;
  }

  /**
   * Each call returns a fresh builder, so separate builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public CheckStatusRequest get() {
    // The ad property is the only value given through the constructor. Every other dependency is
    // set after construction, so the CheckStatusRequest constructor cannot rely on them.
    CheckStatusRequest checkStatusRequest = CheckStatusRequest_Factory.newInstance(MirovelCoreModule_ProvideAdPropertyFactory.provideAdProperty(mirovelCoreModule));
    // Injection happens before the return, so callers never receive a request with unset members.
    // The returned instance is ignored because it is the same object.
    injectCheckStatusRequest(checkStatusRequest);
    return checkStatusRequest;
  }

  /**
   * The provider for each member is asked again on every injection. Whether two requests share the
   * same object depends on the modules, not on this method. RequestBase members are set first,
   * then MirovelRequest members.
   */
  private CheckStatusRequest injectCheckStatusRequest(CheckStatusRequest instance) {
    // The next three members come from the RequestModule. All the others come from the core
    // module.
    RequestBase_MembersInjector.injectOkHttpClientFactory(instance, MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    RequestBase_MembersInjector.injectRequestCallback(instance, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
    // From here on, the fields belong to MirovelRequest and are all taken from the core module.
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
   * Both setters are optional and can be called in any order or more than once; the last non-null
   * value wins.
   */
  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private RequestModule requestModule;

    private Builder() {
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
      // checkNotNull throws before the assignment, so passing null does not clear a module set
      // earlier.
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
      return this;
    }

    public Builder requestModule(RequestModule requestModuleParam) {
      this.requestModule = Preconditions.checkNotNull(requestModuleParam);
      return this;
    }

    public CheckStatusRequestComponent build() {
      // MirovelCoreModule has no fallback, so build() throws if it was never set.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      // The default is stored in the builder itself. A second build() on the same builder
      // therefore reuses that same RequestModule instead of creating another.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // Components built from one builder hold the same module objects. Whatever those modules
      // cache is shared between the components.
      return new DaggerCheckStatusRequestComponent(mirovelCoreModule, requestModule);
    }
  }
}
