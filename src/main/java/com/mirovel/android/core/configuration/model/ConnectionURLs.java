/*
 * Keeps a string-to-string map of named connection URLs that is filled from a JSON object's keys,
 * changed through set, and written back as a JSON object.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionURLs extends JasonableObjectStringify {

    private Map<String, String> urlMap;

    protected ConnectionURLs() {

        urlMap = new HashMap<>();
    }


    public static ConnectionURLs create() {

        return new ConnectionURLs();
    }

    public static ConnectionURLs createFromJSON(JSONObject json) throws JSONException {
        ConnectionURLs result = new ConnectionURLs();
        result.fromJSON(json);
        return result;
    }

    /**
     * Adds onto the existing map, so a key already present is overwritten and other keys are kept.
     * Values go through optString with an empty-string fallback.
     */
    @Override
    public void fromJSON(JSONObject json) throws JSONException {

        Iterator<String> keys = json.keys();

        while (keys.hasNext()) {

            String key = keys.next();
            String value = json.optString(key, "");

            urlMap.put(key, value);
        }
    }


    //region Public Methods
    public String get(String key) {
        // Returns an empty string for an absent key. Use contains to tell a missing key from one
        // stored as empty.
        String value = urlMap.get(key);
        return value == null ? "" : value;
    }

    /**
     * Returns this so calls can be chained.
     */
    public ConnectionURLs set(String key, String value) {
        urlMap.put(key, value);
        return this;
    }

    public boolean contains(String key) {
        return urlMap.containsKey(key);
    }

    //endregion

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject(urlMap);
    }

    public boolean isEmpty() {
        return urlMap.isEmpty();
    }

    @Override
    public String toString() {
        return "";
    }
}
