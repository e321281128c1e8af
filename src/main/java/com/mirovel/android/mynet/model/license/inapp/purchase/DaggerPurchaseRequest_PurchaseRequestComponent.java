/*
 * Builds a PurchaseRequest and fills its fields from the two modules the Builder received. Callers
 * get the component from builder(), pass a MirovelCoreModule and optionally a RequestModule, call
 * build(), then call get() once per request they need. get() creates a bare instance through
 * PurchaseRequest_Factory and passes it to injectPurchaseRequest, which sets every RequestBase and
 * MirovelRequest member before returning it. The two module fields are set once in the constructor
 * and shared by every request this component builds.
 */
package com.mirovel.android.mynet.model.license.inapp.purchase;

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
 * Dagger component that builds PurchaseRequest instances and fills their RequestBase and
 * MirovelRequest fields from MirovelCoreModule and RequestModule. Each get() call returns a new
 * request.
 */
@SuppressWarnings("unchecked")
public final class DaggerPurchaseRequest_PurchaseRequestComponent
    implements PurchaseRequest.PurchaseRequestComponent {
  /**
   * Source of the client factory, app info, property objects, storage, session manager and library
   * preferences injected into each request.
   */
  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Source of the mobile-server and trade-server inputs and the request callback; never null here,
   * because build() falls back to a default instance.
   */
  private final RequestModule requestModule;

  /**
   * Only Builder.build() calls this, after its checks, so both fields are set when construction
   * finishes.
   */
  private DaggerPurchaseRequest_PurchaseRequestComponent(
      Builder builder) {
    this.mirovelCoreModule = builder.mirovelCoreModule;
    this.requestModule = builder.requestModule;
  }

  /**
   * PurchaseRequest.create() starts here and passes MirovelCore's own modules.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("deprecation")
  @Override
  public PurchaseRequest get() {
    // newInstance() leaves every injected field null, so the instance must not be used until
    // injectPurchaseRequest returns it.
    return injectPurchaseRequest(PurchaseRequest_Factory.newInstance());
  }

  /**
   * Fills RequestBase members first, then MirovelRequest members. Each provide method is called
   * once per request here; whether it hands back a shared object is up to the module.
   */
  private PurchaseRequest injectPurchaseRequest(PurchaseRequest instance) {
    // RequestBase members come first: the HTTP client factory, both server inputs and the
    // callback.
    RequestBase_MembersInjector.injectOkHttpClientFactory(instance,
        MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(instance,
        RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(instance,
        RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    RequestBase_MembersInjector.injectRequestCallback(instance,
        RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
    // MirovelRequest members follow: app info, the URL, user, trade, portal, symbol and cache
    // properties, then storage, session data and library preferences.
    MirovelRequest_MembersInjector.injectAppInfo(instance,
        MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUrlProperty(instance,
        MirovelCoreModule_ProvideURLPropertyFactory.provideURLProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUserProperty(instance,
        MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeUserProperty(instance,
        MirovelCoreModule_ProvideTradeUserPropertyFactory.provideTradeUserProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeProperty(instance,
        MirovelCoreModule_ProvideTradePropertyFactory.provideTradeProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectPortalProperty(instance,
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSymbolProperty(instance,
        MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectCacheProperty(instance,
        MirovelCoreModule_ProvideCachePropertyFactory.provideCacheProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectStorageManager(instance,
        MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSessionDataManager(instance,
        MirovelCoreModule_ProvideSessionDataManagerFactory.provideSessionDataManager(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectLibraryPreferences(instance,
        MirovelCoreModule_ProvideLibraryPreferencesFactory.provideLibraryPreferences(mirovelCoreModule));
    return instance;
  }

  /**
   * Collects the modules for one component; each setter returns the Builder so calls can be
   * chained.
   */
  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private RequestModule requestModule;

    private Builder() {
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      // checkNotNull throws at once on null, so a null module can't reach build() and be replaced
      // there by a default.
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    /**
     * MirovelCoreModule is mandatory, and build() throws if it was never set. RequestModule is
     * optional and defaults to a new RequestModule.
     */
    public PurchaseRequest.PurchaseRequestComponent build() {
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      // Setters refuse null, so this branch runs only when requestModule() was never called.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // The constructor copies the Builder's module references, so setter calls made on the
      // Builder afterwards don't change this component.
      return new DaggerPurchaseRequest_PurchaseRequestComponent(this);
    }
  }
}
