/*
 * Creates a TechnicalAnalysisRequest by a plain constructor call, and the component injects its
 * fields afterwards.
 */
package com.mirovel.android.core.modulesportal.chart.request;

import com.mirovel.android.core.configuration.model.Symbol;

import dagger.internal.Factory;

public final class TechnicalAnalysisRequest_Factory {
    public static TechnicalAnalysisRequest newInstance(Symbol symbol) {
        return new TechnicalAnalysisRequest(symbol);
    }
}
