/*
 * Holds one group filter: a group id and a list of serial-code strings. It converts to and from
 * JSON in the form {"id": ..., "serialCode": [...]}. ModulePermission builds these from its
 * "groups" array and writes them back the same way.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModulePermissionFilter extends JasonableObjectStringify {

    protected String groupId;
    protected List<String> serialCodeList;

    /**
     * Empty id and an empty mutable list, which fromJSON appends to and the parcel reader
     * overwrites.
     */
    protected ModulePermissionFilter() {
        groupId = "";
        serialCodeList = new ArrayList<>();
    }

    /**
     * The list is stored as passed, not copied.
     */
    public ModulePermissionFilter(String groupId, List<String> serialCodeList) {
        this.groupId = groupId;
        this.serialCodeList = serialCodeList;
    }

    public static ModulePermissionFilter createEmpty() {
        ModulePermissionFilter modulePermissionFilter = new ModulePermissionFilter();
        return modulePermissionFilter;
    }

    public static ModulePermissionFilter create(String groupId, List<String> serialCodeList) {
        return new ModulePermissionFilter(groupId, serialCodeList);
    }

    public static ModulePermissionFilter createFromJSON(JSONObject jsonObject) throws JSONException {
        ModulePermissionFilter modulePermissionFilter = new ModulePermissionFilter();
        modulePermissionFilter.fromJSON(jsonObject);
        return modulePermissionFilter;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        groupId = jsonObject.getString("id");

        if (jsonObject.has("serialCode")) {
            JSONArray jsonSerialCodeList = jsonObject.getJSONArray("serialCode");
            for (int i = 0; i < jsonSerialCodeList.length(); i++) {
                String serialCode = jsonSerialCodeList.getString(i);
                serialCodeList.add(serialCode);
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONArray serialCodeListJSON = new JSONArray();
        for (String serialCode : serialCodeList) {
            serialCodeListJSON.put(serialCode);
        }
        JSONObject jsonObject = new JSONObject()
                .put("id", this.groupId)
                .put("serialCode", serialCodeListJSON);
        return jsonObject;
    }

    public String getGroupId() {
        return groupId;
    }

    public List<String> getSerialCodeList() {
        return serialCodeList;
    }

}
