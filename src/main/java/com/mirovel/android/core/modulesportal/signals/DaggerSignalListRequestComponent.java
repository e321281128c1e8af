/*
 * Assembles SignalListRequest objects. The Builder collects the two modules, and build() creates
 * the component. signalListRequest() then makes a bare instance through SignalListRequest_Factory
 * and fills its members by calling each module's provide method through static factory helpers.
 * The two modules are the only state the component holds, and each call to signalListRequest
 * returns a new request object. mirovelCoreModule must be set on the Builder before build() is
 * called.
 */
package com.mirovel.android.core.modulesportal.signals;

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
 * Builds SignalListRequest instances and fills their injected members from MirovelCoreModule and
 * RequestModule.
 */
public final class DaggerSignalListRequestComponent implements SignalListRequestComponent {
    /**
     * Set once in the constructor. It supplies the HTTP client factory and every
     * MirovelRequest-level member.
     */
    private final MirovelCoreModule mirovelCoreModule;

    /**
     * It supplies the server inputs and the request callback. It is never null, because build()
     * substitutes a default.
     */
    private final RequestModule requestModule;

    /**
     * Private, so instances come only from Builder.build().
     */
    private DaggerSignalListRequestComponent(MirovelCoreModule mirovelCoreModuleParam, RequestModule requestModuleParam) {
        this.mirovelCoreModule = mirovelCoreModuleParam;
        this.requestModule = requestModuleParam;
    }

    /**
     * Each call returns a fresh Builder with no modules set.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SignalListRequest signalListRequest() {
        // newInstance calls the package-private constructor, so field initializers such as the
        // empty symbol list have run before injection starts.
        return injectSignalListRequest(SignalListRequest_Factory.newInstance());
    }

    /**
     * Every provide call runs again for each request built, because this component holds no cached
     * instances. Each request gets whatever the module methods return at that moment. RequestBase
     * members are set before MirovelRequest members.
     */
    private SignalListRequest injectSignalListRequest(SignalListRequest instance) {
        // Only this RequestBase member comes from the core module; the next three come from
        // requestModule.
        RequestBase_MembersInjector.injectOkHttpClientFactory(instance, MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
        RequestBase_MembersInjector.injectMobileServerInput(instance, RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
        RequestBase_MembersInjector.injectTradeServerInput(instance, RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
        RequestBase_MembersInjector.injectRequestCallback(instance, RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
        // From here on, every member comes from the core module.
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
        // The instance passed in is filled in place and returned.
        return instance;
    }

    /**
     * Setters return the same Builder for chaining, and calling a setter twice keeps the last
     * value.
     */
    public static final class Builder {
        private MirovelCoreModule mirovelCoreModule;

        private RequestModule requestModule;

        private Builder() {
        }

        public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
            // checkNotNull rejects null here, so a module cannot be reset to null through a
            // setter.
            this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
            return this;
        }

        public Builder requestModule(RequestModule requestModuleParam) {
            // Same null rule as the core module setter.
            this.requestModule = Preconditions.checkNotNull(requestModuleParam);
            return this;
        }

        /**
         * MirovelCoreModule is required, so build() throws if it was never set. RequestModule is
         * optional and falls back to a new RequestModule().
         */
        public SignalListRequestComponent build() {
            Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
            // The default is stored in the Builder, so a later build() on the same Builder reuses
            // that RequestModule instance.
            if (requestModule == null) {
                this.requestModule = new RequestModule();
            }
            // The component captures the modules held at this moment, so later setter calls on the
            // Builder do not change it.
            return new DaggerSignalListRequestComponent(mirovelCoreModule, requestModule);
        }
    }
}
