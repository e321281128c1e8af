/*
 * Assembles SymbolDetailRequestImpl objects from three modules held by the component. get
 * constructs each request with the symbol from SymbolDetailRequestModule, the portal property and
 * a new PortfolioLicenseListHelper. It then sets the base-class fields one by one from
 * RequestModule and MirovelCoreModule. Instances come only from Builder, whose setters reject null
 * modules and whose build checks that the required ones are present.
 */
package com.mirovel.android.core.modulesportal.symboldetail.request;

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
import com.mirovel.android.core.modulesportal.licenses.PortfolioLicenseListHelper;
import com.mirovel.android.core.modulesportal.licenses.PortfolioLicenseListHelper_Factory;
import com.mirovel.android.core.utilities.request.RequestBase_MembersInjector;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideMobileServerInputFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideRequestCallbackFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideTradeServerInputFactory;

import dagger.internal.Preconditions;

public final class DaggerSymbolDetailRequestComponent implements SymbolDetailRequestComponent {
  /**
   * Supplies the symbol passed to each request's constructor; build refuses to run without it.
   */
  private final SymbolDetailRequestModule symbolDetailRequestModule;

  private final RequestModule requestModule;

  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Only Builder.build calls this, after it has checked or defaulted every module.
   */
  private DaggerSymbolDetailRequestComponent(
      SymbolDetailRequestModule symbolDetailRequestModuleParam,
      RequestModule requestModuleParam,
      MirovelCoreModule mirovelCoreModuleParam) {
    this.symbolDetailRequestModule = symbolDetailRequestModuleParam;
    this.requestModule = requestModuleParam;
    this.mirovelCoreModule = mirovelCoreModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new helper on each call from the current portal and user properties; nothing is cached
   * between requests.
   */
  private PortfolioLicenseListHelper portfolioLicenseListHelper() {
    return PortfolioLicenseListHelper_Factory.newInstance(
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule));
  }

  @Override
  public SymbolDetailRequestImpl get() {
    // The constructor arguments come first: the symbol, the portal property and the license
    // helper. The portal property is fetched again during field injection, as a separate provider
    // call.
    SymbolDetailRequestImpl returnedValue =
        SymbolDetailRequestImpl_Factory.newInstance(
            SymbolDetailRequestModule_ProvidesSymbolFactory.providesSymbol(
                symbolDetailRequestModule),
            MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule),
            portfolioLicenseListHelper());
    // Field injection runs only after construction, so the constructor cannot rely on any injected
    // RequestBase or MirovelRequest field.
    injectSymbolDetailRequestImpl(returnedValue);
    return returnedValue;
  }

  private SymbolDetailRequestImpl injectSymbolDetailRequestImpl(
      SymbolDetailRequestImpl instance) {
    // RequestBase fields are set first, then MirovelRequest fields. Each value comes from its
    // module at the time of this call.
    RequestBase_MembersInjector.injectOkHttpClientFactory(
        instance,
        MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(
            mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(
        instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(
        instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    RequestBase_MembersInjector.injectRequestCallback(
        instance, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
    // Every MirovelRequest field is drawn from mirovelCoreModule; RequestModule feeds only the
    // RequestBase server inputs and callback.
    MirovelRequest_MembersInjector.injectAppInfo(
        instance, MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUrlProperty(
        instance, MirovelCoreModule_ProvideURLPropertyFactory.provideURLProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUserProperty(
        instance, MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeUserProperty(
        instance, MirovelCoreModule_ProvideTradeUserPropertyFactory.provideTradeUserProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeProperty(
        instance, MirovelCoreModule_ProvideTradePropertyFactory.provideTradeProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectPortalProperty(
        instance, MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSymbolProperty(
        instance, MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectCacheProperty(
        instance, MirovelCoreModule_ProvideCachePropertyFactory.provideCacheProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectStorageManager(
        instance,
        MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSessionDataManager(
        instance,
        MirovelCoreModule_ProvideSessionDataManagerFactory.provideSessionDataManager(
            mirovelCoreModule));
    MirovelRequest_MembersInjector.injectLibraryPreferences(
        instance,
        MirovelCoreModule_ProvideLibraryPreferencesFactory.provideLibraryPreferences(
            mirovelCoreModule));
    // Returns the same object it was given, now with every field set.
    return instance;
  }

  /**
   * Collects the modules before build; a setter can be called again to replace a module, and each
   * setter returns the builder for chaining.
   */
  public static final class Builder {
    private SymbolDetailRequestModule symbolDetailRequestModule;

    private RequestModule requestModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public Builder symbolDetailRequestModule(SymbolDetailRequestModule symbolDetailRequestModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a setter can never
      // clear a module back to null.
      this.symbolDetailRequestModule = Preconditions.checkNotNull(symbolDetailRequestModule);
      return this;
    }

    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    /**
     * symbolDetailRequestModule and mirovelCoreModule must be set or this throws
     * IllegalStateException. RequestModule may be omitted and defaults to a new RequestModule().
     */
    public SymbolDetailRequestComponent build() {
      // symbolDetailRequestModule is checked before mirovelCoreModule, so when both are missing
      // the error names SymbolDetailRequestModule.
      if (symbolDetailRequestModule == null) {
        throw new IllegalStateException(SymbolDetailRequestModule.class.getCanonicalName() + " must be set");
      }
      if (requestModule == null) {
        // The default is stored in the builder, so a second build on the same builder reuses this
        // RequestModule.
        this.requestModule = new RequestModule();
      }
      if (mirovelCoreModule == null) {
        throw new IllegalStateException(MirovelCoreModule.class.getCanonicalName() + " must be set");
      }
      // Each build returns a new component, but the module objects are shared with any other
      // component built from this builder.
      return new DaggerSymbolDetailRequestComponent(symbolDetailRequestModule, requestModule, mirovelCoreModule);
    }
  }
}
