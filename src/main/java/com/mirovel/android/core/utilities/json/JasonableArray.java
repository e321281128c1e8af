package com.mirovel.android.core.utilities.json;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Type that serializes to and from a JSONArray; objectListToJSONArray nests its output as an
 * array.
 */
public interface JasonableArray {

    /**
     * @throws JSONException JSONException
     */
    JSONArray toJSON() throws JSONException;

    /**
     * @param jsonArray json Array
     * @throws JSONException JSONException
     */
    void fromJSON(JSONArray jsonArray) throws JSONException;
}
