/*
 * Describes one security's signal row: its resolved Symbol, exchange, market, group, a value, the
 * named SmartSignals from its cells, and counts of BUY and SELL signals among them. createFromJSON
 * parses a response object and builds each signal through SmartSignal.createFromJSON, tallying the
 * sums while filling the map. Only after that does it resolve the symbol through the given
 * SymbolProperty, returning null when no symbol matches.
 */
package com.mirovel.android.core.modulesportal.smartsignals.model;

import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.model.Symbol;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartSignalSecurity {

    protected Symbol symbol;
    protected String exchange;
    protected String market;
    protected String group;
    protected double value;
    protected Map<String, SmartSignal> smartSignalMap;
    protected int buySignalSum;
    protected int sellSignalSum;

    /**
     * Defaults for the instance the Parcelable reader creates before overwriting every field. Here
     * the map starts empty, not null.
     */
    protected SmartSignalSecurity() {
        symbol = Symbol.EMPTY;
        exchange = "";
        market = "";
        group = "";
        value = 0.0;
        smartSignalMap = new HashMap<>();
        buySignalSum = 0;
        sellSignalSum = 0;
    }

    protected SmartSignalSecurity(Symbol symbol, String exchange, String market, String group, double value, Map<String, SmartSignal> smartSignalMap, int buySignalSum, int sellSignalSum) {
        this.symbol = symbol;
        this.exchange = exchange;
        this.market = market;
        this.group = group;
        this.value = value;
        this.smartSignalMap = smartSignalMap;
        this.buySignalSum = buySignalSum;
        this.sellSignalSum = sellSignalSum;
    }

    public static SmartSignalSecurity create(Symbol symbol, String exchange, String market, String group, double value, Map<String, SmartSignal> smartSignalMap, int buySignalSum, int sellSignalSum) {

        return new SmartSignalSecurity(symbol, exchange, market, group, value, smartSignalMap, buySignalSum, sellSignalSum);
    }

    public static SmartSignalSecurity createFromJSON(JSONObject jsonObject, SymbolProperty symbolProperty) throws JSONException {

        // getJSONObject, getString, getDouble and getJSONArray throw JSONException when a key is
        // missing. So security with name, exchange, market and group, plus value and cells, are
        // all required.
        JSONObject security = jsonObject.getJSONObject("security");
        String symbolCode = security.getString("name");
        String exchange = security.getString("exchange");
        String market = security.getString("market");
        String group = security.getString("group");

        double value = jsonObject.getDouble("value");
        // A LinkedHashMap keeps the signals in the order their cells appear in the array.
        Map<String, SmartSignal> smartSignalMap = new LinkedHashMap<>();
        JSONArray smartSignalArray = jsonObject.getJSONArray("cells");
        int buySignalSum = 0;
        int sellSignalSum = 0;


        for (int i = 0; i < smartSignalArray.length(); i++) {
            JSONObject object = smartSignalArray.optJSONObject(i);
            // Array elements that are not JSON objects are skipped and counted in neither sum.
            if (object != null) {
                SmartSignal smartSignal = SmartSignal.createFromJSON(smartSignalArray.getJSONObject(i));
                // BOTH signals add to neither sum. The sums count cells, not map keys: two cells
                // named x, both marked buy, give buySignalSum 2 but one map entry, with the later
                // cell replacing the earlier.
                if (SmartSignalType.BUY.equals(smartSignal.getType())) {
                    buySignalSum += 1;
                } else if (SmartSignalType.SELL.equals(smartSignal.getType())) {
                    sellSignalSum += 1;
                }
                smartSignalMap.put(smartSignal.getName(), smartSignal);
            }
        }


        Symbol symbol = symbolProperty.searchSymbolWithCode(symbolCode);
        if (Symbol.isEmpty(symbol)) {
            // Callers must handle null here; all parsed signals are dropped when the name resolves
            // to an empty Symbol.
            return null;
        } else {
            return new SmartSignalSecurity(symbol, exchange, market, group, value, smartSignalMap, buySignalSum, sellSignalSum);
        }
    }

    public Symbol getSymbol() {

        return symbol;
    }

    public String getExchange() {

        return exchange;
    }

    public String getMarket() {

        return market;
    }

    public String getGroup() {

        return group;
    }

    public double getValue() {

        return value;
    }

    public Map<String, SmartSignal> getSmartSignalMap() {

        return smartSignalMap;
    }

    public int getBuySignalSum() {

        return buySignalSum;
    }

    public int getSellSignalSum() {

        return sellSignalSum;
    }
}
