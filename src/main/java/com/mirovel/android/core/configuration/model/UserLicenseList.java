/*
 * Reads and writes six integer license levels as a JSON object, with fromJSON and toJSON using the
 * same six keys so the data round-trips.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLicenseList extends JasonableObjectStringify {

    private int imkbLevel;
    private int endeksLevel;
    private int viopLevel;
    private int akdHisseLevel;
    private int akdAnlikHisseLevel;
    private int akdViopLevel;

    /**
     * Instances come only from createFromJSON.
     */
    private UserLicenseList() {
    }

    public static UserLicenseList createFromJSON(JSONObject jsonObject) throws JSONException {
        UserLicenseList symbolDepth = new UserLicenseList();
        symbolDepth.fromJSON(jsonObject);
        return symbolDepth;
    }

    @Override
    public void fromJSON(JSONObject jSONObject) throws JSONException {
        // Each missing key becomes 0, and optInt also returns 0 when the value cannot be read as a
        // number.
        imkbLevel = jSONObject.optInt("imkbLevel", 0);
        endeksLevel = jSONObject.optInt("endeksLevel", 0);
        viopLevel = jSONObject.optInt("viopLevel", 0);
        akdHisseLevel = jSONObject.optInt("akdHisseLevel", 0);
        akdAnlikHisseLevel = jSONObject.optInt("akdAnlikHisseLevel", 0);
        akdViopLevel = jSONObject.optInt("akdViopLevel", 0);
    }

    @Override
    public JSONObject toJSON() throws JSONException {

        // Every level is written, including zeros, so reading the result back gives the same six
        // values.
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("imkbLevel", imkbLevel);
        jSONObject.put("endeksLevel", endeksLevel);
        jSONObject.put("viopLevel", viopLevel);
        jSONObject.put("akdHisseLevel", akdHisseLevel);
        jSONObject.put("akdAnlikHisseLevel", akdAnlikHisseLevel);
        jSONObject.put("akdViopLevel", akdViopLevel);

        return jSONObject;
    }


}
