/*
 * Creates SimpleURLModeSettingsRequest objects with all their injected members set. A Builder
 * gathers a RequestModule and a MirovelCoreModule, and build() hands both to the component, which
 * keeps them for its whole life. Each call to simpleURLModeSettingsRequest() makes a bare instance
 * through SimpleURLModeSettingsRequest_Factory and then sets every member from the modules'
 * provide methods, so nothing is cached between requests. A MirovelCoreModule must be given to the
 * Builder before build() is called.
 */
package com.mirovel.android.core.urlmodeselection;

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
 * Builds SimpleURLModeSettingsRequest objects and fills their injected members from a
 * RequestModule and a MirovelCoreModule held for the life of the component.
 */
public final class DaggerSimpleURLModeSettingsRequestComponent
    implements SimpleURLModeSettingsRequestComponent {
  /**
   * Source of the mobile server input, trade server input and request callback set on each
   * request.
   */
  private final RequestModule requestModule;

  /**
   * Source of the HTTP client factory and of every MirovelRequest member set on each request.
   */
  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Reached only from Builder.build(), which defaults requestModule and checks mirovelCoreModule
   * first, so neither argument is null here.
   */
  private DaggerSimpleURLModeSettingsRequestComponent(
      RequestModule requestModuleParam, MirovelCoreModule mirovelCoreModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.requestModule = requestModuleParam;
  }

  /**
   * Each call returns a new, empty Builder; nothing is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new request on every call, built and injected in full before it is returned.
   */
  @Override
  public SimpleURLModeSettingsRequest simpleURLModeSettingsRequest() {
    return injectSimpleURLModeSettingsRequest(SimpleURLModeSettingsRequest_Factory.newInstance());
  }

  /**
   * Sets the members on the given object in place and returns that same object, so the caller gets
   * it with no member left unset.
   */
  private SimpleURLModeSettingsRequest injectSimpleURLModeSettingsRequest(
      SimpleURLModeSettingsRequest instance) {
    // Members are taken from the module provide methods at injection time, once per request:
    // RequestBase fields first, then MirovelRequest fields.
    RequestBase_MembersInjector.injectOkHttpClientFactory(
        instance, MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(
        instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(
        instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    RequestBase_MembersInjector.injectRequestCallback(
        instance, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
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
        instance, MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSessionDataManager(
        instance, MirovelCoreModule_ProvideSessionDataManagerFactory.provideSessionDataManager(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectLibraryPreferences(
        instance, MirovelCoreModule_ProvideLibraryPreferencesFactory.provideLibraryPreferences(mirovelCoreModule));
    // Returned only after all fifteen members are set, so the instance is never handed out
    // half-injected.
    return instance;
  }

  /**
   * Collects the two modules before a component exists; setters may be called in any order and a
   * later call replaces an earlier value.
   */
  public static final class Builder {
    private RequestModule requestModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    /**
     * A null module throws at once through checkNotNull rather than at build(); leaving it unset
     * instead lets build() supply a default.
     */
    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    /**
     * A null module throws here; this setter must be called before build(), which has no default
     * for this module.
     */
    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    /**
     * RequestModule is optional and default-constructed when not given. MirovelCoreModule has no
     * default, so build() throws when it was never set.
     */
    public SimpleURLModeSettingsRequestComponent build() {
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // This check runs after the RequestModule default, so only a missing MirovelCoreModule can
      // fail the build.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      // The default RequestModule is stored in the builder, so calling build() again reuses it;
      // each call still makes a new component.
      return new DaggerSimpleURLModeSettingsRequestComponent(requestModule, mirovelCoreModule);
    }
  }
}
