/*
 * Pairs a symbol with a closing value, which is either read from the c field of a JSON object or
 * set to 0 by createEmpty.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.configuration.model.Symbol;

import org.json.JSONException;
import org.json.JSONObject;

public class ExtraSymbolData {
    private Symbol symbol;
    private Double close;

    public ExtraSymbolData(Symbol symbol, Double close) {
        this.symbol = symbol;
        this.close = close;
    }

    public static ExtraSymbolData createFromJSON(Symbol symbol, JSONObject jsonObject) throws JSONException {
        // getDouble throws JSONException when c is absent or not numeric, so callers decide
        // whether to fall back to createEmpty.
        return new ExtraSymbolData(symbol, jsonObject.getDouble("c"));
    }

    public static ExtraSymbolData createEmpty(Symbol symbol) {
        return new ExtraSymbolData(symbol, 0D);
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public Double getClose() {
        return close;
    }

    @Override
    public String toString() {
        return "";
    }
}
