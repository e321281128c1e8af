/*
 * Holds trade contracts read from a JSON object whose "l" array lists one contract per element,
 * with TradeContract.EMPTY as the list's default. fromJSON builds each contract, appends it and
 * records each distinct underlying security. toJSON writes the contracts back under "l"; baseList
 * is not included, since reading the output rebuilds it.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utils.SymbolList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeContractList extends SymbolList<TradeContract> {

    private List<String> baseList;

    public TradeContractList() {
        super(TradeContract.EMPTY);
        baseList = new ArrayList<>();
    }

    public static TradeContractList create() {
        return new TradeContractList();
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {

        // getJSONArray throws JSONException when "l" is missing.
        JSONArray jsArray = json.getJSONArray("l");

        for (int i = 0; i < jsArray.length(); i++) {
            TradeContract tradeContract = TradeContract.createFromJSON(jsArray.getJSONObject(i));

            // Keeps distinct underlying securities in first-seen order. Contracts are appended to
            // what the list already holds; nothing is cleared first.
            if (!baseList.contains(tradeContract.getUnderlyingSecurity()))
                baseList.add(tradeContract.getUnderlyingSecurity());
            this.add(tradeContract);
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
