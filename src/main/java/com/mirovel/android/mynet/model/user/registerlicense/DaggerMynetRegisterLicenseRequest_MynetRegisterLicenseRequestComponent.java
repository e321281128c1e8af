/*
 * Builds MynetRegisterLicenseRequest instances and fills their injected fields from two modules.
 * Builder collects a MirovelCoreModule, which must be supplied, and a RequestModule, which falls
 * back to a new instance; build() hands both to the private constructor. Each get() call creates a
 * fresh request through MynetRegisterLicenseRequest_Factory and then runs
 * injectMynetRegisterLicenseRequest. That method asks the module provider methods for every
 * dependency and writes the results through the RequestBase and MirovelRequest member injectors.
 * The component holds only the two module references, so one component can serve any number of
 * get() calls.
 */
package com.mirovel.android.mynet.model.user.registerlicense;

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
 * Implements the nested component interface declared on MynetRegisterLicenseRequest, whose only
 * method is get().
 */
public final class DaggerMynetRegisterLicenseRequest_MynetRegisterLicenseRequestComponent implements MynetRegisterLicenseRequest.MynetRegisterLicenseRequestComponent {
  /**
   * Source for the mobile server input, the trade server input and the request callback that
   * RequestBase_MembersInjector writes.
   */
  private final RequestModule requestModule;

  /**
   * Source for the OkHttp client factory and for every MirovelRequest field set during injection.
   */
  private final MirovelCoreModule mirovelCoreModule;

  /**
   * The constructor is private, so instances come only from Builder.build(). build() guarantees
   * mirovelCoreModule was set and requestModule is non-null.
   */
  private DaggerMynetRegisterLicenseRequest_MynetRegisterLicenseRequestComponent(
      MirovelCoreModule mirovelCoreModuleParam, RequestModule requestModuleParam) {
    this.requestModule = requestModuleParam;
    this.mirovelCoreModule = mirovelCoreModuleParam;
  }

  /**
   * This is the only way to get a Builder, because Builder's own constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public MynetRegisterLicenseRequest get() {
    // The factory calls the protected no-argument constructor, so the request's injected fields
    // are still unset at this point.
    MynetRegisterLicenseRequest instance = MynetRegisterLicenseRequest_Factory.newInstance();
    // Injection finishes before the instance leaves get(), so callers never receive a request
    // whose injected fields are unset.
    injectMynetRegisterLicenseRequest(instance);
    return instance;
  }

  /**
   * RequestBase fields are filled first, then MirovelRequest fields. Providers are called on every
   * injection, and this component keeps no copies between get() calls.
   */
  private MynetRegisterLicenseRequest injectMynetRegisterLicenseRequest(
      MynetRegisterLicenseRequest instance) {
    // Among the RequestBase fields, only the OkHttp client factory comes from the core module; the
    // next three come from requestModule.
    RequestBase_MembersInjector.injectOkHttpClientFactory(instance, MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    RequestBase_MembersInjector.injectRequestCallback(instance, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
    // From here on, every MirovelRequest field is drawn from mirovelCoreModule.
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

  public static final class Builder {
    private RequestModule requestModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects null at once, so a null module fails here rather than during injection.
     */
    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    /**
     * This setter has the same null check as requestModule; if either setter is called twice, the
     * last value is kept.
     */
    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public MynetRegisterLicenseRequest.MynetRegisterLicenseRequestComponent build() {
      // mirovelCoreModule has no default, so build() throws if it was never supplied.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      // Only requestModule has a default, so a builder that never received one still builds, using
      // a RequestModule from its no-argument constructor.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // The modules are passed core first, matching the constructor's parameter order.
      return new DaggerMynetRegisterLicenseRequest_MynetRegisterLicenseRequestComponent(mirovelCoreModule, requestModule);
    }
  }
}
