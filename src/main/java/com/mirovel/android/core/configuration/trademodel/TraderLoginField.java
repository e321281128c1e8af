/*
 * Describes one field of a broker login form: a required tag and label, plus three options
 * (asterisk marking, numeric input, and whether the value is saved) that default to false.
 * fromJSON and toJSON use the same keys, so a parsed field round-trips unchanged.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.utilities.json.JasonableObject;

import org.json.JSONException;
import org.json.JSONObject;

public class TraderLoginField implements JasonableObject {

    /*
        {
            "tag" :"LBL_USERNAME",
            "label":"Kullanıcı Adı",
            "needAsteriks":false,
            "isNumeric":false,
            "save":false
        }
     */

    private String tag;
    private String label;
    private boolean isNeedAsterix;
    private boolean isNumeric;
    private boolean remember;

    private TraderLoginField() {
    }

    public static TraderLoginField createFromJSON(final JSONObject jsonObject) throws JSONException {
        TraderLoginField traderLoginField = new TraderLoginField();
        traderLoginField.fromJSON(jsonObject);
        return traderLoginField;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // getString throws JSONException when "tag" or "label" is missing, so both keys are
        // mandatory.
        this.tag = json.getString("tag");
        this.label = json.getString("label");
        // The key is spelled "needAsteriks", and toJSON writes it with the same spelling, so the
        // two methods stay consistent.
        this.isNeedAsterix = json.optBoolean("needAsteriks", false);
        this.isNumeric = json.optBoolean("isNumeric", false);
        // The "save" key is stored in remember, and toJSON writes it back under "save".
        this.remember = json.optBoolean("save", false);
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("tag", tag);
        json.put("label", label);
        json.put("needAsteriks", isNeedAsterix);
        json.put("isNumeric", isNumeric);
        json.put("save", remember);
        return json;
    }
}
