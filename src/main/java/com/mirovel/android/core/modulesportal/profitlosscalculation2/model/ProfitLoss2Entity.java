/*
 * A dated value for one Symbol, parsed from a JSON object in which the symbol comes from the
 * caller rather than from the JSON. Absent keys leave date and value at -1, and getters expose the
 * three fields read-only.
 */
package com.mirovel.android.core.modulesportal.profitlosscalculation2.model;

import com.mirovel.android.core.configuration.model.Symbol;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfitLoss2Entity {

    protected Symbol symbol;
    /**
     * The -1 defaults match the fallbacks used by createFromJSON.
     */
    protected long date = -1;
    protected double value = -1;

    public static ProfitLoss2Entity createFromJSON(Symbol symbol, JSONObject jsonObject) throws JSONException {
        ProfitLoss2Entity profitLoss2Entity = new ProfitLoss2Entity();
        profitLoss2Entity.symbol = symbol;
        // optLong returns -1 when "d" is missing or cannot be converted; value likewise falls back
        // to -1 when "c" is absent.
        profitLoss2Entity.date = jsonObject.optLong("d", -1);
        profitLoss2Entity.value = jsonObject.optDouble("c", -1);
        return profitLoss2Entity;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public long getDate() {
        return date;
    }

    public double getValue() {
        return value;
    }

}
