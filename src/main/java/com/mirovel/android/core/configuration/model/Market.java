/*
 * Describes one configured market: a numeric id, a text id, a name, short and long descriptions,
 * display flags and a nested list of sub-markets. It reads and writes JSON in which "num" holds id
 * and "id" holds textId. It offers factory methods for the different ways a market is built and
 * exposes id as its index for indexed lists. EMPTY is a shared sentinel that isEmpty recognises by
 * reference.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.Indexable;
import com.mirovel.android.core.utilities.json.JasonableObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Market implements JasonableObject, Indexable {


    /**
     * Shared sentinel. isEmpty treats it, null, and any market with an empty id or name as empty.
     */
    public static Market EMPTY = Market.createEmpty();

    /**
     * Read from and written to the JSON key "num", while textId uses the key "id".
     */
    protected String id;
    protected String textId;
    protected String name;
    protected String shortDesc;
    protected String longDesc;
    protected boolean showDesc;
    protected boolean overrideSymbols;
    protected boolean showInList;
    protected List<Market> subMarketList;

    /**
     * These defaults are what fromJSON keeps for any key absent from the JSON. showInList starts
     * true.
     */
    protected Market() {
        this.id = "";
        this.textId = "";
        this.name = "";
        this.shortDesc = "";
        this.longDesc = "";
        this.showDesc = false;
        this.overrideSymbols = false;
        this.showInList = true;
        this.subMarketList = new ArrayList<>();
    }

    /**
     * The text id copies the id, so a market made from only a number still has a textId.
     */
    protected Market(String id) {
        this.id = id;
        this.textId = id;
        this.name = "";
        this.shortDesc = "";
        this.longDesc = "";
        this.showDesc = false;
        this.overrideSymbols = false;
        this.showInList = true;
        this.subMarketList = new ArrayList<>();
    }

    /**
     * showInList is always set to true here. The sub-market list is stored as given, by reference.
     */
    protected Market(String id, String textId, String name, String shortDesc, String longDesc, boolean overrideSymbols, boolean showDesc, List<Market> subMarketList) {
        this.id = id;
        this.textId = textId;
        this.name = name;
        this.shortDesc = shortDesc;
        this.showDesc = showDesc;
        this.longDesc = longDesc;
        this.overrideSymbols = overrideSymbols;
        this.showInList = true;
        this.subMarketList = subMarketList;
    }

    /**
     * This overload uses id for both id and textId.
     */
    public static Market create(String id, String name, String shortDescription, String longDescription, boolean overrideSymbols, boolean showDesc, List<Market> subMarketList) {
        return new Market(id, id, name, shortDescription, longDescription, overrideSymbols, showDesc, subMarketList);
    }

    public static Market create(String id, String textId, String name, String shortDescription, String longDescription, boolean overrideSymbols, boolean showDesc, List<Market> subMarketList) {
        return new Market(id, textId, name, shortDescription, longDescription, overrideSymbols, showDesc, subMarketList);
    }

    public static Market createEmpty() {
        return new Market();
    }

    public static Market createEmptyWithId(String id) {
        return new Market(id);
    }

    public static Market createFromJSON(JSONObject marketJSON) throws JSONException {
        Market market = new Market();
        market.fromJSON(marketJSON);
        return market;
    }

    @Override
    public void fromJSON(JSONObject marketJSON) throws JSONException {
        // Each opt call falls back to the current value, so a partial JSON object changes only the
        // keys it contains. MarketList.updateFromJSON relies on this to merge updates into
        // existing markets.
        id = marketJSON.optString("num", id);
        textId = marketJSON.optString("id", textId);
        name = marketJSON.optString("name", name);
        shortDesc = marketJSON.optString("desc", shortDesc);
        longDesc = marketJSON.optString("licenseDesc", longDesc);
        // showDesc is true only when the value reads as 1. org.json's optInt also accepts the
        // numeric string "1" that toJSON writes.
        showDesc = marketJSON.optInt("showDesc", showDesc ? 1 : 0) == 1;
        overrideSymbols = marketJSON.optBoolean("overrideSymbols", overrideSymbols);
        if (marketJSON.has("showInList"))
            showInList = marketJSON.getBoolean("showInList");

        // When "submarkets" is present, the whole child list is replaced by freshly parsed
        // markets. When it is absent, the existing children stay.
        if (marketJSON.has("submarkets")) {
            subMarketList.clear();
            JSONArray childMarketsJSON = marketJSON.getJSONArray("submarkets");
            for (int j = 0; j < childMarketsJSON.length(); j++) {
                subMarketList.add(Market.createFromJSON(childMarketsJSON.getJSONObject(j)));
            }
        }
    }

    public String getId() {
        return this.id;
    }

    public String getTextId() {
        return textId;
    }

    public String getName() {
        return name;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public boolean isShowDesc() {
        return showDesc;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public boolean isOverrideSymbols() {
        return overrideSymbols;
    }

    public List<Market> getSubMarketList() {
        return subMarketList;
    }

    public boolean isShowInList() {
        return showInList;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("num", this.id);
        jsonObject.put("id", this.textId);
        jsonObject.put("name", this.name);
        jsonObject.put("desc", this.shortDesc);
        jsonObject.put("overrideSymbols", this.overrideSymbols);
        jsonObject.put("licenseDesc", this.longDesc);
        // Written as the string "1" or "0", which fromJSON's optInt reads back as a number.
        jsonObject.put("showDesc", this.showDesc ? "1" : "0");
        jsonObject.put("showInList", this.showInList);


        // "submarkets" is written only for a non-empty list. Reading such JSON back into a new
        // market keeps its default empty list, so the round trip holds.
        if (subMarketList.size() > 0) {
            JSONArray childMarketsJSON = new JSONArray();
            for (Market child : subMarketList) {
                childMarketsJSON.put(child.toJSON());
            }
            jsonObject.put("submarkets", childMarketsJSON);
        }

        return jsonObject;
    }

    @Override
    public String toString() {
        return "";
    }

    public boolean hasChild() {
        return subMarketList.size() > 0;
    }

    /**
     * For example, a market with id "07" and an empty name counts as empty, as does one with a
     * name but an empty id.
     */
    public static boolean isEmpty(Market market) {
        return market == null || market == Market.EMPTY || market.getId().length() == 0 || market.getName().length() == 0;
    }

    /**
     * Indexed lists key markets by id, the "num" value, not by textId.
     */
    @Override
    public String getIndex() {
        return id;
    }
}
