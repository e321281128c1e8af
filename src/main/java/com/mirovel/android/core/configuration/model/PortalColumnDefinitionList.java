/*
 * Holds the column definitions read from a JSON array of definition objects and finds the one that
 * applies to a given market id. get(String) scans in list order and returns the first definition
 * whose market list contains the id, or PortalColumnDefinition.EMPTY when none does.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PortalColumnDefinitionList extends JasonableArrayStringify {

    static {
        createEmpty();
    }

    private PortalColumnDefinitionList() {
    }

    public static PortalColumnDefinitionList createEmpty() {
        return new PortalColumnDefinitionList();
    }

    public static PortalColumnDefinitionList createFromJSON(JSONArray jsonArray) throws JSONException {
        PortalColumnDefinitionList portalColumnDefinitionList = new PortalColumnDefinitionList();
        portalColumnDefinitionList.fromJSON(jsonArray);
        return portalColumnDefinitionList;
    }

    /**
     * Although declared after the factories, this field initialiser runs on every construction, so
     * the list exists before fromJSON adds to it.
     */
    private List<PortalColumnDefinition> portalColumnDefinitionList = new DefaultArrayList<>(PortalColumnDefinition.EMPTY);


    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {

        // Appends to the list. Each element must be a JSON object, or getJSONObject throws.
        for (int i = 0; i < jsonArray.length(); i++) {
            portalColumnDefinitionList.add(PortalColumnDefinition.createFromJSON(jsonArray.getJSONObject(i)));
        }

    }

    public PortalColumnDefinition get(int pos) {

        return portalColumnDefinitionList.get(pos);
    }

    /**
     * Linear scan in list order, so if two definitions list the same market, the earlier one wins.
     * With entries for ["X"] and ["X","Y"], get("X") returns the first and get("Y") the second.
     */
    public PortalColumnDefinition get(String id) {
        for (int i = 0; i < size(); i++)
            if (get(i).isContainsMarket(id)) {
                return get(i);
            }
        return PortalColumnDefinition.EMPTY;
    }

    public int size() {
        return portalColumnDefinitionList.size();
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < portalColumnDefinitionList.size(); i++) {
            jsonArray.put(portalColumnDefinitionList.get(i).toJSON());
        }
        return jsonArray;
    }

}
