package com.mirovel.android.core.utilities.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Type that serializes to and from a JSONObject; objectListToJSONArray nests its output as an
 * object.
 */
public interface JasonableObject {

    /**
     * @return json object
     * @throws JSONException JSONException
     */
    JSONObject toJSON() throws JSONException;

    /**
     * @param jsonObject json Object
     * @throws JSONException JSONException
     */
    void fromJSON(JSONObject jsonObject) throws JSONException;
}
