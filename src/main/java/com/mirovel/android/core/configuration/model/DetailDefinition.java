/*
 * Describes the detail fields for one or more group ids. It is parsed from a JSON object with a
 * "group" id array, a "details" field array and an optional "serialv" object holding "datalist"
 * and "structlist" field arrays. fromJSON fills four lists and toJSON writes them back under the
 * same keys. The lookup methods turn a field key into its name plus a 1-based priority taken from
 * the field's position in the matching list, and DetailDefinitionList picks an instance by its
 * group ids.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailDefinition extends JasonableObjectStringify {

    /**
     * Group ids this definition applies to; DetailDefinitionList.getByGroupId matches against this
     * list with contains.
     */
    private List<String> groupIdList = new ArrayList<>();
    /**
     * Order matters here, because a field's position becomes its priority in
     * getNameAndPriorityByKey.
     */
    private List<FieldDefinition> detailList = new ArrayList<>();
    private List<FieldDefinition> warrantDetailList = new ArrayList<>();
    private List<FieldDefinition> warrantStructList = new ArrayList<>();


    protected DetailDefinition() {
    }

    public static DetailDefinition createFromJSON(JSONObject jsonObject) throws JSONException {
        DetailDefinition detailDefinition = new DetailDefinition();
        detailDefinition.fromJSON(jsonObject);
        return detailDefinition;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // Both "group" and "details" are required, and getJSONArray throws JSONException if either
        // is missing. The lists are not cleared, so a second call adds to the entries already
        // present; createFromJSON calls this once on a new instance.
        JSONArray groupArray = jsonObject.getJSONArray("group");
        JSONArray detailsArray = jsonObject.getJSONArray("details");

        for (int i = 0; i < groupArray.length(); i++) {
            groupIdList.add(groupArray.getString(i));
        }

        for (int i = 0; i < detailsArray.length(); i++) {
            this.detailList.add(FieldDefinition.createFromJSON(detailsArray.getJSONObject(i)));
        }
        // Optional warrant section: "serialv" with "datalist" and "structlist"
        if (jsonObject.has("serialv")) {
            JSONObject warrantObject = jsonObject.getJSONObject("serialv");
            // Each sub-array is checked on its own, so a "serialv" object may carry either list,
            // both or neither.
            if (warrantObject.has("datalist")) {
                JSONArray dataArray = warrantObject.getJSONArray("datalist");
                for (int i = 0; i < dataArray.length(); i++) {
                    this.warrantDetailList.add(FieldDefinition.createFromJSON(dataArray.getJSONObject(i)));
                }
            }
            if (warrantObject.has("structlist")) {
                JSONArray structArray = warrantObject.getJSONArray("structlist");
                for (int i = 0; i < structArray.length(); i++) {
                    this.warrantStructList.add(FieldDefinition.createFromJSON(structArray.getJSONObject(i)));
                }
            }
        }
    }

    public List<String> getGroupIdList() {
        return groupIdList;
    }

    /**
     * @param key Field key.
     * @return Name and priority.
     */
    public PriorityReturnType getNameAndPriorityByKey(String key) {
        // Scans in list order and the first field with a matching key wins; priority is the index
        // plus one. For example, with details [a, b, c], key "b" gives priority 2. Returns null
        // when no field matches, so callers must check.
        for (int i = 0; i < detailList.size(); i++) {
            if (detailList.get(i).getKey().equals(key))
                return PriorityReturnType.create(detailList.get(i).getName(), i + 1);
        }
        return null;
    }

    /**
     * Same lookup over the "serialv" datalist fields, with priorities counted from 1 within that
     * list only.
     */
    public PriorityReturnType getNameAndPriorityByKeyWarrantData(String key) {
        for (int i = 0; i < warrantDetailList.size(); i++) {
            if (warrantDetailList.get(i).getKey().equals(key))
                return PriorityReturnType.create(warrantDetailList.get(i).getName(), i + 1);
        }
        return null;
    }

    /**
     * Same lookup over the "serialv" structlist fields, again counting from 1 within that list.
     */
    public PriorityReturnType getNameAndPriorityByKeyWarrantStruct(String key) {
        for (int i = 0; i < warrantStructList.size(); i++) {
            if (warrantStructList.get(i).getKey().equals(key))
                return PriorityReturnType.create(warrantStructList.get(i).getName(), i + 1);
        }
        return null;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray groupIdArray = new JSONArray();
        JSONArray detailObjectArray = new JSONArray();
        for (int i = 0; i < groupIdList.size(); i++) {
            groupIdArray.put(groupIdList.get(i));
        }

        for (int i = 0; i < detailList.size(); i++) {
            detailObjectArray.put(detailList.get(i).toJSON());
        }

        jsonObject.put("group", groupIdArray);
        jsonObject.put("details", detailObjectArray);
        // "serialv" is written only when at least one warrant list has entries. When it is written
        // it always carries both arrays, even an empty one, which fromJSON reads back as an empty
        // list.
        if (warrantDetailList.size() > 0 || warrantStructList.size() > 0) {
            JSONObject warrantObject = new JSONObject();
            JSONArray warrantDetailArray = new JSONArray();
            JSONArray warrantStructListArray = new JSONArray();
            for (int i = 0; i < warrantDetailList.size(); i++) {
                warrantDetailArray.put(warrantDetailList.get(i).toJSON());
            }
            for (int i = 0; i < warrantStructList.size(); i++) {
                warrantStructListArray.put(warrantStructList.get(i).toJSON());
            }
            warrantObject.put("datalist", warrantDetailArray);
            warrantObject.put("structlist", warrantStructListArray);
            jsonObject.put("serialv", warrantObject);
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Read-only pair of a field's display name and its 1-based position in the list where it was
     * found.
     */
    public static class PriorityReturnType {
        private String name;
        private int priority;

        private PriorityReturnType(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        public static PriorityReturnType create(String name, int priority) {
            return new PriorityReturnType(name, priority);
        }

        public String getName() {
            return name;
        }

        public int getPriority() {
            return priority;
        }
    }

}
