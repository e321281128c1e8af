/*
 * Wraps an ordered list of ConverterDefinition entries, each one element of a JSON array, and
 * converts the whole list to and from that array; instances are built only through createFromJSON.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ConverterDefinitionList extends JasonableArrayStringify {

    private List<ConverterDefinition> list = new ArrayList<>();

    private ConverterDefinitionList() {

    }

    public static ConverterDefinitionList createFromJSON(JSONArray jsonArray) throws JSONException {
        ConverterDefinitionList converterDefinitionList = new ConverterDefinitionList();
        converterDefinitionList.fromJSON(jsonArray);
        return converterDefinitionList;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Clearing first makes fromJSON replace the contents instead of appending, so a second
        // call on the same instance does not duplicate entries.
        list.clear();

        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws when an element is not an object, and one bad element stops the
            // load with the entries parsed so far left in the list.
            list.add(ConverterDefinition.createFromJSON(jsonArray.getJSONObject(i)));
        }
    }


    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();

        // List order is kept, so array positions survive a round trip.
        for (ConverterDefinition definition : list) {
            jsonArray.put(definition.toJSON());
        }

        return jsonArray;
    }

}
