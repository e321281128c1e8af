/*
 * A flat map of string keys to string messages, filled from a JSON object and written back as one,
 * with Stringify storing that JSON text as a JSON_OBJECT record.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.json.JasonableObject;
import com.mirovel.android.core.utilities.storage.Stringify;
import com.mirovel.android.core.utilities.storage.StringifyData;
import com.mirovel.android.core.utilities.storage.StringifyType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WarningMap implements Stringify, JasonableObject {

    private Map<String, String> warningMap = new HashMap<>();

    private WarningMap() {
    }

    public static WarningMap createFromJSON(JSONObject jsonObject) throws JSONException {
        WarningMap warningMap = new WarningMap();
        warningMap.fromJSON(jsonObject);
        return warningMap;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            warningMap.put(key, jsonObject.optString(key));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, String> entry : warningMap.entrySet()) {
            jsonObject.put(entry.getKey(), entry.getValue());
        }
        return jsonObject;
    }

    @Override
    public void readFromStringify(StringifyData stringifyData) throws Exception {
        fromJSON(new JSONObject(stringifyData.getData()));
    }

    @Override
    public StringifyData writeToStringify() throws Exception {
        return StringifyData.create(StringifyType.JSON_OBJECT, 0, toJSON().toString());
    }
}
