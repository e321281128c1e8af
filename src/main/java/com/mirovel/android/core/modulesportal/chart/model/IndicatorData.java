/*
 * Holds the computed values of one indicator as a map from result key to number. The map is either
 * parsed from a JSON object or filled with zeros for each result property of the indicator's type.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.utilities.collections.IndexProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IndicatorData {

    private Indicator indicator;
    private Map<String, Double> values;

    static {
        new IndexProvider<IndicatorData>() {};
    }

    private IndicatorData(Indicator indicator, Map<String, Double> value) {
        this.values = value;
        this.indicator = indicator;
    }

    public static IndicatorData createFromJSON(Indicator prefixIndicator, JSONObject jsonObject) throws JSONException {
        Map<String, Double> result = new HashMap<>();
        // Every key of the object is copied, including keys the indicator type does not list; a
        // non-numeric value throws JSONException and the partly built map is discarded.
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            double value = jsonObject.getDouble(key);
            result.put(key, value);
        }

        return new IndicatorData(prefixIndicator, result);
    }

    public static IndicatorData createEmpty(Indicator prefixIndicator) {
        Map<String, Double> result = new HashMap<>();
        // Uses the type's result properties as keys, so an empty result has one zero entry per
        // property, for example three for BOLLINGER and one for RSI.
        for (int i = 0; i < prefixIndicator.getType().getResultProperties().size(); i++) {
            result.put(prefixIndicator.getType().getResultProperties().get(i).getKey(), (double) 0);
        }

        return new IndicatorData(prefixIndicator, result);
    }

    public Indicator getIndicator() {
        return indicator;
    }

    public Map<String, Double> getValues() {
        return values;
    }

    @Override
    public String toString() {
        return "";
    }
}
