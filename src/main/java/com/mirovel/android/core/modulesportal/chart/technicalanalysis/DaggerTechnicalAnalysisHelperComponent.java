/*
 * Assembles a TechnicalAnalysisHelper from two module objects. The builder collects a
 * MirovelCoreModule and a TechnicalAnalysisHelperModule, build() rejects a missing one, and get()
 * pulls each of the eight constructor arguments through the static provide methods of the factory
 * classes. Five arguments come from the technical-analysis module and three from the core module.
 * Each technical-analysis provide call also rejects a null value, so a bad module surfaces as an
 * exception from get() instead of a half-built helper.
 */
package com.mirovel.android.core.modulesportal.chart.technicalanalysis;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSymbolPropertyFactory;

import dagger.internal.Preconditions;

/**
 * Builds TechnicalAnalysisHelper instances from MirovelCoreModule and TechnicalAnalysisHelperModule
 * providers. Nothing is cached: every get() call asks both modules again.
 */
public final class DaggerTechnicalAnalysisHelperComponent implements TechnicalAnalysisHelperComponent {
    private final TechnicalAnalysisHelperModule technicalAnalysisHelperModule;
    private final MirovelCoreModule mirovelCoreModule;

    private DaggerTechnicalAnalysisHelperComponent(MirovelCoreModule mirovelCoreModule,
                                                   TechnicalAnalysisHelperModule technicalAnalysisHelperModule) {
        this.technicalAnalysisHelperModule = technicalAnalysisHelperModule;
        this.mirovelCoreModule = mirovelCoreModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public TechnicalAnalysisHelper get() {
        // Arguments are evaluated left to right, so the properties and request providers each run
        // once here. The helper then hands the properties it received to that same request.
        return new TechnicalAnalysisHelper(
                TechnicalAnalysisHelperModule_ProvideSymbolFactory.provideSymbol(technicalAnalysisHelperModule),
                TechnicalAnalysisHelperModule_ProvideTechnicalAnalysisPropertiesFactory.provideTechnicalAnalysisProperties(technicalAnalysisHelperModule),
                MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule),
                TechnicalAnalysisHelperModule_ProvideTechnicalAnalysisRequestFactory.provideTechnicalAnalysisRequest(technicalAnalysisHelperModule),
                TechnicalAnalysisHelperModule_ProvideTechnicalAnalysisCallbackFactory.provideTechnicalAnalysisCallback(technicalAnalysisHelperModule),
                MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule),
                MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule),
                TechnicalAnalysisHelperModule_ProvideModulePermissionTechnicalAnalysisFactory.provideModulePermissionTechnicalAnalysis(technicalAnalysisHelperModule));
    }

    public static final class Builder {
        private MirovelCoreModule mirovelCoreModule;
        private TechnicalAnalysisHelperModule technicalAnalysisHelperModule;

        private Builder() {
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the module class if its
         * setter was never called, so both setters must run before build().
         */
        public TechnicalAnalysisHelperComponent build() {
            Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
            Preconditions.checkBuilderRequirement(technicalAnalysisHelperModule, TechnicalAnalysisHelperModule.class);
            return new DaggerTechnicalAnalysisHelperComponent(mirovelCoreModule, technicalAnalysisHelperModule);
        }

        public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
            // A null module fails immediately here with NullPointerException, not later at
            // build().
            this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
            return this;
        }

        public Builder technicalAnalysisHelperModule(TechnicalAnalysisHelperModule technicalAnalysisHelperModule) {
            this.technicalAnalysisHelperModule = Preconditions.checkNotNull(technicalAnalysisHelperModule);
            return this;
        }
    }
}
