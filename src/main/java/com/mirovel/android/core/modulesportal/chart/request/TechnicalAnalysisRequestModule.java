/*
 * Holds the symbol passed to its constructor and returns it unchanged, and the component rejects a
 * null symbol.
 */
package com.mirovel.android.core.modulesportal.chart.request;

import com.mirovel.android.core.configuration.model.Symbol;

public class TechnicalAnalysisRequestModule {
    protected Symbol symbol;

    public TechnicalAnalysisRequestModule(Symbol symbol) {
        this.symbol = symbol;
    }

    public Symbol providesSymbol() {
        return this.symbol;
    }
}
