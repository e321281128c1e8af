/*
 * Reads the symbol from the module and throws NullPointerException with a fixed message when it is
 * null, so no request is ever built with a null symbol.
 */
package com.mirovel.android.core.modulesportal.chart.request;

import com.mirovel.android.core.configuration.model.Symbol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TechnicalAnalysisRequestModule_ProvidesSymbolFactory {
    public static Symbol providesSymbol(TechnicalAnalysisRequestModule instance) {
        return Preconditions.checkNotNull(instance.providesSymbol(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
