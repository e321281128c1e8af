/*
 * Builds an ordered list of SearchMarket entries from a JSON array of objects and writes it back
 * as an array of the same shape.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchMarketList extends JasonableArrayStringify {

    private List<SearchMarket> searchMarketList = new ArrayList<>();

    protected SearchMarketList() {
    }

    public static SearchMarketList createFromJSON(JSONArray jsonArray) throws JSONException {
        SearchMarketList searchMarketList = new SearchMarketList();
        searchMarketList.fromJSON(jsonArray);
        return searchMarketList;
    }

    @Override
    public void fromJSON(JSONArray jsonArray) throws JSONException {
        // Appends each object in order. One element missing a key makes
        // SearchMarket.createFromJSON throw, which aborts the whole read.
        for (int i = 0; i < jsonArray.length(); i++) {
            searchMarketList.add(SearchMarket.createFromJSON(jsonArray.getJSONObject(i)));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < searchMarketList.size(); i++) {
            jsonArray.put(searchMarketList.get(i).toJSON());
        }
        return jsonArray;
    }

    @Override
    public String toString() {
        return "";
    }
}
