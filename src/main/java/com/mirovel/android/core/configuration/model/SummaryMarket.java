/*
 * Describes one summary market entry: a display name, a list of symbol codes, a market id, a go-to
 * market id and a limit, all kept as strings. create builds an instance through fromJSON, and
 * toJSON writes the same five keys back, so the two round-trip.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.json.JSONUtilities;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is model class is represent the summary market.
 */
public class SummaryMarket extends JasonableObjectStringify {

    private String name = "";

    private List<String> symbolCodeList = new ArrayList<>();

    private String goToMarketId = "";

    private String marketId = "";

    private String limit = "";

    public static SummaryMarket create(JSONObject jsonObject) throws JSONException {
        SummaryMarket summaryMarket = new SummaryMarket();
        summaryMarket.fromJSON(jsonObject);
        return summaryMarket;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // Each key is read only when present, so absent keys keep the current values. getJSONArray
        // throws JSONException when "symbols" is not an array. Codes are appended to the existing
        // list, so a second fromJSON call on one instance keeps the codes from both calls.
        if (jsonObject.has("name")) {
            name = jsonObject.getString("name");
        }
        if (jsonObject.has("symbols")) {
            JSONArray jsonArray = jsonObject.getJSONArray("symbols");
            for (int i = 0; i < jsonArray.length(); i++) {
                symbolCodeList.add(jsonArray.getString(i));
            }
        }
        if (jsonObject.has("goto")) {
            goToMarketId = jsonObject.getString("goto");
        }
        if (jsonObject.has("market")) {
            marketId = jsonObject.getString("market");
        }
        if (jsonObject.has("limit")) {
            limit = jsonObject.getString("limit");
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        // All five keys are always written, so an entry read without e.g. "limit" comes back with
        // "limit" as an empty string.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("symbols", JSONUtilities.objectListToJSONArray(symbolCodeList));
        jsonObject.put("goto", goToMarketId);
        jsonObject.put("market", marketId);
        jsonObject.put("limit", limit);
        return jsonObject;
    }

    public String getName() {
        return name;
    }

    public List<String> getSymbolCodeList() {
        // Returns the live list, so a caller's changes show up in this object and in later toJSON
        // output.
        return symbolCodeList;
    }

    public String getMarketId() {
        return marketId;
    }

    public String getLimit() {
        return limit;
    }
}
