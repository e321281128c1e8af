/*
 * Builds LicenseRequest objects and fills in their dependencies. The Builder collects a
 * MirovelCoreModule, which is required, and a RequestModule, which is optional, and build() passes
 * both to a new component. The component's get() makes a bare LicenseRequest through
 * LicenseRequest_Factory and passes it through injectLicenseRequest. Every dependency comes from a
 * provider call on one of the two modules, so a request receives whatever the module returns on
 * that call.
 */
package com.mirovel.android.mynet.model.license.inapp.purchased;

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

public final class DaggerLicenseRequest_LicenseRequestComponent implements LicenseRequest.LicenseRequestComponent {
  /**
   * Supplies the mobile server input, the trade server input and the request callback, which are
   * set on RequestBase fields.
   */
  private final RequestModule requestModule;

  /**
   * Supplies the HTTP client factory, the app info, the property objects, the storage and session
   * managers, and the library preferences.
   */
  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Only reachable through Builder.build(), which makes sure mirovelCoreModule is set and supplies
   * a default RequestModule if none was given.
   */
  private DaggerLicenseRequest_LicenseRequestComponent(
      MirovelCoreModule mirovelCoreModuleParam,
      RequestModule requestModuleParam) {
    this.requestModule = requestModuleParam;
    this.mirovelCoreModule = mirovelCoreModuleParam;

  }

  /**
   * Starts with both modules unset, and build() decides whether that is acceptable.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LicenseRequest get() {
    // Each call yields a distinct instance, so two calls never share a LicenseRequest even though
    // they share the same modules.
    return injectLicenseRequest(LicenseRequest_Factory.newInstance());
  }

  /**
   * Fields declared on RequestBase are set first, then those on MirovelRequest. Each value is
   * fetched from its module at the moment of injection, and this component keeps none of them.
   */
  private LicenseRequest injectLicenseRequest(LicenseRequest instance) {
    // The OkHttp client factory is the only RequestBase value taken from mirovelCoreModule, and
    // the other three come from requestModule.
    RequestBase_MembersInjector.injectOkHttpClientFactory(
        instance,
        MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(
        instance,
        RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(
        instance,
        RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    RequestBase_MembersInjector.injectRequestCallback(
        instance,
        RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
    // From here on, every value comes from mirovelCoreModule and goes to a MirovelRequest member.
    MirovelRequest_MembersInjector.injectAppInfo(
        instance,
        MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUrlProperty(
        instance,
        MirovelCoreModule_ProvideURLPropertyFactory.provideURLProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUserProperty(
        instance,
        MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeUserProperty(
        instance,
        MirovelCoreModule_ProvideTradeUserPropertyFactory.provideTradeUserProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeProperty(
        instance,
        MirovelCoreModule_ProvideTradePropertyFactory.provideTradeProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectPortalProperty(
        instance,
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSymbolProperty(
        instance,
        MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectCacheProperty(
        instance,
        MirovelCoreModule_ProvideCachePropertyFactory.provideCacheProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectStorageManager(
        instance,
        MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSessionDataManager(
        instance,
        MirovelCoreModule_ProvideSessionDataManagerFactory.provideSessionDataManager(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectLibraryPreferences(
        instance,
        MirovelCoreModule_ProvideLibraryPreferencesFactory.provideLibraryPreferences(mirovelCoreModule));
    // The same object that was passed in is returned, after fifteen inject calls.
    return instance;
  }

  /**
   * Collects modules before a component exists. The setters may be called in any order and more
   * than once, and the last value is kept.
   */
  public static final class Builder {
    private RequestModule requestModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, so the fallback in build() is used only when this
     * setter is never called.
     */
    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    /**
     * Null is refused here too, and because this module has no fallback, skipping this call makes
     * build() fail.
     */
    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    /**
     * mirovelCoreModule is required, and build() throws IllegalStateException if it was never set.
     * requestModule is optional and falls back to a new RequestModule.
     */
    public LicenseRequest.LicenseRequestComponent build() {
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // Each build() returns a new component, and the Builder keeps its modules, so calling
      // build() again gives another component that shares them.
      return new DaggerLicenseRequest_LicenseRequestComponent(mirovelCoreModule, requestModule);
    }
  }
}
