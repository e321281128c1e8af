package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIOP validity types, all defined by the settings' JSON. EMPTY has an empty key, so
 * TradeFeatureType.isEmpty treats it as "no validity type".
 */
public class ViopValidityType extends TradeFeatureType {

    public static final ViopValidityType EMPTY = new ViopValidityType("", "", "");

    protected ViopValidityType() {
        super();
    }

    protected ViopValidityType(String id, String name, String key) {
        super(id, name, key);
    }

    public static ViopValidityType createFromJSON(JSONObject jsonObject) throws JSONException {
        ViopValidityType type = new ViopValidityType();
        type.fromJSON(jsonObject);
        return type;
    }
}
