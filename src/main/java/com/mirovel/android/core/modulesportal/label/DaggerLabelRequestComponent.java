/*
 * Builds LabelRequest objects for Dagger by calling the no-arg constructor and then setting every
 * dependency through member injectors. A MirovelCoreModule supplies the HTTP client factory and
 * all MirovelRequest properties and managers, while a RequestModule supplies the server inputs and
 * the request callback. The component keeps both modules from the builder and reuses them on each
 * get().
 */
package com.mirovel.android.core.modulesportal.label;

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

public final class DaggerLabelRequestComponent implements LabelRequestComponent {
  /**
   * Source of the client factory and of every MirovelRequest field set below.
   */
  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Source of the mobile and trade server inputs and of the request callback.
   */
  private final RequestModule requestModule;

  /**
   * Parameters are requestModule then mirovelCoreModule, the reverse of the field order, so callers
   * must pass them in this order.
   */
  private DaggerLabelRequestComponent(
      RequestModule requestModuleParam, MirovelCoreModule mirovelCoreModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.requestModule = requestModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new, fully injected request on each call. The providers are called every time, so
   * any sharing of the injected objects is up to MirovelCoreModule and RequestModule.
   */
  @Override
  public LabelRequest get() {
    // LabelRequest_Factory.newInstance just calls new LabelRequest(), so the object starts with no
    // dependencies set.
    LabelRequest instance = LabelRequest_Factory.newInstance();
    injectLabelRequest(instance);
    return instance;
  }

  /**
   * The RequestBase members go in first, then the MirovelRequest members. All of them are set only
   * after construction, so the LabelRequest constructor must not rely on any of them. The instance
   * is returned only once every field is set.
   */
  private LabelRequest injectLabelRequest(LabelRequest instance) {
    // The client factory is the only RequestBase member drawn from MirovelCoreModule; the next
    // three come from RequestModule.
    RequestBase_MembersInjector.injectOkHttpClientFactory(
        instance,
        MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(
            mirovelCoreModule));
    RequestBase_MembersInjector.injectMobileServerInput(
        instance,
        RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
    RequestBase_MembersInjector.injectTradeServerInput(
        instance,
        RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
    // This sets RequestBase's request callback, which is a different field from the private
    // LabelRequestCallback that LabelRequest.setCallback stores.
    RequestBase_MembersInjector.injectRequestCallback(
        instance,
        RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
    // From here to the end each provider reads MirovelCoreModule. LabelRequest later relies on the
    // URL, cache and portal properties set here.
    MirovelRequest_MembersInjector.injectAppInfo(
        instance, MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule));
    // getURLEndPoint reads the labelsURL entry from this property.
    MirovelRequest_MembersInjector.injectUrlProperty(
        instance, MirovelCoreModule_ProvideURLPropertyFactory.provideURLProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectUserProperty(
        instance, MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeUserProperty(
        instance,
        MirovelCoreModule_ProvideTradeUserPropertyFactory.provideTradeUserProperty(
            mirovelCoreModule));
    MirovelRequest_MembersInjector.injectTradeProperty(
        instance,
        MirovelCoreModule_ProvideTradePropertyFactory.provideTradeProperty(mirovelCoreModule));
    // The portal property stores the parsed labels and returns them on an error once the cache
    // marks labels as loaded.
    MirovelRequest_MembersInjector.injectPortalProperty(
        instance,
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
    MirovelRequest_MembersInjector.injectSymbolProperty(
        instance,
        MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
    // The cache property supplies the If-Modified-Since value, the labels-loaded flag and the
    // place to save the last-modified time.
    MirovelRequest_MembersInjector.injectCacheProperty(
        instance,
        MirovelCoreModule_ProvideCachePropertyFactory.provideCacheProperty(mirovelCoreModule));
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
   * Collects the two modules; LabelRequest.create fills both from MirovelCore before calling
   * build.
   */
  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private RequestModule requestModule;

    private Builder() {}

    /**
     * Each setter rejects null with checkNotNull, so a null field here only means the module was
     * never set.
     */
    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    /**
     * RequestModule falls back to a default instance when it was not set. MirovelCoreModule has no
     * default, so build() throws if it was never given.
     */
    public LabelRequestComponent build() {
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerLabelRequestComponent(requestModule, mirovelCoreModule);
    }
  }
}
