/*
 * Creates SymbolGraphRequestImpl objects from RequestModule and MirovelCoreModule. get builds a
 * request with no constructor arguments and then fills its RequestBase and MirovelRequest fields
 * through their member injectors. Builder gathers the two modules, refusing null on each setter,
 * and build supplies a default RequestModule when none was set.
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
import com.mirovel.android.core.utilities.request.RequestBase_MembersInjector;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideMobileServerInputFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideRequestCallbackFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideTradeServerInputFactory;

import dagger.internal.Preconditions;

/**
 * Builds SymbolGraphRequestImpl from RequestModule and MirovelCoreModule. Each get() creates a new
 * request with no cached state.
 */
public final class DaggerSymbolGraphRequestComponent implements SymbolGraphRequestComponent {
  /**
   * Feeds only the mobile and trade server inputs and the request callback.
   */
  private final RequestModule requestModule;

  /**
   * Supplies every other injected value, including the client factory, and is the one module build
   * insists on.
   */
  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Reached only through Builder.build, after requestModule has been defaulted if it was missing.
   */
  private DaggerSymbolGraphRequestComponent(
      RequestModule requestModuleParam, MirovelCoreModule mirovelCoreModuleParam) {
    this.requestModule = requestModuleParam;
    this.mirovelCoreModule = mirovelCoreModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public SymbolGraphRequestImpl get() {
    // Unlike the symbol detail component, no module value is passed to the constructor; everything
    // this component provides reaches the request through injection.
    SymbolGraphRequestImpl returnedValue =
        SymbolGraphRequestImpl_Factory.newInstance();
    // Every field value the component provides arrives in this step, after construction.
    injectSymbolGraphRequestImpl(returnedValue);
    return returnedValue;
  }

  private SymbolGraphRequestImpl injectSymbolGraphRequestImpl(
      SymbolGraphRequestImpl instance) {
    // RequestBase fields are set before MirovelRequest fields. Each value is fetched anew from its
    // module for every request.
    RequestBase_MembersInjector.injectOkHttpClientFactory(
        instance,
        MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(
            mirovelCoreModule));
    // The server inputs and the callback come from requestModule, which build guarantees is
    // non-null.
    RequestBase_MembersInjector.injectMobileServerInput(
        instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(
        instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    RequestBase_MembersInjector.injectRequestCallback(
        instance, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
    // These MirovelRequest fields all come from mirovelCoreModule, with one provider call each.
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
    return instance;
  }

  /**
   * Holds the modules until build; setters return the builder for chaining and may be called
   * repeatedly, and the last value wins.
   */
  public static final class Builder {
    private RequestModule requestModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public Builder requestModule(RequestModule requestModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a module can only be
      // missing if its setter was never called.
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    /**
     * Only mirovelCoreModule is required; a missing one throws IllegalStateException. A missing
     * requestModule is replaced by a new RequestModule().
     */
    public SymbolGraphRequestComponent build() {
      if (requestModule == null) {
        // The default is written back to the builder field, so later builds share this
        // RequestModule.
        this.requestModule = new RequestModule();
      }
      if (mirovelCoreModule == null) {
        // This check runs after the RequestModule default is applied, so a missing core module
        // still fails even when requestModule was filled in.
        throw new IllegalStateException(MirovelCoreModule.class.getCanonicalName() + " must be set");
      }
      // Each build yields a new component over the same module objects.
      return new DaggerSymbolGraphRequestComponent(requestModule, mirovelCoreModule);
    }
  }
}
