/*
 * Keeps the configured markets in an IndexedList and converts them to and from a JSON array of
 * market objects. A list is built from JSON, from a built-in default array, or empty.
 * updateFromJSON then merges partial market objects by "num" into matching top-level markets or
 * their direct sub-markets. Lookups by number go through get, and getAsList exposes the held list
 * of markets.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.collections.IndexedList;
import com.mirovel.android.core.utilities.storage.stringify.JasonableArrayStringify;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketList extends JasonableArrayStringify {
    /**
     * Markets keep the order of the JSON they came from. Market supplies its id as the index used
     * for lookups by number.
     */
    private IndexedList<Market> marketList;

    private MarketList() {
        marketList = new IndexedList<>(Market.EMPTY);
    }

    private MarketList(IndexedList<Market> marketList) {
        this.marketList = marketList;
    }

    /**
     * Parses into a fresh list, because fromJSON appends to whatever the list already holds.
     */
    public static MarketList createFromJSON(JSONArray marketListJSON) throws JSONException {
        MarketList marketMarketList = new MarketList();
        marketMarketList.fromJSON(marketListJSON);
        return marketMarketList;
    }

    @Override
    public void fromJSON(JSONArray marketListJSON) throws JSONException {
        // Each array element must be an object. getJSONObject throws JSONException otherwise, and
        // the elements before it stay added.
        for (int i = 0; i < marketListJSON.length(); i++) {
            JSONObject marketJSON = marketListJSON.getJSONObject(i);
            marketList.add(Market.createFromJSON(marketJSON));
        }
    }

    /**
     * Matches the private no-argument constructor: an empty IndexedList given Market.EMPTY.
     */
    public static MarketList createEmpty() {
        return new MarketList(new IndexedList<Market>(Market.EMPTY));
    }

    /**
     * Parses a built-in JSON array of markets. If parsing fails, an empty list is returned
     * instead, so callers always receive a MarketList.
     */
    public static MarketList createDefault() {
        try {

            String jsonStr = "[{\"num\":\"07\",\"name\":\"BIST Endeksler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"BIST Endeks verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"00\",\"name\":\"BIST\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"01\",\"name\":\"BIST Yükselenler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":true,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"02\",\"name\":\"BIST Düşenler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":true,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"03\",\"name\":\"BIST Hacme Göre\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":true,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"04\",\"name\":\"BIST Varantlar\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"05\",\"name\":\"BIST Sertifikalar\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"101\",\"name\":\"BIST Pay Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"102\",\"name\":\"BIST Emtia Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"103\",\"name\":\"BIST Döviz Vadeli İşlemler\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"104\",\"name\":\"BIST Endeks Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"105\",\"name\":\"BIST Elektrik Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"106\",\"name\":\"BIST K.Maden Vadeli İşlemler\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"107\",\"name\":\"BIST Metal Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"108\",\"name\":\"BIST Y.Endeksler Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"109\",\"name\":\"BIST BYF Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"120\",\"name\":\"BIST Repo Oranı Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"111\",\"name\":\"BIST Pay Opsiyon\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"112\",\"name\":\"BIST Endeks Opsiyon\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"113\",\"name\":\"BIST Döviz Opsiyon\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"2\",\"name\":\"Pariteler\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"3\",\"name\":\"Dünya Borsa Endeksleri\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"4\",\"name\":\"Serbest Piyasa\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"}]";

            JSONArray jsonArray = new JSONArray(jsonStr);

            return MarketList.createFromJSON(jsonArray);
        } catch (JSONException e) {
            return createEmpty();
        }
    }

    /**
     * The lookup key is the market number, which Market exposes through getIndex as its id.
     */
    public Market get(String marketNum) {
        return marketList.get(marketNum);
    }

    public List<Market> getAsList() {
        return marketList.getList();
    }

    /**
     * Merges each JSON object into the existing market with the same "num". Nothing is ever added,
     * so an object with no matching market is ignored.
     */
    public void updateFromJSON(JSONArray marketListJSON) throws JSONException {
        Market market = null;
        // Logged at error level on every call, with none of the payload included.
        FLog.e("MarketList", "updateFromJSON:");
        for (int j = 0; j < marketListJSON.length(); j++) {
            JSONObject marketJSON = marketListJSON.getJSONObject(j);
            // getString throws JSONException when "num" is missing. The update then stops, and
            // objects before it stay merged.
            String marketNum = marketJSON.getString("num");
            // stop at the first market or sub-market with a matching id
            marketSearch:
            for (int k = 0; k < marketList.size(); k++) {
                market = marketList.get(k);
                // Top-level markets are checked in list order, each one before its own
                // sub-markets. Only one level of sub-markets is searched, and the first match ends
                // the search for this JSON object.
                if (market.getId().equals(marketNum)) {
                    // Worked example: an update {"num":"12","desc":"x"} for a top-level market 12
                    // replaces only its short description, because fromJSON keeps every field
                    // whose key is absent.
                    market.fromJSON(marketJSON);
                    break;
                } else {
                    for (int i = 0; i < market.getSubMarketList().size(); i++) {
                        Market childMarket = market.getSubMarketList().get(i);
                        if (childMarket.getId().equals(marketNum)) {
                            childMarket.fromJSON(marketJSON);
                            // The labelled break leaves both loops, so later top-level markets are
                            // not checked for this object.
                            break marketSearch;
                        }
                    }
                }
            }
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        // Markets are written in list order through the positional get, so createFromJSON on the
        // result rebuilds the same order.
        for (int j = 0; j < marketList.size(); j++) {
            jsonArray.put(marketList.get(j).toJSON());
        }
        return jsonArray;
    }

    @Override
    public String toString() {
        return "";
    }
}
