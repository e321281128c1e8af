/*
 * Holds the DetailDefinition objects parsed in order from a JSON array and finds the one that
 * applies to a given group id. createFromJSON fills the list and getByGroupId scans it.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DetailDefinitionList extends JasonableArrayStringify {

    private List<DetailDefinition> detailDefinitionList = new ArrayList<>();

    private DetailDefinitionList() {
    }

    public static DetailDefinitionList createFromJSON(JSONArray jsonArray) throws JSONException {
        DetailDefinitionList detailDefinitionList = new DetailDefinitionList();
        detailDefinitionList.fromJSON(jsonArray);
        return detailDefinitionList;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Entries are appended without clearing, so calling fromJSON again adds to the existing
        // list.
        for (int i = 0; i < jsonArray.length(); i++) {
            this.detailDefinitionList.add(DetailDefinition.createFromJSON(jsonArray.getJSONObject(i)));
        }
    }

    public DetailDefinition getByGroupId(String groupId) {
        // Scans in array order and returns the first definition whose group list contains the id.
        // If several definitions list the same id, only the earliest is ever returned here.
        // Returns null when nothing matches.
        for (int i = 0; i < detailDefinitionList.size(); i++) {
            DetailDefinition detailDefinition = detailDefinitionList.get(i);
            if (detailDefinition.getGroupIdList().contains(groupId)) {
                return detailDefinition;
            }
        }
        return null;
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // Serialises in list order, so the first-match behaviour of getByGroupId is the same after
        // a reload.
        for (int i = 0; i < detailDefinitionList.size(); i++) {
            jsonArray.put(detailDefinitionList.get(i).toJSON());
        }
        return jsonArray;
    }

}
