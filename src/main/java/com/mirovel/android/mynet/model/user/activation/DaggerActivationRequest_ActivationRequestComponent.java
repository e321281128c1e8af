/*
 * Creates ActivationRequest instances and fills their dependency fields from two modules. The
 * Builder collects a required MirovelCoreModule and an optional RequestModule, and build wraps
 * them in the component. Each get call constructs a new request and passes it through
 * injectActivationRequest. The modules live as long as the component, but every provider method is
 * called again for each injection, so whether two requests share objects depends on what the
 * modules return.
 */
package com.mirovel.android.mynet.model.user.activation;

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

public final class DaggerActivationRequest_ActivationRequestComponent implements ActivationRequest.ActivationRequestComponent {
  /**
   * Never null once constructed, because build substitutes a default RequestModule when none was
   * given.
   */
  private final RequestModule requestModule;

  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Private, so instances come only from Builder.build, which ensures both modules are non-null.
   */
  private DaggerActivationRequest_ActivationRequestComponent(MirovelCoreModule mirovelCoreModuleParam, RequestModule requestModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.requestModule = requestModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ActivationRequest get() {
    // Returns a new instance on every call; this component caches nothing between calls.
    return injectActivationRequest(ActivationRequest_Factory.newInstance());
  }

  /**
   * Sets the request-layer fields declared through RequestBase first: the HTTP client factory, the
   * mobile and trade server inputs, and the request callback. It then sets the application-level
   * fields declared through MirovelRequest. Each value comes from requestModule or
   * mirovelCoreModule, as its provider requires. The same instance is returned, so get can create,
   * inject and return it in one expression.
   */
  private ActivationRequest injectActivationRequest(ActivationRequest instance) {
    RequestBase_MembersInjector.injectOkHttpClientFactory(instance, MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    // This callback comes from RequestModule and fills a base-class field. It is distinct from the
    // ActivationRequestCallback that callers set on the request.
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
   * Setters may be called in any order before build, and a later call replaces the module passed
   * in an earlier one.
   */
  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private RequestModule requestModule;

    private Builder() {
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      // checkNotNull rejects null at once with NullPointerException, so a null module fails here
      // rather than in build.
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming MirovelCoreModule if that module was never set.
     * requestModule is optional and defaults to a new RequestModule, so
     * builder().mirovelCoreModule(m).build() is enough.
     */
    public ActivationRequest.ActivationRequestComponent build() {
      if (mirovelCoreModule == null) {
        throw new IllegalStateException(MirovelCoreModule.class.getCanonicalName() + " must be set");
      }
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      return new DaggerActivationRequest_ActivationRequestComponent(mirovelCoreModule, requestModule);
    }
  }
}
