/*
 * Base for a configurable trade option holding three strings, id, name and key, which both
 * constructors set. In JSON the id is stored under "sid". fromJSON forwards to updateFromJSON,
 * which TradeFeatureTypeDefinition also calls to refresh a known type in place.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import com.mirovel.android.core.utilities.json.JasonableObject;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TradeFeatureType implements JasonableObject {

    protected String id;
    protected String name;
    protected String key;

    protected TradeFeatureType() {
        this.id = "";
        this.name = "";
        this.key = "";
    }

    protected TradeFeatureType(String id, String name, String key) {
        this.id = id;
        this.name = name;
        this.key = key;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        this.updateFromJSON(jsonObject);
    }

    public void updateFromJSON(JSONObject jsonObject) throws JSONException {
        // optString yields "" for a missing key, so an absent field overwrites the earlier value
        // with an empty string rather than keeping it.
        this.id = jsonObject.optString("sid");
        this.name = jsonObject.optString("name");
        this.key = jsonObject.optString("key");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject().put("sid", id).put("name", name).put("key", key);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public static boolean isEmpty(TradeFeatureType tradeFeatureType) {
        // Emptiness goes by key alone: a type with id "LMT" but key "" still counts as empty.
        return tradeFeatureType == null || tradeFeatureType.getKey() == null || tradeFeatureType.getKey().length() == 0;
    }

    @Override
    public boolean equals(Object o) {
        // Two types are equal when their ids match, whatever their name, key or subclass.
        if (o instanceof TradeFeatureType) {
            return id.equals(((TradeFeatureType) o).getId());
        } else {
            return super.equals(o);
        }
    }
}
