/*
 * Keeps an ordered list of symbol code strings that round-trips through a JSON array, and resolves
 * a code to a symbol through its mobile code. fromJSON replaces the contents, and toJSON writes
 * them back in the same order.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SymbolSuggestionList extends JasonableArrayStringify {
    private List<String> symbolCodeList = new ArrayList<>();

    private SymbolSuggestionList() {

    }

    public static SymbolSuggestionList createEmpty() {
        return new SymbolSuggestionList();
    }

    /**
     * Returns the live list, so changes a caller makes show up in the next toJSON.
     */
    public List<String> getSymbolList() {
        return symbolCodeList;
    }

    /**
     * Does not consult this list; the lookup goes entirely through SymbolProperty.
     */
    public Symbol get(SymbolProperty symbolProperty, String symbolCode) {
        return symbolProperty.getSymbolByMobileCode(symbolCode);
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Clearing first makes a load replace earlier codes instead of appending to them.
        symbolCodeList.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            String symbolCode = jsonArray.getString(i);
            symbolCodeList.add(symbolCode);
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (String symbolCode : symbolCodeList) {
            jsonArray.put(symbolCode);
        }

        return jsonArray;
    }
}
