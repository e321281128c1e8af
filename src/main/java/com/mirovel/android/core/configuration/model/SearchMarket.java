/*
 * Holds an id and a display name for a search market and maps them to a two-key JSON object, with
 * the id under "gro" and the name under "nam". createFromJSON and toJSON use the same keys, so
 * output reads back unchanged.
 */
package com.mirovel.android.core.configuration.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchMarket {

    protected String id;
    protected String name;

    protected SearchMarket() {
        id = "";
        name = "";
    }

    protected SearchMarket(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static SearchMarket create(String id, String name) {
        return new SearchMarket(id, name);
    }

    public static SearchMarket createFromJSON(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException if either key is missing, unlike the optString fallbacks
        // used in NewsType.
        String id = jsonObject.getString("gro");
        String name = jsonObject.getString("nam");
        return new SearchMarket(id, name);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("gro", id);
        jsonObject.put("nam", name);
        return jsonObject;
    }

    @Override
    public String toString() {
        return "";
    }
}
