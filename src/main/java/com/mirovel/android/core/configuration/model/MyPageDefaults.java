/*
 * Holds the default symbol list for the user's page, built from a JSON array of symbol objects and
 * written back in the same order.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyPageDefaults extends JasonableArrayStringify {
    private List<Symbol> myPageSymbolList = new ArrayList<>();

    private MyPageDefaults() {
    }

    public static MyPageDefaults createFromJSON(JSONArray jsonArray) throws JSONException {
        MyPageDefaults items = new MyPageDefaults();
        items.fromJSON(jsonArray);
        return items;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Appends to the existing list without clearing it, so a second call adds duplicates. Each
        // element must be a JSON object, or getJSONObject throws JSONException.
        for (int i = 0; i < jsonArray.length(); i++) {
            this.myPageSymbolList.add(Symbol.createFromJSON(jsonArray.getJSONObject(i)));
        }
    }

    /**
     * An index outside 0 to size()-1 throws IndexOutOfBoundsException.
     */
    public Symbol get(int index) {
        return this.myPageSymbolList.get(index);
    }

    public int size() {
        return this.myPageSymbolList.size();
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < this.myPageSymbolList.size(); i++) {
            jsonArray.put(this.myPageSymbolList.get(i).toJSON());
        }
        return jsonArray;
    }

    @Override
    public String toString() {
        return "";
    }
}
