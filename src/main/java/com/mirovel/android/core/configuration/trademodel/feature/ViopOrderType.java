package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIOP order types, all defined by the settings' JSON. EMPTY has an empty key, so
 * TradeFeatureType.isEmpty treats it as "no order type".
 */
public class ViopOrderType extends TradeFeatureType {

    public static final ViopOrderType EMPTY = new ViopOrderType("", "", "");

    protected ViopOrderType() {
        super();
    }

    protected ViopOrderType(String id, String name, String key) {
        super(id, name, key);
    }

    public static ViopOrderType createFromJSON(JSONObject jsonObject) throws JSONException {
        ViopOrderType type = new ViopOrderType();
        type.fromJSON(jsonObject);
        return type;
    }
}
