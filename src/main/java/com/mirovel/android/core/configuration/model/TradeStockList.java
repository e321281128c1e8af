/*
 * Holds a list of TradeStock entries that converts to and from a JSON object whose array sits
 * under the key "l", with fromJSON and toJSON using the same layout.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utils.SymbolList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeStockList extends SymbolList<TradeStock> {


    protected TradeStockList() {
        super(TradeStock.EMPTY);
    }

    public static TradeStockList create() {
        return new TradeStockList();
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // getJSONArray throws JSONException when "l" is missing or not an array.
        JSONArray jsonArray = jsonObject.getJSONArray("l");
        for (int i = 0; i < jsonArray.length(); i++) {
            // Entries are appended to whatever the list already holds, and each one becomes a
            // plain TradeStock.
            add(TradeStock.createFromJSON(jsonArray.getJSONObject(i)));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < getList().size(); i++) {
            jsonArray.put(getList().get(i).toJSON());
        }
        jsonObject.put("l", jsonArray);
        return jsonObject;
    }


}
