/*
 * Dagger component that produces InAppProductRequest objects with their inherited dependencies
 * filled in. get() creates a bare request. injectInAppProductRequest then sets every RequestBase
 * and MirovelRequest field from provider factories that read a MirovelCoreModule and a
 * RequestModule. The Builder supplies both modules: the core module is required, and a
 * RequestModule is created without arguments when none is given. Each get() returns a new request
 * object.
 */
package com.mirovel.android.mynet.model.license.inapp;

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
 * Holds only the two modules; every other object is obtained from them when get() runs.
 */
public final class DaggerInAppProductRequest_InnAppProductRequestComponent implements InAppProductRequest.InnAppProductRequestComponent {
    private final MirovelCoreModule mirovelCoreModule;

    private final RequestModule requestModule;

    /**
     * Reached only through Builder.build(), which makes sure both modules are non-null, so the
     * provider calls below never receive a null module.
     */
    private DaggerInAppProductRequest_InnAppProductRequestComponent(
            MirovelCoreModule mirovelCoreModuleParam, 
            RequestModule requestModuleParam) {

        this.mirovelCoreModule = mirovelCoreModuleParam;
        this.requestModule = requestModuleParam;

    }

    public static Builder builder() {
        return new Builder();
    }



    @Override
    public InAppProductRequest get() {
        // newInstance builds the request with no dependencies, and they all arrive afterwards
        // through field injection. The object is therefore complete only once
        // injectInAppProductRequest returns.
        return injectInAppProductRequest(InAppProductRequest_Factory.newInstance());
    }

    /**
     * RequestBase fields are set before MirovelRequest fields. Each value comes from a fresh
     * provider call, not a cached one.
     */
    private InAppProductRequest injectInAppProductRequest(InAppProductRequest instance) {
        // The HTTP client factory comes from the core module, while both server inputs and the
        // request callback come from RequestModule.
        RequestBase_MembersInjector.injectOkHttpClientFactory(instance, MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
        RequestBase_MembersInjector.injectMobileServerInput(instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
        RequestBase_MembersInjector.injectTradeServerInput(instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
        RequestBase_MembersInjector.injectRequestCallback(instance, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
        // All the remaining fields come from the core module, so requests from one component share
        // whatever objects that module hands out.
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
        // The same instance that was passed in is returned, now with all thirteen fields set.
        return instance;
    }

    public static final class Builder {
        private MirovelCoreModule mirovelCoreModule;

        private RequestModule requestModule;

        private Builder() {
        }

        public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
            // Null is rejected at the setter, so a missing module can only come from never calling
            // it.
            this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
            return this;
        }

        public Builder requestModule(RequestModule requestModuleParam) {
            this.requestModule = Preconditions.checkNotNull(requestModuleParam);
            return this;
        }

        /**
         * Can be called more than once; each call makes a new component over the same modules.
         */
        public InAppProductRequest.InnAppProductRequestComponent build() {
            // Throws IllegalStateException if mirovelCoreModule was never set, because no default
            // exists for it.
            Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
            // RequestModule is optional because it can be created without arguments. The default
            // is kept in the Builder, so later build() calls reuse it.
            if (requestModule == null) {
                this.requestModule = new RequestModule();
            }
            return new DaggerInAppProductRequest_InnAppProductRequestComponent(
              mirovelCoreModule, requestModule);
        }
    }
}
