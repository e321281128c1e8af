/*
 * Exposes the symbol given at construction as the Symbol binding, so the detail request's
 * injection graph receives the caller's symbol.
 */
package com.mirovel.android.core.modulesportal.symboldetail.request;

import com.mirovel.android.core.configuration.model.Symbol;

import dagger.Module;
import dagger.Provides;

@Module
public class SymbolDetailRequestModule {

    private Symbol symbol;

    public SymbolDetailRequestModule(Symbol symbol) {
        this.symbol = symbol;
    }

    @Provides
    public Symbol providesSymbol() {
        return symbol;
    }
}
