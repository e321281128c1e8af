/*
 * Adapts provideTechnicalAnalysisProperties to a Factory. Unlike the symbol and callback
 * factories, each call reaches TechnicalAnalysisProperties.create() again instead of returning a
 * stored value.
 */
package com.mirovel.android.core.modulesportal.chart.technicalanalysis;

import com.mirovel.android.core.modulesportal.chart.model.TechnicalAnalysisProperties;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TechnicalAnalysisHelperModule_ProvideTechnicalAnalysisPropertiesFactory implements Factory<TechnicalAnalysisProperties> {
    private final TechnicalAnalysisHelperModule module;

    public TechnicalAnalysisHelperModule_ProvideTechnicalAnalysisPropertiesFactory(TechnicalAnalysisHelperModule module) {
        this.module = module;
    }

    @Override
    public TechnicalAnalysisProperties get() {
        return provideTechnicalAnalysisProperties(module);
    }

    /**
     * The component calls this once per get(), so each helper works with the properties from one
     * create() call. Calling get() here twice would call create() twice.
     */
    public static TechnicalAnalysisProperties provideTechnicalAnalysisProperties(TechnicalAnalysisHelperModule module) {
        return Preconditions.checkNotNull(module.provideTechnicalAnalysisProperties(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
