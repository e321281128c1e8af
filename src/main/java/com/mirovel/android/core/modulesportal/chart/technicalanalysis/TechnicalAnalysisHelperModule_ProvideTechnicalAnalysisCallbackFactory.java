/*
 * Adapts provideTechnicalAnalysisCallback to a Factory. The caller's callback is returned
 * unchanged through either get() or the static method.
 */
package com.mirovel.android.core.modulesportal.chart.technicalanalysis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TechnicalAnalysisHelperModule_ProvideTechnicalAnalysisCallbackFactory implements Factory<TechnicalAnalysisCallback> {
    private final TechnicalAnalysisHelperModule module;

    public TechnicalAnalysisHelperModule_ProvideTechnicalAnalysisCallbackFactory(TechnicalAnalysisHelperModule module) {
        this.module = module;
    }

    @Override
    public TechnicalAnalysisCallback get() {
        return provideTechnicalAnalysisCallback(module);
    }

    /**
     * Rejecting null here stops construction, instead of leaving a null that the helper's inner
     * callback would dereference on the first request event.
     */
    public static TechnicalAnalysisCallback provideTechnicalAnalysisCallback(TechnicalAnalysisHelperModule module) {
        return Preconditions.checkNotNull(module.provideTechnicalAnalysisCallback(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
