/*
 * String-to-string map of extra status values that converts to and from a JSONObject for storage.
 */
package com.mirovel.android.core.modulesportal.checkstatus.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckStatusExtras extends JasonableObjectStringify {

    private Map<String, String> extrasMap;

    /**
     * Private, so createEmpty is the only way to get an instance, and every instance starts with
     * an empty map.
     */
    private CheckStatusExtras() {
        this.extrasMap = new HashMap<>();
    }

    public static CheckStatusExtras createEmpty() {
        return new CheckStatusExtras();
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // Merges into the existing map without clearing it: a key already present is overwritten,
        // and other keys remain.
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            extrasMap.put(key, jsonObject.getString(key));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // Key order in the output follows HashMap iteration, not insertion order.
        for (Map.Entry<String, String> entry : extrasMap.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue());
        }
        return jsonObject;
    }

    public void put(String key, String value) {
        extrasMap.put(key, value);
    }
}
