/*
 * Converts lists to JSON arrays by letting each element serialize itself, and deep-merges one JSON
 * object into another in place, returning the mutated target.
 */
package com.mirovel.android.core.utilities.json;

import com.mirovel.android.core.utilities.object.ObjectUtilities;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtilities {

    public static JSONArray objectListToJSONArray(List<?> list) throws JSONException {
        JSONArray array;
        Object value;
        array = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            value = list.get(i);
            // Primitive-like values go in unchanged and Jasonable types contribute their own
            // toJSON output. Any other element aborts the whole conversion with an exception, and
            // so does a null element, through getClass.
            if (ObjectUtilities.isPrimitive(value.getClass())) {
                array.put(value);
            } else if (value instanceof JasonableArray) {
                array.put(((JasonableArray) value).toJSON());
            } else if (value instanceof JasonableObject) {
                array.put(((JasonableObject) value).toJSON());
            } else {
                throw new IllegalArgumentException("Object must be primitive or JasonableObject or JasonableArray");
            }
        }
        return array;
    }

    public static JSONObject mergeJSONObjects(JSONObject toObject, JSONObject fromObject) throws JSONException {
        Iterator iterator;
        iterator = fromObject.keys();
        String key;
        Object value;
        while (iterator.hasNext()) {
            key = (String) iterator.next();
            value = fromObject.get(key);
            if (value != null) {
                // The merge recurses only when both sides hold a JSONObject under the same key;
                // any other value from fromObject replaces the old one. For example, merging
                // {"a":{"y":2},"b":[3]} into {"a":{"x":1},"b":1} gives
                // {"a":{"x":1,"y":2},"b":[3]}.
                if (toObject.has(key) && toObject.get(key) instanceof JSONObject && value instanceof JSONObject) {
                    mergeJSONObjects(toObject.getJSONObject(key), fromObject.getJSONObject(key));
                } else {
                    toObject.put(key, value);
                }
            }
        }
        return toObject;
    }

}
