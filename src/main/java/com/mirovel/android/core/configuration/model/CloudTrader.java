/*
 * Holds one trader entry read from and written back to JSON, with six string fields. Every field
 * starts as an empty string, and fromJSON uses optString with "" defaults, so absent keys leave
 * fields empty rather than null. toJSON writes all six fields.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.json.JasonableObject;
import com.mirovel.android.core.utilities.string.StringUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudTrader implements JasonableObject {

    static {
        // One instance is constructed when the class is initialised and then discarded.
        new CloudTrader();
    }

    private String description = "";
    private String type = "";
    private String code = "";
    private String name = "";
    private String legacyCode = "";
    private String shortName = "";

    protected CloudTrader() {
    }

    /**
     * The constructor is protected, so outside the package and subclasses, instances come from
     * this factory.
     */
    public static CloudTrader createFromJSON(JSONObject json) throws JSONException {
        CloudTrader cloudTrader = new CloudTrader();
        cloudTrader.fromJSON(json);
        return cloudTrader;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        this.description = json.optString("description", "");
        this.type = json.optString("type", "");
        this.name = json.optString("name", "");
        this.code = json.optString("code", "");
        this.legacyCode = json.optString("legacyCode", "");
        this.shortName = json.optString("shortName", "");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("description", description);
        json.put("type", type);
        json.put("code", code);
        json.put("legacyCode", legacyCode);
        json.put("name", name);
        json.put("shortName", shortName);
        return json;
    }

    public String getCode() {
        return code;
    }

    public String getLegacyCode() {
        return legacyCode;
    }

    // Prefers the short name when one is set
    public String getName() {
        // For example, with shortName "" and name "Alpha", the result is "Alpha".
        if (StringUtilities.isEmpty(shortName)) {
            return name;
        }
        return shortName;
    }
}
