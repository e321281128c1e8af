/*
 * Holds an ordered list of Symbol objects that converts to and from a JSON array, one element per
 * symbol, by delegating each element to Symbol's own JSON methods. Instances come only from
 * createFromJSON or createEmpty, because the constructor is private.
 */
package com.mirovel.android.mynet.model.symbolsearch;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SuggestedSymbolList extends JasonableArrayStringify {

    private List<Symbol> symbolList = new ArrayList<>();

    private SuggestedSymbolList() {

    }

    public static SuggestedSymbolList createFromJSON(JSONArray jsonArray) throws JSONException {
        SuggestedSymbolList symbolList = new SuggestedSymbolList();
        symbolList.fromJSON(jsonArray);
        return symbolList;
    }

    public static SuggestedSymbolList createEmpty() {
        return new SuggestedSymbolList();
    }

    /**
     * Returns the backing list itself, so changes made by the caller change this object.
     */
    public List<Symbol> getList() {
        return symbolList;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Appends to any existing entries instead of replacing them. If one element fails, a
        // JSONException is thrown after the earlier elements have already been added.
        for (int i = 0; i < jsonArray.length(); i++) {
            symbolList.add(Symbol.createFromJSON(jsonArray.getJSONObject(i)));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Symbol symbol : symbolList) {
            jsonArray.put(symbol.toJSON());
        }
        return jsonArray;
    }
}
