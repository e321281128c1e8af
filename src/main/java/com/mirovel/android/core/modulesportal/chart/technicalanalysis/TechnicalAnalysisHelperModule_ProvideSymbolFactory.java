/*
 * Adapts TechnicalAnalysisHelperModule.provideSymbol to a Factory. get() and the static method
 * return the same stored symbol.
 */
package com.mirovel.android.core.modulesportal.chart.technicalanalysis;

import com.mirovel.android.core.configuration.model.Symbol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TechnicalAnalysisHelperModule_ProvideSymbolFactory implements Factory<Symbol> {
    private final TechnicalAnalysisHelperModule module;

    public TechnicalAnalysisHelperModule_ProvideSymbolFactory(TechnicalAnalysisHelperModule module) {
        this.module = module;
    }

    @Override
    public Symbol get() {
        return provideSymbol(module);
    }

    /**
     * A null symbol in the module throws NullPointerException here, so the component's get() never
     * builds a helper with it.
     */
    public static Symbol provideSymbol(TechnicalAnalysisHelperModule module) {
        return Preconditions.checkNotNull(module.provideSymbol(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
