/*
 * Ordered list of TraderDefinitionBasic entries built from a JSON array. It can be stored as a
 * JSON array string through Stringify and reloaded from that string.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.json.JasonableArray;
import com.mirovel.android.core.utilities.storage.Stringify;
import com.mirovel.android.core.utilities.storage.StringifyData;
import com.mirovel.android.core.utilities.storage.StringifyType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TraderDefinitionBasicList implements JasonableArray, Stringify {

    /**
     * Starts as a DefaultArrayList given the EMPTY entry; fromJSON replaces it with a plain
     * ArrayList.
     */
    private List<TraderDefinitionBasic> traderDefinitionList = new DefaultArrayList<>(TraderDefinitionBasic.EMPTY);

    private TraderDefinitionBasicList() {
    }

    public static TraderDefinitionBasicList createFromJSON(final JSONArray jsonArray) throws JSONException {
        TraderDefinitionBasicList traderDefinitionList = new TraderDefinitionBasicList();

        traderDefinitionList.fromJSON(jsonArray);

        return traderDefinitionList;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Each call discards the previous entries, so reloading replaces the list rather than
        // appending to it.
        this.traderDefinitionList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {

            // Only the first element (i == 0) is built with applyDevMode true. For a three-broker
            // array, only index 0 can have its id or web login URL replaced in a debug build.
            this.traderDefinitionList.add(TraderDefinitionBasic.createFromJSON(jsonArray.getJSONObject(i), (i == 0)));
        }

    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray json = new JSONArray();

        for (int i = 0; i < traderDefinitionList.size(); i++) {
            json.put(traderDefinitionList.get(i).toJSON());
        }

        return json;
    }

    @Override
    public void readFromStringify(StringifyData stringifyData) throws Exception {
        // The reload goes through fromJSON, so the debug overrides are applied again to the first
        // entry.
        fromJSON(new JSONArray(stringifyData.getData()));
    }

    @Override
    public StringifyData writeToStringify() throws Exception {
        // Serializes through toJSON and tags the string as a JSON array, which readFromStringify
        // parses back with new JSONArray.
        return StringifyData.create(StringifyType.JSON_ARRAY, 0, toJSON().toString());
    }
}
