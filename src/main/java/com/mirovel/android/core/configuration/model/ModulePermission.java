/*
 * Holds one permission entry for a module: whether it is permitted and shown, a warning text, a
 * type, free-form string data, named params and a list of group filters. Instances come from
 * factory methods, JSON via fromJSON, or a parcel through the companion wrapper. fromJSON falls
 * back to the current field values for missing keys, so the defaults set before it runs matter.
 * toJSON writes the flags, warning, type, params and groups, but not the data map.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.modulesportal.label.LabelMap;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModulePermission extends JasonableObjectStringify {

    protected boolean isPermitted;
    protected boolean isShow;
    protected boolean fromCloud;
    protected List<ModulePermissionFilter> modulePermissionFilterList;
    protected String warning;
    protected Map<String, String> data;
    protected ModulePermissionType modulePermissionType;
    protected Map<String, NameValue> params;
    /**
     * Shared instance with type UNKNOWN, not permitted, hidden, empty warning and fromCloud true;
     * its maps and list are ordinary mutable collections.
     */
    public static final ModulePermission EMPTY = ModulePermission.create(ModulePermissionType.UNKNOWN, false, false, "", true, new HashMap<String, NameValue>(), new ArrayList<ModulePermissionFilter>());

    /**
     * Defaults used by createFromJSON and by the parcel reader. fromJSON reads them back as
     * fallbacks, so a JSON object without "fromCloud" yields true.
     */
    protected ModulePermission() {
        isPermitted = false;
        isShow = false;
        warning = "";
        fromCloud = true;
        params = new HashMap<>();
        data = new HashMap<>();
        modulePermissionType = ModulePermissionType.UNKNOWN;
        modulePermissionFilterList = new ArrayList<>();
    }

    /**
     * Copies the flags, warning and type by value, but stores the very map returned by getParams,
     * so both objects share one params map.
     */
    protected ModulePermission(ModulePermission modulePermission) {
        this.isPermitted = modulePermission.isPermitted();
        this.isShow = modulePermission.isShow();
        this.warning = modulePermission.getWarning();
        this.fromCloud = modulePermission.isFromCloud();
        this.params = modulePermission.getParams();
        this.modulePermissionType = modulePermission.getType();
    }

    /**
     * The params map and filter list are kept as passed, not copied; data always starts as a new
     * empty map.
     */
    protected ModulePermission(ModulePermissionType modulePermissionType, boolean isPermitted, boolean isShow, String warning, boolean fromCloud, Map<String, NameValue> params, List<ModulePermissionFilter> modulePermissionFilterList) {
        this.modulePermissionType = modulePermissionType;
        this.isPermitted = isPermitted;
        this.isShow = isShow;
        this.warning = warning;
        this.fromCloud = fromCloud;
        this.params = params;
        this.data = new HashMap<>();
        this.modulePermissionFilterList = modulePermissionFilterList;
    }

    /**
     * Same as the full constructor with fromCloud fixed to true.
     */
    protected ModulePermission(ModulePermissionType modulePermissionType, boolean isPermitted, boolean isShow, String warning, Map<String, NameValue> params, List<ModulePermissionFilter> modulePermissionFilterList) {
        this(modulePermissionType, isPermitted, isShow, warning, true, params, modulePermissionFilterList);
    }

    /**
     * The type is set before parsing, so it survives unless the JSON carries its own "type" key.
     */
    public static ModulePermission createFromJSON(ModulePermissionType modulePermissionType, JSONObject jsonObject) throws JSONException {
        ModulePermission modulePermission = new ModulePermission();
        modulePermission.setModulePermissionType(modulePermissionType);
        modulePermission.fromJSON(jsonObject);
        return modulePermission;
    }

    public static ModulePermission create(ModulePermissionType modulePermissionType, boolean isPermitted, boolean isShow, String warning, boolean fromCloud, Map<String, NameValue> params, List<ModulePermissionFilter> modulePermissionFilterList) {
        return new ModulePermission(modulePermissionType, isPermitted, isShow, warning, fromCloud, params, modulePermissionFilterList);
    }

    public static ModulePermission createEmpty(ModulePermissionType modulePermissionType) {
        ModulePermission modulePermission = ModulePermission.create(modulePermissionType, false, false, "", true, new HashMap<String, NameValue>(), new ArrayList<ModulePermissionFilter>());
        return modulePermission;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Treats the current warning text as a lookup key and replaces it with whatever the label map
     * returns for it.
     */
    public void updateFromLabel(LabelMap labelList) {
        warning = labelList.get(warning);
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // Flags are read with optString, so non-string values arrive as their text. For example,
        // "permitted": 1 gives "1" and becomes true, "permitted": "yes" becomes false, and a
        // missing key keeps the current value.
        String strIsPermitted = jsonObject.optString("permitted", isPermitted ? "true" : "false");
        String strIsShow = jsonObject.optString("show", isShow ? "true" : "false");
        String strFromCloud = jsonObject.optString("fromCloud", fromCloud ? "true" : "false");
        isPermitted = strIsPermitted.equals("true") || strIsPermitted.equals("1");
        isShow = strIsShow.equals("true") || strIsShow.equals("1");
        warning = jsonObject.optString("warning", warning);
        fromCloud = strFromCloud.equals("true") || strFromCloud.equals("1");
        modulePermissionType = jsonObject.has("type") ? ModulePermissionType.getByName(jsonObject.getString("type")) : modulePermissionType;
        Iterator<String> iter = jsonObject.keys();
        // Every top-level entry whose value is a JSON string is copied into data, including keys
        // such as "warning" or "type". Numbers, booleans, objects and arrays are skipped.
        while (iter.hasNext()) {
            String next = iter.next();
            Object obj = jsonObject.opt(next);
            if (obj instanceof String) {
                data.put(next, (String) obj);
            }
        }
        // params is replaced, not merged, and each entry becomes a NameValue whose name repeats
        // its key.
        params = new HashMap<>();
        if (jsonObject.has("params")) {
            JSONObject paramsObj = jsonObject.getJSONObject("params");
            iter = paramsObj.keys();
            while (iter.hasNext()) {
                String next = iter.next();
                params.put(next, NameValue.c(next, paramsObj.getString(next)));
            }
        }

        // Parsed filters are appended to the existing list, so filters already in it stay.
        if (jsonObject.has("groups")) {
            JSONArray filtersJson = jsonObject.getJSONArray("groups");
            for (int i = 0; i < filtersJson.length(); i++) {
                JSONObject filterJson = filtersJson.getJSONObject(i);
                ModulePermissionFilter modulePermissionFilter = ModulePermissionFilter.createFromJSON(filterJson);
                modulePermissionFilterList.add(modulePermissionFilter);
            }
        }
    }

    public boolean isPermitted() {
        return isPermitted;
    }

    public boolean isShow() {
        return isShow;
    }

    public String getWarning() {
        return warning;
    }

    /**
     * Returns null when the key is absent.
     */
    public String getData(String key) {
        return data.get(key);
    }

    public boolean isFromCloud() {
        return fromCloud;
    }

    public Map<String, NameValue> getParams() {
        return params;
    }

    public ModulePermissionType getType() {
        return modulePermissionType;
    }

    protected void setModulePermissionType(ModulePermissionType modulePermissionType) {
        this.modulePermissionType = modulePermissionType;
    }

    public List<ModulePermissionFilter> getModulePermissionFilterList() {
        return modulePermissionFilterList;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("permitted", this.isPermitted);
        jsonObject.put("show", this.isShow);
        jsonObject.put("warning", this.warning);
        jsonObject.put("fromCloud", this.fromCloud);
        jsonObject.put("type", modulePermissionType.name());
        JSONObject paramsJSON = new JSONObject();
        for (Map.Entry<String, NameValue> entry : this.params.entrySet()) {
            // Only each NameValue's value is written under its key; fromJSON rebuilds the
            // NameValue from that key and value.
            paramsJSON.put(entry.getKey(), entry.getValue().getValue());
        }
        jsonObject.put("params", paramsJSON);
        JSONArray modulePermissionGroupListJSON = new JSONArray();
        for (ModulePermissionFilter modulePermissionFilter : this.modulePermissionFilterList) {
            modulePermissionGroupListJSON.put(modulePermissionFilter.toJSON());
        }
        jsonObject.put("groups", modulePermissionGroupListJSON);
        return jsonObject;
    }

}
