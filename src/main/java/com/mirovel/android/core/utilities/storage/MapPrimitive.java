/*
 * Keeps primitive values in a concurrent map and turns them to and from JSON for storage. toJSON
 * writes each value as a two-element array of its class's simple name and its text, and fromJSON
 * uses that name to parse the text back into the same wrapper type.
 */
package com.mirovel.android.core.utilities.storage;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stored primitives (Strings, Booleans and Numbers) by key, each written with its class so it
 * is read back as the same type.
 */
public class MapPrimitive extends JasonableObjectStringify {

    private final ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();

    private MapPrimitive() {
    }

    public static MapPrimitive createEmpty() {
        return new MapPrimitive();
    }

    /**
     * The class argument is not used. A null value removes the key, because ConcurrentHashMap does
     * not accept null values.
     */
    public <T> void put(Class<T> objectClass, String key, T value) {
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }

    public Object get(String key) {
        return map.get(key);
    }

    public void remove(String key) {
        map.remove(key);
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (String key : map.keySet()) {
            Object value = map.get(key);
            // A key that another thread removes between keySet and get gives null here, so it is
            // skipped.
            if (value == null) {
                continue;
            }
            // For example, the Integer 5 under key n is written as n: ["Integer", "5"].
            jsonObject.put(key, new JSONArray().put(value.getClass().getSimpleName()).put(String.valueOf(value)));
        }
        return jsonObject;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // Entries are added to what the map already holds, so keys that are missing from the JSON
        // stay in the map.
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONArray entry = jsonObject.getJSONArray(key);
            String value = entry.getString(1);
            switch (entry.getString(0)) {
                case "Boolean": map.put(key, Boolean.valueOf(value)); break;
                case "Integer": map.put(key, Integer.valueOf(value)); break;
                case "Long": map.put(key, Long.valueOf(value)); break;
                case "Float": map.put(key, Float.valueOf(value)); break;
                case "Double": map.put(key, Double.valueOf(value)); break;
                case "Short": map.put(key, Short.valueOf(value)); break;
                case "Byte": map.put(key, Byte.valueOf(value)); break;
                // Any other name, such as String, keeps the text as a String. A malformed number
                // throws NumberFormatException.
                default: map.put(key, value);
            }
        }
    }
}
