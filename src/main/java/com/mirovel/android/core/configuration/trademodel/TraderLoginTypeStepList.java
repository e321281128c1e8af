/*
 * A list of login steps that converts to and from a JSON array, each element going through
 * TraderLoginTypeStep's own JSON methods in array order.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.utilities.json.JasonableArray;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class TraderLoginTypeStepList extends ArrayList<TraderLoginTypeStep> implements JasonableArray {

    public static TraderLoginTypeStepList createFromJSON(JSONArray jsonArray) throws JSONException {
        TraderLoginTypeStepList list = new TraderLoginTypeStepList();
        list.fromJSON(jsonArray);
        return list;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Appends to whatever the list already holds without clearing it, so a second fromJSON on
        // the same list duplicates entries; every element must be a JSON object or getJSONObject
        // throws.
        for (int i = 0; i < jsonArray.length(); i++) {
            add(TraderLoginTypeStep.createFromJSON(jsonArray.getJSONObject(i)));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        final JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < size(); i++) {
            jsonArray.put(get(i).toJSON());
        }
        return jsonArray;
    }
}
