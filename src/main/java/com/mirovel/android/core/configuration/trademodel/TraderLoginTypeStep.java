/*
 * Holds one login step read from JSON: a required login type, an optional info text, and the
 * step's fields in array order, each built by TraderLoginField.createFromJSON. createFromJSON
 * fills an empty instance through fromJSON, and toJSON writes the same three keys back, so its
 * output can be read in again.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.utilities.json.JasonableObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TraderLoginTypeStep implements JasonableObject {

    private String loginType;
    private String infoText;
    private List<TraderLoginField> traderLoginFieldList;

    public static TraderLoginTypeStep createFromJSON(JSONObject jsonObject) throws JSONException {
        TraderLoginTypeStep traderLoginTypeStep = new TraderLoginTypeStep();
        traderLoginTypeStep.fromJSON(jsonObject);
        return traderLoginTypeStep;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // getString here and getJSONArray below throw JSONException when "loginType" or "fields"
        // is absent, so both keys are required.
        loginType = jsonObject.getString("loginType");
        infoText = jsonObject.optString("InfoText", "");
        // A new list is made on each call, so calling fromJSON again replaces the fields rather
        // than appending to them.
        traderLoginFieldList = new ArrayList<>();
        final JSONArray fields = jsonObject.getJSONArray("fields");
        for (int i = 0; i < fields.length(); i++) {
            traderLoginFieldList.add(TraderLoginField.createFromJSON(fields.getJSONObject(i)));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        final JSONObject jsonObject = new JSONObject();

        jsonObject.put("loginType", loginType);
        jsonObject.put("InfoText", infoText);

        final JSONArray fields = new JSONArray();
        for (int i = 0; i < traderLoginFieldList.size(); i++) {
            fields.put(traderLoginFieldList.get(i).toJSON());
        }
        jsonObject.put("fields", fields);
        return jsonObject;
    }
}
