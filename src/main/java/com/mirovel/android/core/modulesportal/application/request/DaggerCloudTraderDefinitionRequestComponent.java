/*
 * Creates ready-to-use CloudTraderDefinitionRequest objects for
 * CloudTraderDefinitionRequestComponent through Dagger. A Builder collects a required core module
 * and an optional request module, which defaults to a new RequestModule, and build() stores them
 * in the component's final fields. get() constructs a new request with no arguments and then
 * injects the network, server-input, callback and property fields, drawing each value from the
 * stored modules at that moment. The component keeps no state apart from the two modules.
 */
package com.mirovel.android.core.modulesportal.application.request;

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
 * Instances come only from Builder.build(), since the constructor is private.
 */
public final class DaggerCloudTraderDefinitionRequestComponent implements CloudTraderDefinitionRequestComponent {
  /**
   * Non-null after construction; the builder refuses to build without it.
   */
  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Non-null after construction; build() fills it with a default instance when the caller supplied
   * none.
   */
  private final RequestModule requestModule;

  private DaggerCloudTraderDefinitionRequestComponent(
      MirovelCoreModule mirovelCoreModuleParam,
      RequestModule requestModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.requestModule = requestModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call yields a separate request instance, so callers needing one shared request must keep
   * the returned object themselves.
   */
  @Override
  public CloudTraderDefinitionRequest get() {
    CloudTraderDefinitionRequest instance = CloudTraderDefinitionRequest_Factory.newInstance();
    injectCloudTraderDefinitionRequest(instance);
    return instance;
  }

  /**
   * Assigns the RequestBase fields first and the MirovelRequest fields after them; the server
   * inputs and the callback come from the request module, and the rest come from the core module.
   * It returns the same object it was given.
   */
  private CloudTraderDefinitionRequest injectCloudTraderDefinitionRequest(
      CloudTraderDefinitionRequest instance) {
    // Provider methods are called afresh for each request, with no caching in this class.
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
   * Accumulates modules before the component exists; each setter returns the builder for chaining.
   */
  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private RequestModule requestModule;

    private Builder() {
    }

    /**
     * Null is rejected immediately by checkNotNull.
     */
    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    /**
     * May be skipped; an explicit null still fails at once.
     */
    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public CloudTraderDefinitionRequestComponent build() {
      // Without a core module this throws, so builder().build() alone never produces a component.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      // With only the core module set, for example builder().mirovelCoreModule(core).build(), this
      // branch supplies a fresh RequestModule.
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      return new DaggerCloudTraderDefinitionRequestComponent(mirovelCoreModule, requestModule);
    }
  }
}
