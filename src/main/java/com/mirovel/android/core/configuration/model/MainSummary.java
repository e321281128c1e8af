/*
 * Holds a summary definition read from JSON: a list of field names and a list of SummaryMarket
 * entries, written back under the same "fields" and "lists" keys. updateFromDefinition resolves
 * those entries against the portal's markets and the symbol definitions. It splits them into
 * market requests with per-market limits and into symbol requests, some of which also go to graph
 * requests. The four request lists are cached and kept until a later call finds one of the three
 * main lists missing or empty.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.utilities.json.JSONUtilities;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.utilities.storage.stringify.JasonableObjectStringify;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainSummary extends JasonableObjectStringify {
    /**
     * Field names in JSON order. fromJSON appends to this list and never clears it.
     */
    private List<String> fields = new ArrayList<>();
    private List<SummaryMarket> summaryMarketList = new ArrayList<>();

    /**
     * Markets to request data for. Each market's limit sits at the same index in
     * marketListForDataRequestLimits. All four request lists stay null until updateFromDefinition
     * first runs.
     */
    private List<Market> marketListForDataRequest;
    private List<Integer> marketListForDataRequestLimits;
    private List<Symbol> symbolListForDataRequest;
    private List<Symbol> symbolListForGraphRequest;

    /**
     * Parses into a fresh instance, so fromJSON's appends start from empty lists.
     */
    public static MainSummary create(JSONObject mainSummaryJSON) throws JSONException {
        MainSummary mainSummary = new MainSummary();
        mainSummary.fromJSON(mainSummaryJSON);
        return mainSummary;
    }

    @Override
    public void fromJSON(JSONObject mainSummaryJSON) throws JSONException {

        // Both keys are optional. A missing key leaves its list unchanged, and entries that are
        // present are appended after any already held.
        if (mainSummaryJSON.has("fields")) {

            JSONArray fieldsJSON = mainSummaryJSON.getJSONArray("fields");
            for (int i = 0; i < fieldsJSON.length(); i++) {
                fields.add(fieldsJSON.getString(i));
            }
        }

        if (mainSummaryJSON.has("lists")) {
            JSONArray summaryMarketListJSON = mainSummaryJSON.getJSONArray("lists");

            for (int i = 0; i < summaryMarketListJSON.length(); i++) {
                summaryMarketList.add(SummaryMarket.create(summaryMarketListJSON.getJSONObject(i)));
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jasonObject = new JSONObject();
        jasonObject.put("fields", JSONUtilities.objectListToJSONArray(fields));
        jasonObject.put("lists", JSONUtilities.objectListToJSONArray(summaryMarketList));
        return jasonObject;
    }

    /**
     * The rebuild is skipped only when the three main request lists are all non-null and
     * non-empty. A definition with market entries but no symbol entries leaves the symbol lists
     * empty, so every call rebuilds all four lists from scratch.
     */
    public void updateFromDefinition(SymbolProperty symbolProperty, PortalProperty portalProperty) {
        // request lists are already built
        if (symbolListForDataRequest != null && symbolListForGraphRequest != null && marketListForDataRequest != null && symbolListForGraphRequest.size() != 0 && marketListForDataRequest.size() != 0 && symbolListForDataRequest.size() != 0) {
            return;
        }
        symbolListForDataRequest = new ArrayList<>();
        symbolListForGraphRequest = new ArrayList<>();
        marketListForDataRequest = new ArrayList<>();
        marketListForDataRequestLimits = new ArrayList<>();
        boolean isGraph = false;
        for (int j = 0; j < summaryMarketList.size(); j++) {
            // An entry with a market id becomes a market request. An entry without one is treated
            // as a list of symbol codes.
            if (!StringUtilities.isEmpty(summaryMarketList.get(j).getMarketId())) {
                // it's just a market data request
                Market market = portalProperty.getMarketList().get(summaryMarketList.get(j).getMarketId());
                // Market.isEmpty also counts a market with an empty id or name. A missing or
                // unnamed portal market is therefore replaced by one built from the entry's own id
                // and name, with overrideSymbols true and no sub-markets.
                if (Market.isEmpty(market))
                    market = Market.create(summaryMarketList.get(j).getMarketId(), summaryMarketList.get(j).getName(), "", "", true, false, new ArrayList<Market>(10));
                marketListForDataRequest.add(market);
                // Added right after its market, so the market and limit lists keep the same length
                // and order.
                marketListForDataRequestLimits.add(NumberUtilities.integerValueOf(summaryMarketList.get(j).getLimit()));
            } else {
                // An entry with no name sets isGraph. While it is set, each resolved symbol is
                // also added to the graph list.
                if (StringUtilities.isEmpty(summaryMarketList.get(j).getName()))
                    isGraph = true;
                for (int k = 0; k < summaryMarketList.get(j).getSymbolCodeList().size(); k++) {
                    // Each code is resolved through getSymbolByMobileCode and added in entry
                    // order. The graph list gets its own lookup of the same code.
                    symbolListForDataRequest.add(symbolProperty.getSymbolByMobileCode(summaryMarketList.get(j).getSymbolCodeList().get(k)));
                    if (isGraph)
                        symbolListForGraphRequest.add(symbolProperty.getSymbolByMobileCode(summaryMarketList.get(j).getSymbolCodeList().get(k)));
                }
            }
        }
    }

}
