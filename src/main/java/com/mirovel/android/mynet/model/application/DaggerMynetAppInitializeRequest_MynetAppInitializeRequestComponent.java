/*
 * Builds ready-to-use MynetAppInitializeRequest objects. The builder requires a MirovelCoreModule
 * and accepts an optional RequestModule, which it defaults when not set, and passes both to the
 * component. Each get() call creates a new request with the no-argument constructor and then fills
 * its fields from the two modules in two groups: first the network inputs of RequestBase, then the
 * app-wide properties of MirovelRequest. The component keeps the modules but no request between
 * calls, so two get() calls give two separate objects.
 */
package com.mirovel.android.mynet.model.application;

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
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideMobileServerInputFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideRequestCallbackFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideTradeServerInputFactory;

import dagger.internal.Preconditions;

/**
 * Package-private, so only code in this package, such as MynetAppInitializeRequest.create(), can
 * reach it through builder().
 */
final class DaggerMynetAppInitializeRequest_MynetAppInitializeRequestComponent implements MynetAppInitializeRequest.MynetAppInitializeRequestComponent {
  /**
   * Supplies the mobile and trade server inputs and the request callback. It is never null once
   * the component exists, because build() fills in a default.
   */
  private final RequestModule requestModule;

  /**
   * Supplies the OkHttp client factory and every MirovelRequest property. build() refuses to
   * create the component without it.
   */
  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Private, so the checks in Builder.build() always run before a component exists.
   */
  private DaggerMynetAppInitializeRequest_MynetAppInitializeRequestComponent(
      MirovelCoreModule mirovelCoreModuleParam, RequestModule requestModuleParam) {
    this.requestModule = requestModuleParam;
    this.mirovelCoreModule = mirovelCoreModuleParam;

  }

  /**
   * Each call returns a new, empty builder, so settings never carry over between components.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public MynetAppInitializeRequest get() {
    // The request is constructed with no arguments and then field-injected. It is not ready to use
    // until injectMynetAppInitializeRequest has returned, because its RequestBase and
    // MirovelRequest fields are still unset before that.
    MynetAppInitializeRequest instance = MynetAppInitializeRequest_Factory.newInstance();
    injectMynetAppInitializeRequest(instance);
    return instance;
  }

  private MynetAppInitializeRequest injectMynetAppInitializeRequest(
      MynetAppInitializeRequest instance) {
    // Each provide call is made again for every request, so no value is cached in the component.
    // Only this first line of the RequestBase group reads the core module; the next three read
    // requestModule.
    com.mirovel.android.core.utilities.request.RequestBase_MembersInjector.injectOkHttpClientFactory(instance, MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
    com.mirovel.android.core.utilities.request.RequestBase_MembersInjector.injectMobileServerInput(instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    com.mirovel.android.core.utilities.request.RequestBase_MembersInjector.injectTradeServerInput(instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    com.mirovel.android.core.utilities.request.RequestBase_MembersInjector.injectRequestCallback(instance, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
    // From here on the fields belong to MirovelRequest. The lines above fill RequestBase. The cast
    // in parseExtras relies on the portal property injected here.
    com.mirovel.android.core.base.MirovelRequest_MembersInjector.injectAppInfo(instance, MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule));
    com.mirovel.android.core.base.MirovelRequest_MembersInjector.injectUrlProperty(instance, MirovelCoreModule_ProvideURLPropertyFactory.provideURLProperty(mirovelCoreModule));
    com.mirovel.android.core.base.MirovelRequest_MembersInjector.injectUserProperty(instance, MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule));
    com.mirovel.android.core.base.MirovelRequest_MembersInjector.injectTradeUserProperty(instance, MirovelCoreModule_ProvideTradeUserPropertyFactory.provideTradeUserProperty(mirovelCoreModule));
    com.mirovel.android.core.base.MirovelRequest_MembersInjector.injectTradeProperty(instance, MirovelCoreModule_ProvideTradePropertyFactory.provideTradeProperty(mirovelCoreModule));
    com.mirovel.android.core.base.MirovelRequest_MembersInjector.injectPortalProperty(instance, MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
    com.mirovel.android.core.base.MirovelRequest_MembersInjector.injectSymbolProperty(instance, MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
    com.mirovel.android.core.base.MirovelRequest_MembersInjector.injectCacheProperty(instance, MirovelCoreModule_ProvideCachePropertyFactory.provideCacheProperty(mirovelCoreModule));
    com.mirovel.android.core.base.MirovelRequest_MembersInjector.injectStorageManager(instance, MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(mirovelCoreModule));
    com.mirovel.android.core.base.MirovelRequest_MembersInjector.injectSessionDataManager(instance, MirovelCoreModule_ProvideSessionDataManagerFactory.provideSessionDataManager(mirovelCoreModule));
    com.mirovel.android.core.base.MirovelRequest_MembersInjector.injectLibraryPreferences(instance, MirovelCoreModule_ProvideLibraryPreferencesFactory.provideLibraryPreferences(mirovelCoreModule));
    // Returns the same object it was given, now with all fifteen fields set.
    return instance;
  }

  /**
   * Holds the modules until build(). Setters may be called in any order, and calling one twice
   * keeps the last value.
   */
  static final class Builder {
    private RequestModule requestModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    /**
     * A null argument throws at once here, so a bad module is caught at the call site rather than
     * in build().
     */
    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
      return this;
    }

    /**
     * Optional. Passing null throws here instead of falling back to the default in build().
     */
    public Builder requestModule(RequestModule requestModuleParam) {
      this.requestModule = Preconditions.checkNotNull(requestModuleParam);
      return this;
    }

    public MynetAppInitializeRequest.MynetAppInitializeRequestComponent build() {
      // mirovelCoreModule is mandatory, and build() throws if it was never set. requestModule is
      // optional. When it is left unset, a new RequestModule is used rather than the one from
      // MirovelCore.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // Both modules are non-null at this point: the core module by the check above, the request
      // module by the default.
      return new DaggerMynetAppInitializeRequest_MynetAppInitializeRequestComponent(mirovelCoreModule, requestModule);
    }
  }
}
