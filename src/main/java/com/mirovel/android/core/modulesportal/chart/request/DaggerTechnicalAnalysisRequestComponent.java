/*
 * Assembles a TechnicalAnalysisRequest from three modules. The Builder collects the modules and
 * checks them, and build() passes them to the private constructor. Each get() call then creates a
 * new request for the module's symbol and fills its inherited fields from providers on
 * MirovelCoreModule and RequestModule. The component caches nothing, so every get() calls each
 * provider method again, and whether two requests share objects depends on what those providers
 * return.
 */
package com.mirovel.android.core.modulesportal.chart.request;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideAppInfoFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideOkHttpClientFactoryFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSessionDataManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideStorageManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSymbolPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideTradeUserPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideURLPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;
import com.mirovel.android.core.base.MirovelRequestMultiple_MembersInjector;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideMobileServerInputFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideRequestCallbackFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideSslPropertyFactory;
import com.mirovel.android.core.utilities.request.RequestModule_ProvideTradeServerInputFactory;
import com.mirovel.android.core.utilities.request.multiple.RequestBaseMultiple_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTechnicalAnalysisRequestComponent implements TechnicalAnalysisRequestComponent {
    /**
     * The three modules are fixed at construction and read again on every get() call.
     */
    private final TechnicalAnalysisRequestModule technicalAnalysisRequestModule;

    private final MirovelCoreModule mirovelCoreModule;

    private final RequestModule requestModule;

    /**
     * Private, so the only way to create the component is Builder.build(), after its module checks
     * have passed.
     */
    private DaggerTechnicalAnalysisRequestComponent(MirovelCoreModule mirovelCoreModuleParam, RequestModule requestModuleParam, TechnicalAnalysisRequestModule technicalAnalysisRequestModuleParam) {

        this.technicalAnalysisRequestModule = technicalAnalysisRequestModuleParam;
        this.mirovelCoreModule = mirovelCoreModuleParam;
        this.requestModule = requestModuleParam;

    }

    /**
     * Each call returns a new, empty Builder, so the component never shares module settings
     * between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public TechnicalAnalysisRequest get() {
        // The symbol passes through the provider factory, which rejects null, so a missing symbol
        // fails here before any field is injected.
        TechnicalAnalysisRequest result = TechnicalAnalysisRequest_Factory.newInstance(TechnicalAnalysisRequestModule_ProvidesSymbolFactory.providesSymbol(technicalAnalysisRequestModule));
        injectTechnicalAnalysisRequest(result);
        return result;
    }

    /**
     * RequestBaseMultiple fields are set before MirovelRequestMultiple fields. Every field is
     * filled before get() returns, so callers never receive a partly injected request.
     */
    private TechnicalAnalysisRequest injectTechnicalAnalysisRequest(TechnicalAnalysisRequest instance) {
        // The HTTP client factory comes from the core module, while the server inputs, SSL
        // property and request callback that follow come from RequestModule.
        RequestBaseMultiple_MembersInjector.injectOkHttpClientFactory(instance,
                MirovelCoreModule_ProvideOkHttpClientFactoryFactory.provideOkHttpClientFactory(mirovelCoreModule));
        RequestBaseMultiple_MembersInjector.injectMobileServerInput(instance,
                RequestModule_ProvideMobileServerInputFactory.provideMobileServerInput(requestModule));
        RequestBaseMultiple_MembersInjector.injectTradeServerInput(instance,
                RequestModule_ProvideTradeServerInputFactory.provideTradeServerInput(requestModule));
        RequestBaseMultiple_MembersInjector.injectSslProperty(instance,
                RequestModule_ProvideSslPropertyFactory.provideSslProperty(requestModule));
        RequestBaseMultiple_MembersInjector.injectRequestCallback(instance,
                RequestModule_ProvideRequestCallbackFactory.provideRequestCallback(requestModule));
        // From here on, every MirovelRequestMultiple field is taken from the core module.
        MirovelRequestMultiple_MembersInjector.injectAppInfo(instance,
                MirovelCoreModule_ProvideAppInfoFactory.provideAppInfo(mirovelCoreModule));
        MirovelRequestMultiple_MembersInjector.injectUrlProperty(instance,
                MirovelCoreModule_ProvideURLPropertyFactory.provideURLProperty(mirovelCoreModule));
        MirovelRequestMultiple_MembersInjector.injectUserProperty(instance,
                MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule));
        MirovelRequestMultiple_MembersInjector.injectTradeUserProperty(instance,
                MirovelCoreModule_ProvideTradeUserPropertyFactory.provideTradeUserProperty(mirovelCoreModule));
        MirovelRequestMultiple_MembersInjector.injectPortalProperty(instance,
                MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
        MirovelRequestMultiple_MembersInjector.injectSymbolProperty(instance,
                MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
        MirovelRequestMultiple_MembersInjector.injectStorageManager(instance,
                MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(mirovelCoreModule));
        MirovelRequestMultiple_MembersInjector.injectSessionDataManager(instance,
                MirovelCoreModule_ProvideSessionDataManagerFactory.provideSessionDataManager(mirovelCoreModule));
        return instance;
    }

    /**
     * Each setter rejects null at once through Dagger's Preconditions.checkNotNull, so a module is
     * null at build() only if its setter was never called.
     */
    public static final class Builder {
        private MirovelCoreModule mirovelCoreModule;

        private RequestModule requestModule;

        private TechnicalAnalysisRequestModule technicalAnalysisRequestModule;

        private Builder() {
        }

        public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
            this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
            return this;
        }

        public Builder requestModule(RequestModule requestModule) {
            this.requestModule = Preconditions.checkNotNull(requestModule);
            return this;
        }

        public Builder technicalAnalysisRequestModule(TechnicalAnalysisRequestModule technicalAnalysisRequestModule) {
            this.technicalAnalysisRequestModule = Preconditions.checkNotNull(technicalAnalysisRequestModule);
            return this;
        }

        /**
         * MirovelCoreModule and TechnicalAnalysisRequestModule are required, and a missing one
         * throws IllegalStateException naming its class. RequestModule is optional.
         */
        public TechnicalAnalysisRequestComponent build() {
            // The core module is checked first, so when both required modules are missing the
            // exception names MirovelCoreModule.
            if (mirovelCoreModule == null) {
                throw new IllegalStateException(MirovelCoreModule.class.getCanonicalName() + " must be set");
            }

            // The default is written back into the builder, so calling build() again on the same
            // builder reuses that RequestModule instance rather than creating another one.
            if (requestModule == null) {
                this.requestModule = new RequestModule();
            }

            if (technicalAnalysisRequestModule == null) {
                throw new IllegalStateException(TechnicalAnalysisRequestModule.class.getCanonicalName() + " must be set");
            }
            // Each build() returns a new component, even when it is built from the same modules.
            return new DaggerTechnicalAnalysisRequestComponent(mirovelCoreModule, requestModule, technicalAnalysisRequestModule);
        }
    }
}
