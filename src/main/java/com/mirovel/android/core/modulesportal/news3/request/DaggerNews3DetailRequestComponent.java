/*
 * Assembles News3DetailRequest objects with their network and app dependencies filled in.
 * builder() collects a required MirovelCoreModule and an optional RequestModule, and build()
 * checks them and returns the component. Each news3DetailRequest() call then makes a new request
 * through News3DetailRequest_Factory and sets its fields by member injection. The two modules are
 * the only state the component keeps; they are read on every call and never replaced after
 * build().
 */
package com.mirovel.android.core.modulesportal.news3.request;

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
 * Builds ready-to-use News3DetailRequest objects from a MirovelCoreModule and a RequestModule. The
 * component holds nothing but these two modules, so nothing is cached between requests.
 */
public final class DaggerNews3DetailRequestComponent implements News3DetailRequestComponent {
  /**
   * Supplies the OkHttp client factory and every MirovelRequest dependency, from app info through
   * library preferences.
   */
  private final MirovelCoreModule mirovelCoreModule;
  
  /**
   * Supplies the mobile server input, trade server input and request callback for the RequestBase
   * fields.
   */
  private final RequestModule requestModule;
  
  /**
   * Only Builder.build() calls this, after it has ensured that neither module is null.
   */
  private DaggerNews3DetailRequestComponent(MirovelCoreModule mirovelCoreModule, RequestModule requestModule) {
    this.mirovelCoreModule = mirovelCoreModule;
    this.requestModule = requestModule;
  }
  
  /**
   * News3DetailRequest.create() calls this, sets both modules and then calls build().
   */
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  public News3DetailRequest news3DetailRequest() {
    // A new request is made on each call, so two calls never return the same object; callers still
    // have to set the callback and entity themselves.
    return injectNews3DetailRequest(News3DetailRequest_Factory.newInstance());
  }
  
  /**
   * Fills the RequestBase fields first, then the MirovelRequest fields. Every provide method runs
   * again for each request, so whether instances are shared depends on the modules alone.
   */
  private News3DetailRequest injectNews3DetailRequest(News3DetailRequest request) {
    // The HTTP client factory is the one RequestBase dependency taken from the core module; the
    // next three come from the request module.
    RequestBase_MembersInjector.injectOkHttpClientFactory(request, MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(this.mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(request, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(this.requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(request, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(this.requestModule));
    RequestBase_MembersInjector.injectRequestCallback(request, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(this.requestModule));
    // From here on every value comes from the core module and goes into the MirovelRequest fields.
    MirovelRequest_MembersInjector.injectAppInfo(request, MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(this.mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUrlProperty(request, MirovelCoreModule_ProvideURLPropertyFactory.provideURLProperty(this.mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUserProperty(request, MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(this.mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeUserProperty(request, MirovelCoreModule_ProvideTradeUserPropertyFactory.provideTradeUserProperty(this.mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeProperty(request, MirovelCoreModule_ProvideTradePropertyFactory.provideTradeProperty(this.mirovelCoreModule));
    MirovelRequest_MembersInjector.injectPortalProperty(request, MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(this.mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSymbolProperty(request, MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(this.mirovelCoreModule));
    MirovelRequest_MembersInjector.injectCacheProperty(request, MirovelCoreModule_ProvideCachePropertyFactory.provideCacheProperty(this.mirovelCoreModule));
    MirovelRequest_MembersInjector.injectStorageManager(request, MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(this.mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSessionDataManager(request, MirovelCoreModule_ProvideSessionDataManagerFactory.provideSessionDataManager(this.mirovelCoreModule));
    MirovelRequest_MembersInjector.injectLibraryPreferences(request, MirovelCoreModule_ProvideLibraryPreferencesFactory.provideLibraryPreferences(this.mirovelCoreModule));
    // The same object that was passed in is returned, now with all fifteen fields set.
    return request;
  }
  
  /**
   * Collects the modules; the setters can be called in any order and repeated, and the last value
   * wins.
   */
  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;
    
    private RequestModule requestModule;
    
    public Builder mirovelCoreModule(MirovelCoreModule module) {
      // Preconditions.checkNotNull throws NullPointerException on null, so passing null fails here
      // rather than in build().
      this.mirovelCoreModule = Preconditions.<MirovelCoreModule>checkNotNull(module);
      return this;
    }
    
    public Builder requestModule(RequestModule module) {
      // Rejects null the same way, so the default in build() applies only when this setter is
      // never called.
      this.requestModule = Preconditions.<RequestModule>checkNotNull(module);
      return this;
    }
    
    public News3DetailRequestComponent build() {
      // The core module has no fallback: build() throws IllegalStateException naming the class
      // when it was never set.
      if (this.mirovelCoreModule == null)
        throw new IllegalStateException(MirovelCoreModule.class.getCanonicalName() + " must be set"); 
      // Without an explicit request module a new default one is created and stored in the builder,
      // so a second build() reuses it.
      if (this.requestModule == null)
        this.requestModule = new RequestModule(); 
      return new DaggerNews3DetailRequestComponent(this.mirovelCoreModule, this.requestModule);
    }
    
    /**
     * Private, so builders are only obtained through builder().
     */
    private Builder() {}
  }
}
