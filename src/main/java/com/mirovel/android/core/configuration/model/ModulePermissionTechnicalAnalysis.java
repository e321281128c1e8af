/*
 * Specialises ModulePermission for the technical-analysis module: its factories fix the type to
 * TECHNICAL_ANALYSIS, and its getters read named entries from the inherited params map. Each
 * getter parses the NameValue's string value and falls back to 0 or false on any exception, so a
 * missing or malformed parameter never propagates an error to the caller.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ModulePermissionTechnicalAnalysis extends ModulePermission {
    protected ModulePermissionTechnicalAnalysis() {
    }

    protected ModulePermissionTechnicalAnalysis(ModulePermission model) {
        super(model);
    }

    protected ModulePermissionTechnicalAnalysis(boolean isPermitted, boolean forCloud, String warning, boolean isShow, Map<String, NameValue> params, List<ModulePermissionFilter> modulePermissionFilterList) {
        super(ModulePermissionType.TECHNICAL_ANALYSIS, isPermitted, forCloud, warning, isShow, params, modulePermissionFilterList);
    }

    public static ModulePermissionTechnicalAnalysis create(boolean isPermitted, boolean forCloud, String warning, boolean isShow, Map<String, NameValue> params, List<ModulePermissionFilter> modulePermissionFilterList) {
        return new ModulePermissionTechnicalAnalysis(isPermitted, forCloud, warning, isShow, params, modulePermissionFilterList);
    }

    /**
     * Same as the full factory with isShow set to true.
     */
    public static ModulePermissionTechnicalAnalysis create(boolean isPermitted, boolean forCloud, String warning, Map<String, NameValue> params, List<ModulePermissionFilter> modulePermissionFilterList) {
        return create(isPermitted, forCloud, warning, true, params, modulePermissionFilterList);
    }

    public static ModulePermissionTechnicalAnalysis createFromModulePermission(ModulePermission model) {
        return new ModulePermissionTechnicalAnalysis(model);
    }

    public static ModulePermissionTechnicalAnalysis createEmpty() {
        // Not permitted, not from the cloud, an empty warning, shown, and with an empty params map
        // and filter list.
        return new ModulePermissionTechnicalAnalysis(false, false, "", true, new HashMap(), new ArrayList());
    }

    public static ModulePermissionTechnicalAnalysis createFromJSON(JSONObject jsonObject) throws JSONException {
        ModulePermissionTechnicalAnalysis permissionTechnicalAnalysis = new ModulePermissionTechnicalAnalysis();
        permissionTechnicalAnalysis.fromJSON(jsonObject);
        // Set after fromJSON so the type is TECHNICAL_ANALYSIS whatever fromJSON did with it.
        permissionTechnicalAnalysis.setModulePermissionType(ModulePermissionType.TECHNICAL_ANALYSIS);
        return permissionTechnicalAnalysis;
    }

    /**
     * Reads the "delay" param as an int: "30" gives 30, while a missing entry or text such as "3s"
     * raises an exception inside the try and gives 0.
     */
    public int getDelay() {
        try {
            return Integer.parseInt(((NameValue) getParams().get("delay")).getValue());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case, so "1" or "yes" give false,
     * and a missing entry also gives false through the catch. The three flags below follow the
     * same rule.
     */
    public boolean isDrawTrend() {
        try {
            return Boolean.parseBoolean(((NameValue) getParams().get("drawTrend")).getValue());
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isShowVolume() {
        try {
            return Boolean.parseBoolean(((NameValue) getParams().get("showVolume")).getValue());
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isSelectDate() {
        try {
            return Boolean.parseBoolean(((NameValue) getParams().get("selectDate")).getValue());
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isAddSymbol() {
        try {
            return Boolean.parseBoolean(((NameValue) getParams().get("addSymbol")).getValue());
        } catch (Exception e) {
            return false;
        }
    }
}
