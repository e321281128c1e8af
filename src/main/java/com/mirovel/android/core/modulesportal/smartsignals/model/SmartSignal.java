/*
 * Holds one named signal with a numeric value and a BUY, SELL or BOTH type, built either directly
 * through create or from a JSON cell by createFromJSON.
 */
package com.mirovel.android.core.modulesportal.smartsignals.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartSignal {

    protected SmartSignalType type;
    protected double value;
    protected String name;

    /**
     * Defaults for the empty instance the Parcelable reader creates before filling its fields.
     */
    protected SmartSignal() {
        type = SmartSignalType.BOTH;
        value = 0.0;
        name = "";
    }

    protected SmartSignal(SmartSignalType type, double value, String name) {
        this.type = type;
        this.value = value;
        this.name = name;
    }

    public static SmartSignal create(SmartSignalType type, double value, String name) {

        return new SmartSignal(type, value, name);
    }

    public static SmartSignal createFromJSON(JSONObject jsonObject) throws JSONException {

        int buy = jsonObject.optInt("buy");
        int sell = jsonObject.optInt("sell");

        // buy takes precedence over sell: buy 1 and sell 3 gives BUY. With both missing or not
        // above zero, the type is BOTH.
        SmartSignalType type = (buy > 0 ? SmartSignalType.BUY : (sell > 0 ? SmartSignalType.SELL : SmartSignalType.BOTH));
        double value = jsonObject.optDouble("value", 0.0);
        String name = jsonObject.optString("name", "");

        return new SmartSignal(type, value, name);
    }


    public SmartSignalType getType() {

        return type;
    }

    public double getValue() {

        return value;
    }

    public String getName() {

        return name;
    }
}
