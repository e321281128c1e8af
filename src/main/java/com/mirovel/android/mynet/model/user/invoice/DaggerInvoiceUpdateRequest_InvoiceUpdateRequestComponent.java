/*
 * Builds InvoiceUpdateRequest objects and fills in their dependencies. builder() collects a
 * required MirovelCoreModule and an optional RequestModule, and build() turns them into this
 * component. Every get() makes a new request via InvoiceUpdateRequest_Factory, then sets its
 * RequestBase and MirovelRequest fields from the modules' providers. Apart from the two modules
 * fixed at build time, the component holds no state between calls.
 */
package com.mirovel.android.mynet.model.user.invoice;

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

@SuppressWarnings("unchecked")
public final class DaggerInvoiceUpdateRequest_InvoiceUpdateRequestComponent implements InvoiceUpdateRequest.InvoiceUpdateRequestComponent {
  /**
   * Provides the HTTP client factory and every MirovelRequest property; it is non-null once the
   * Builder has accepted it.
   */
  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Provides the mobile and trade server inputs and the request callback. build() creates a
   * default one if the caller gave none, so it is never null.
   */
  private final RequestModule requestModule;

  /**
   * Reached only from Builder.build(), which does all the null checking.
   */
  private DaggerInvoiceUpdateRequest_InvoiceUpdateRequestComponent(
      MirovelCoreModule mirovelCoreModuleParam, RequestModule requestModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.requestModule = requestModuleParam;
  }

  /**
   * Gives a fresh Builder each time; its fields stay null until the setters run.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InvoiceUpdateRequest get() {
    InvoiceUpdateRequest result = InvoiceUpdateRequest_Factory.newInstance();
    injectInvoiceUpdateRequest(result);
    return result;
  }

  /**
   * Sets the fields on the passed instance in place; the returned reference is the same object,
   * and get() ignores it.
   */
  private InvoiceUpdateRequest injectInvoiceUpdateRequest(InvoiceUpdateRequest instance) {
  	// The RequestBase fields are set first and the MirovelRequest fields second. Every value comes
  	// from a fresh call to the module's provide method. Any sharing between requests therefore
  	// depends on what the module returns, not on this component.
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
   * Holds the modules until build(). Setters throw NullPointerException on null and return this,
   * and a repeated setter call overwrites the earlier module.
   */
  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private RequestModule requestModule;

    private Builder() {
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    /**
     * Optional; skipping it leaves the field null until build() fills it.
     */
    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public InvoiceUpdateRequest.InvoiceUpdateRequestComponent build() {
      // MirovelCoreModule has no default. If it was never set, build() throws an
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      // The default RequestModule is written back into the Builder, so building again from this
      // Builder hands the same module to the second component.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // Both references are kept as given for all of that component's later get() calls.
      return new DaggerInvoiceUpdateRequest_InvoiceUpdateRequestComponent(mirovelCoreModule, requestModule);
    }
  }
}
