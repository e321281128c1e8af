/*
 * Assembles MyPageRequestImpl objects from three modules. The Builder collects the modules,
 * build() fills in defaults and checks that the core module is present, and get() creates a
 * request and then injects its members. Constructor arguments come from MirovelCoreModule and
 * MyPageRequestModule, while injected members come from MirovelCoreModule and RequestModule. The
 * component caches nothing, so every get() asks the modules again for every dependency.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.request;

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
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItemList;
import com.mirovel.android.core.utilities.request.RequestBase_MembersInjector;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideMobileServerInputFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideRequestCallbackFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideTradeServerInputFactory;

import dagger.internal.Preconditions;

/**
 * Uses direct calls to static factory methods and keeps no Provider fields, so nothing is reused
 * between get() calls unless a module method itself returns a shared object.
 */
public final class DaggerMyPageRequestComponent implements MyPageRequestComponent {
    /**
     * All three modules are fixed when the component is created and are never null, because
     * build() either receives them through checked setters or creates defaults.
     */
    private final MirovelCoreModule mirovelCoreModule;
    private final MyPageRequestModule myPageRequestModule;
    private final RequestModule requestModule;

    /**
     * Private so that instances only come from Builder.build(), which guarantees that all three
     * modules are set.
     */
    private DaggerMyPageRequestComponent(MyPageRequestModule myPageRequestModule, MirovelCoreModule mirovelCoreModule, RequestModule requestModule) {
        this.mirovelCoreModule = mirovelCoreModule;
        this.myPageRequestModule = myPageRequestModule;
        this.requestModule = requestModule;
    }

    /**
     * Callers chain the module setters on the returned Builder and then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the symbol list for the MyPageRequestImpl constructor, letting MyPageRequestModule
     * derive it from the current user property; it runs once per get().
     */
    private SymbolDataItemList symbolDataItemList() {
        return MyPageRequestModule_ProvidesSymbolItemListFactory.providesSymbolItemList(myPageRequestModule, MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule));
    }

    /**
     * Works in two phases: constructor injection through MyPageRequestImpl_Factory with the user
     * property, portal property, symbol list and portfolio license list handler, then member
     * injection. The object is fully populated only after both phases.
     */
    @Override
    public MyPageRequestImpl get() {
        // The user property is requested three times: here, for the symbol list, and again during
        // injection. Whether these are one object depends on MirovelCoreModule.
        MyPageRequestImpl instance = MyPageRequestImpl_Factory.newInstance(MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule), MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule), symbolDataItemList(), MyPageRequestModule_ProvidePortfolioLicenseListHandlerFactory.providePortfolioLicenseListHandler(myPageRequestModule));
        return injectMyPageRequestImpl(instance);
    }

    /**
     * Sets the network members declared on RequestBase and the property and storage members
     * declared on MirovelRequest, pulling each value fresh from its module, and returns the same
     * instance it received.
     */
    private MyPageRequestImpl injectMyPageRequestImpl(MyPageRequestImpl instance) {
        // RequestBase members are filled in before the MirovelRequest members.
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
     * Holds the modules until build(). Each setter rejects null at once with a
     * NullPointerException from Preconditions.checkNotNull, so a null module never reaches the
     * component.
     */
    public static final class Builder {
        private MyPageRequestModule myPageRequestModule;
        private MirovelCoreModule mirovelCoreModule;
        private RequestModule requestModule;

        private Builder() {
        }

        public Builder myPageRequestModule(MyPageRequestModule myPageRequestModule) {
            this.myPageRequestModule = Preconditions.checkNotNull(myPageRequestModule);
            return this;
        }

        public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
            this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
            return this;
        }

        public Builder requestModule(RequestModule requestModule) {
            this.requestModule = Preconditions.checkNotNull(requestModule);
            return this;
        }

        public MyPageRequestComponent build() {
            // Only MirovelCoreModule is required. The other two modules fall back to new default
            // instances.
            if (myPageRequestModule == null) {
                // The default is stored on the builder before the core module check, so it stays
                // assigned even when that check throws.
                this.myPageRequestModule = new MyPageRequestModule();
            }
            // Throws IllegalStateException when mirovelCoreModule() was never called.
            Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
            if (requestModule == null) {
                this.requestModule = new RequestModule();
            }
            // build() can be called more than once; each call returns a new component that shares
            // the same module objects.
            return new DaggerMyPageRequestComponent(myPageRequestModule, mirovelCoreModule, requestModule);
        }
    }
}
