package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIOP condition types, all defined by the settings' JSON. EMPTY has an empty key, so
 * TradeFeatureType.isEmpty treats it as "no condition type".
 */
public class ViopConditionType extends TradeFeatureType {

    public static final ViopConditionType EMPTY = new ViopConditionType("", "", "");

    protected ViopConditionType() {
        super();
    }

    protected ViopConditionType(String id, String name, String key) {
        super(id, name, key);
    }

    public static ViopConditionType createFromJSON(JSONObject jsonObject) throws JSONException {
        ViopConditionType type = new ViopConditionType();
        type.fromJSON(jsonObject);
        return type;
    }
}
