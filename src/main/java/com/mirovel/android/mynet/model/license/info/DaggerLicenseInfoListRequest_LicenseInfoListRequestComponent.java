/*
 * Creates LicenseInfoListRequest objects through a no-argument factory and then sets their
 * inherited dependencies field by field from two modules. The builder stores the modules, build()
 * requires the core module and substitutes a default request module if needed, and get() runs
 * construction followed by injection, so a request returned from get() has every listed field set
 * before any caller sees it.
 */
package com.mirovel.android.mynet.model.license.info;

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
 * Creates LicenseInfoListRequest instances and fills their fields by member injection.
 * MirovelCoreModule is required; RequestModule falls back to a default.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
final class DaggerLicenseInfoListRequest_LicenseInfoListRequestComponent implements LicenseInfoListRequest.LicenseInfoListRequestComponent {
  // Supplies the HTTP client factory and every MirovelRequest field set in
  // injectLicenseInfoListRequest.
  private final MirovelCoreModule mirovelCoreModule;

  // Supplies the two server inputs and the request callback; it is non-null after build(), either
  // given or defaulted.
  private final RequestModule requestModule;

  private DaggerLicenseInfoListRequest_LicenseInfoListRequestComponent(
      MirovelCoreModule mirovelCoreModuleParam,
      RequestModule requestModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.requestModule = requestModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LicenseInfoListRequest get() {
    // The factory only calls the protected no-argument constructor, so the object has none of its
    // dependencies until the injection step below runs.
    LicenseInfoListRequest instance = LicenseInfoListRequest_Factory.newInstance();
    // Without this step none of the fields listed in injectLicenseInfoListRequest would be set by
    // this component.
    injectLicenseInfoListRequest(instance);
    return instance;
  }

  // The RequestBase fields (HTTP client factory, server inputs, request callback) are set first,
  // then the MirovelRequest fields. Each value is fetched from its module on every call, so
  // instances share an object only when the module itself returns the same one.
  private LicenseInfoListRequest injectLicenseInfoListRequest(
      LicenseInfoListRequest instance) {
    // The client factory comes from the core module even though it is a RequestBase field; the
    // remaining three RequestBase values come from the request module.
    RequestBase_MembersInjector.injectOkHttpClientFactory(instance, MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    RequestBase_MembersInjector.injectRequestCallback(instance, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
    // From here to the end every MirovelRequest field is taken from the core module, eleven in
    // all, each by its own provider call.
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
    // Returns the same object it received, already filled in, which get() ignores in favour of its
    // own reference.
    return instance;
  }

  // Collects modules through chained setters; build() may be called with only the core module set.
  static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private RequestModule requestModule;

    private Builder() {
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      // Rejects null immediately; a core module that was never set is reported by build() instead.
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public Builder requestModule(RequestModule requestModule) {
      // Passing null here throws at once rather than falling back to the default RequestModule.
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public LicenseInfoListRequest.LicenseInfoListRequestComponent build() {
      // Throws when mirovelCoreModule(...) was never called.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      // A missing RequestModule is replaced by a new default instance instead of failing, unlike
      // MirovelCoreModule. The default applies only when requestModule(...) was never called.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // Each built component keeps its modules for its lifetime, so every get() on it reads from
      // the same two module objects.
      return new DaggerLicenseInfoListRequest_LicenseInfoListRequestComponent(mirovelCoreModule, requestModule);
    }
  }
}
