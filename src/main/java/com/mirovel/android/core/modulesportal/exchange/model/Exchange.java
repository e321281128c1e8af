/*
 * Holds one exchange quote read from the short JSON keys "cod", "fir", "sec" and "las".
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Exchange {

    protected String symbolCode = "";
    protected String firstExchange = "";
    protected String secondExchange = "";
    protected double lastValue = 0;

    protected Exchange() {

    }

    public static Exchange createEmpty() {

        return new Exchange();
    }

    public static Exchange createFromJSON(JSONObject json) throws JSONException {

        final Exchange exchange = Exchange.createEmpty();

        // optString without a default returns "" for a missing key. optDouble without a default
        // returns NaN, though, so a quote lacking "las" ends up with NaN rather than the field's
        // initial 0.
        exchange.symbolCode = json.optString("cod");
        exchange.firstExchange = json.optString("fir");
        exchange.secondExchange = json.optString("sec");
        exchange.lastValue = json.optDouble("las");

        return exchange;
    }

    public String getSymbolCode() {
        return symbolCode;
    }

    public String getFirstExchange() {
        return firstExchange;
    }

    public String getSecondExchange() {
        return secondExchange;
    }

    public double getLastValue() {
        return lastValue;
    }
}
