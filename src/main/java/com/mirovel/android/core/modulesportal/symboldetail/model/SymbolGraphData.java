package com.mirovel.android.core.modulesportal.symboldetail.model;

import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One point of the symbol detail line graph, from an element of the intraday history response:
 * "d" (unix time in milliseconds) and "c" (close), the fields SymbolGraphOptions.GraphType.LINE
 * asks for. Both are required; a missing one throws JSONException.
 */
public class SymbolGraphData {

    private FDate date;
    private double close;

    private SymbolGraphData(FDate date, double close) {
        this.date = date;
        this.close = close;
    }

    public static SymbolGraphData createFromJSON(JSONObject jsonObject) throws JSONException {
        return new SymbolGraphData(DateUtilities.fromUnixTime(jsonObject.getLong("d")), jsonObject.getDouble("c"));
    }

    public FDate getDate() {
        return date;
    }

    public double getClose() {
        return close;
    }

    @Override
    public String toString() {
        return "";
    }
}
