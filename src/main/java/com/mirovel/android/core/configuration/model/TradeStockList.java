package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utils.SymbolList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List of TradeStock entries, stored under the JSON key "l".
 */
public class TradeStockList extends SymbolList<TradeStock> {


    protected TradeStockList() {
        super(TradeStock.EMPTY);
    }

    public static TradeStockList create() {
        return new TradeStockList();
    }

    @Override
    public void fromJSON(JSONObject jSONObject) throws JSONException {
        // Appends to the current contents without clearing them. A missing "l" throws
        // JSONException.
        JSONArray jSONArray = jSONObject.getJSONArray("l");
        for (int i = 0; i < jSONArray.length(); i++) {
            add(TradeStock.createFromJSON(jSONArray.getJSONObject(i)));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONArray jSONArray = new JSONArray();
        for (int i = 0; i < getList().size(); i++) {
            jSONArray.put(getList().get(i).toJSON());
        }
        // Same key that fromJSON reads, so the output can be parsed back.
        jSONObject.put("l", jSONArray);
        return jSONObject;
    }


}
