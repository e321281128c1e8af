/*
 * Describes a set of column field definitions together with the market ids they apply to, read
 * from and written to JSON. It can be built from an object holding "market" and "columns" arrays,
 * or from a bare array of column objects that carries no markets. PortalColumnDefinitionList calls
 * isContainsMarket to pick the definition for a market id.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.collections.IndexedList;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class PortalColumnDefinition extends JasonableObjectStringify {
    /**
     * Shared instance with no markets and no columns. PortalColumnDefinitionList returns it when
     * no entry matches a market id.
     */
    public static PortalColumnDefinition EMPTY = createEmpty();

    private List<String> marketIdList = new DefaultArrayList<>("");
    private IndexedList<FieldDefinition> columnDefinitionList = new IndexedList<>(FieldDefinition.EMPTY);

    public static PortalColumnDefinition createEmpty() {
        return new PortalColumnDefinition();
    }

    public static PortalColumnDefinition createFromJSON(JSONObject jsonObject) throws JSONException {
        PortalColumnDefinition portalColumnDefinition = new PortalColumnDefinition();
        portalColumnDefinition.fromJSON(jsonObject);
        return portalColumnDefinition;
    }


    public static PortalColumnDefinition createFromJSON(JSONArray jsonArray) throws JSONException {
        PortalColumnDefinition portalColumnDefinition = new PortalColumnDefinition();
        portalColumnDefinition.fromJSONArray(jsonArray);
        return portalColumnDefinition;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // Both lists are cleared first, so each call replaces the whole content instead of
        // appending. A missing key leaves that list empty.
        marketIdList.clear();
        columnDefinitionList.clear();
        if (jsonObject.has("market")) {
            final JSONArray marketArray = jsonObject.getJSONArray("market");
            for (int i = 0; i < marketArray.length(); i++)
                marketIdList.add(marketArray.getString(i));
        }
        if (jsonObject.has("columns")) {
            final JSONArray columnArray = jsonObject.getJSONArray("columns");

            for (int i = 0; i < columnArray.length(); i++)
                columnDefinitionList.add(FieldDefinition.createFromJSON(columnArray.getJSONObject(i)));

        }
    }

    /**
     * Takes an array of column objects directly. The market list is cleared and no market ids are
     * added.
     */
    public void fromJSONArray(JSONArray jsonObject) throws JSONException {
        marketIdList.clear();
        columnDefinitionList.clear();
        final JSONArray columnArray = jsonObject;

        for (int i = 0; i < columnArray.length(); i++)
            columnDefinitionList.add(FieldDefinition.createFromJSON(columnArray.getJSONObject(i)));
    }

    public IndexedList<FieldDefinition> getColumnDefinitionList() {
        return columnDefinitionList;
    }

    /**
     * Matches the id against the ids read from the "market" array.
     */
    public boolean isContainsMarket(String id) {
        return marketIdList.contains(id);
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject portalColumnDefinition = new JSONObject();
        JSONArray marketJsonArray = new JSONArray();
        JSONArray columnJsonArray = new JSONArray();
        for (int i = 0; i < marketIdList.size(); i++)
            marketJsonArray.put(marketIdList.get(i));

        for (int i = 0; i < columnDefinitionList.size(); i++)
            columnJsonArray.put(columnDefinitionList.get(i).toJSON());

        portalColumnDefinition.put("market", marketJsonArray);
        portalColumnDefinition.put("columns", columnJsonArray);
        return portalColumnDefinition;
    }

    @Override
    public String toString() {
        return "";
    }
}
