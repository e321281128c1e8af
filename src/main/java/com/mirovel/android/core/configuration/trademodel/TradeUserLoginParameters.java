/*
 * Holds a trader id and a string-to-string map of user information, converting them to and from a
 * JSON object with keys "traderId" and "tradeUserInfo". isEmpty and clear look only at the map, so
 * the trader id survives clear.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.utilities.storage.Clearable;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeUserLoginParameters extends JasonableObjectStringify implements Clearable {

    private String traderId;
    private Map<String, String> tradeUserInformationList = new HashMap<>();

    protected TradeUserLoginParameters() {
    }

    /**
     * The given map's entries are copied into this object's own HashMap, so later changes to the
     * caller's map are not seen here.
     */
    public static TradeUserLoginParameters create(String traderId, Map<String, String> tradeUserInformationList) {
        TradeUserLoginParameters tradeUserLoginParameters = new TradeUserLoginParameters();
        tradeUserLoginParameters.traderId = traderId;
        tradeUserLoginParameters.tradeUserInformationList.putAll(tradeUserInformationList);
        return tradeUserLoginParameters;
    }

    public static TradeUserLoginParameters createFromJSON(JSONObject jsonObject) throws JSONException {
        TradeUserLoginParameters tradeUserLoginParameters = new TradeUserLoginParameters();
        tradeUserLoginParameters.fromJSON(jsonObject);
        return tradeUserLoginParameters;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // A null object leaves traderId null and the map as it was. A non-null object must contain
        // "tradeUserInfo", or JSONException is thrown; a missing or null "traderId" gives null.
        if (jsonObject != null) {

            traderId = jsonObject.isNull("traderId") ? null : jsonObject.getString("traderId");

            // Entries are merged into the existing map without clearing it, so keys already
            // present are overwritten and others are kept.
            JSONObject infoobj = jsonObject.getJSONObject("tradeUserInfo");
            Iterator<String> keys = infoobj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                tradeUserInformationList.put(key, infoobj.getString(key));
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // With a null trader id, org.json's put removes the key, and fromJSON's isNull check turns
        // the missing key back into null.
        jsonObject.put("traderId", traderId);

        JSONObject infoobj = new JSONObject();
        for (String key : tradeUserInformationList.keySet()) {
            infoobj.put(key, tradeUserInformationList.get(key));
        }
        jsonObject.put("tradeUserInfo", infoobj);

        return jsonObject;
    }

    /**
     * Only the information map counts, so a trader id with no entries is still empty.
     */
    public boolean isEmpty() {
        return tradeUserInformationList.isEmpty();
    }

    @Override
    public void clear() {
        tradeUserInformationList.clear();
    }

    @Override
    public String toString() {
        return "";
    }

}
