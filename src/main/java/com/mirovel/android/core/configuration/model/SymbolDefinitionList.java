/*
 * Holds the symbol definitions of all markets in one SymbolList of Symbol, with Symbol.EMPTY
 * handed to the parent. The JSON form maps each market id to an array of symbol objects; fromJSON
 * flattens it and stamps each symbol with its market id under "lmi", while toJSON groups symbols
 * back by getSearchMarketId. createFromJSON parses first and then calls updateFromLabel with the
 * given PortalProperty.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.utils.SymbolList;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represent Symbol list per market.
 */
public class SymbolDefinitionList extends SymbolList<Symbol> {

    /**
     * isEmpty compares against this shared instance by reference.
     */
    public static SymbolDefinitionList EMPTY = new SymbolDefinitionList();

    protected SymbolDefinitionList() {
        super(Symbol.EMPTY);
    }

    public static SymbolDefinitionList createFromJSON(JSONObject json, PortalProperty property) throws JSONException {
        SymbolDefinitionList symbolDefinitionList = new SymbolDefinitionList();
        symbolDefinitionList.fromJSON(json);
        symbolDefinitionList.updateFromLabel(property);
        return symbolDefinitionList;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // Every value must be an array of objects, or getJSONArray and getJSONObject throw. The
        // "lmi" put changes the caller's JSON in place. Example: {"M1":[a,b]} adds two symbols,
        // each carrying "lmi":"M1".
        Iterator<String> it = jsonObject.keys();
        while (it.hasNext()) {
            String marketId = it.next();
            JSONArray value = jsonObject.getJSONArray(marketId);
            for (int i = 0; i < value.length(); i++) {
                JSONObject symbolJson = value.getJSONObject(i);
                symbolJson.put("lmi", marketId);
                add(Symbol.createFromJSON(symbolJson));
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // An array for a market id is created the first time that id is seen, and symbols are
        // appended to it in list order.
        for (int i = 0; i < getList().size(); i++) {
            String marketId = getList().get(i).getSearchMarketId();
            if (jsonObject.optJSONArray(marketId) == null) {
                jsonObject.put(marketId, new JSONArray());
            }
            JSONArray jsonArray = jsonObject.getJSONArray(marketId);
            jsonArray.put(getList().get(i).toJSON());
        }
        return jsonObject;
    }

    public static boolean isEmpty(SymbolDefinitionList symbolDefinitionList) {
        // Treats null, the shared EMPTY instance, a null list and a list of size zero alike as
        // empty.
        return symbolDefinitionList == null || symbolDefinitionList == EMPTY || symbolDefinitionList.getList() == null || symbolDefinitionList.getList()
                .size() == 0;
    }
}
