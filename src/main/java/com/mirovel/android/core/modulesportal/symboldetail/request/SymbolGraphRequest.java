/*
 * Contract for an intraday graph request. On top of the general Request operations, callers set
 * the result callback and the graph options and supply the symbol.
 */
package com.mirovel.android.core.modulesportal.symboldetail.request;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphOptions;
import com.mirovel.android.core.utilities.request.Request;

public interface SymbolGraphRequest extends Request {
    void setSymbolGraphRequestCallback(SymbolGraphRequestCallback callback);
    void setSymbolGraphOptions(SymbolGraphOptions symbolGraphOptions);
    void updateSymbol(Symbol symbol);
}
