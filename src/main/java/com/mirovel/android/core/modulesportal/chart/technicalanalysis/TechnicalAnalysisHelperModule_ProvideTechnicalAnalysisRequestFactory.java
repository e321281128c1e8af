/*
 * Adapts provideTechnicalAnalysisRequest to a Factory. Each call asks the module to create a
 * TechnicalAnalysisRequest for its stored symbol.
 */
package com.mirovel.android.core.modulesportal.chart.technicalanalysis;

import com.mirovel.android.core.modulesportal.chart.request.TechnicalAnalysisRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TechnicalAnalysisHelperModule_ProvideTechnicalAnalysisRequestFactory implements Factory<TechnicalAnalysisRequest> {
    private final TechnicalAnalysisHelperModule module;

    public TechnicalAnalysisHelperModule_ProvideTechnicalAnalysisRequestFactory(TechnicalAnalysisHelperModule module) {
        this.module = module;
    }

    @Override
    public TechnicalAnalysisRequest get() {
        return provideTechnicalAnalysisRequest(module);
    }

    /**
     * The request returned here is the one the helper later cancels and re-executes in request().
     * A null from create() throws NullPointerException with this message.
     */
    public static TechnicalAnalysisRequest provideTechnicalAnalysisRequest(TechnicalAnalysisHelperModule module) {
        return Preconditions.checkNotNull(module.provideTechnicalAnalysisRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
