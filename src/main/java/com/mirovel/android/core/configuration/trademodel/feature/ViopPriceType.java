package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIOP price types, all defined by the settings' JSON. EMPTY has an empty key, so
 * TradeFeatureType.isEmpty treats it as "no price type".
 */
public class ViopPriceType extends TradeFeatureType {

    public static final ViopPriceType EMPTY = new ViopPriceType("", "", "");

    protected ViopPriceType() {
        super();
    }

    protected ViopPriceType(String id, String name, String key) {
        super(id, name, key);
    }

    public static ViopPriceType createFromJSON(JSONObject jsonObject) throws JSONException {
        ViopPriceType type = new ViopPriceType();
        type.fromJSON(jsonObject);
        return type;
    }
}
