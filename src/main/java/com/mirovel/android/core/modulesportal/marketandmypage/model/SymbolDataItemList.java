/*
 * Keeps the ordered list of symbol rows for a market or my-page screen and refreshes it from three
 * sources: a saved UserMyPage list, JSON arrays of live data and label maps. updateFromJSON first
 * marks every row as having no data. It then either patches rows in place or, in phase mode,
 * rebuilds the list in the order of the JSON array. updateFromMyPageList reorders and prunes rows
 * to match a my-page list. updatePercentageRates scales each row's daily change against the
 * largest gain or loss in the list and places it in one of eleven tiers, from -5 to 5.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.model;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.UserMyPage;
import com.mirovel.android.core.modulesportal.label.LabelMap;
import com.mirovel.android.core.utilities.collections.IndexedList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymbolDataItemList {

    /**
     * The same list is read both by position, through get(i), and by code string, through contains
     * and get(key). Methods that rebuild it always call clear and then addAll, so both kinds of
     * lookup see the same rows.
     */
    private IndexedList<SymbolDataItem> symbolListItemData = new IndexedList<>(SymbolDataItem.EMPTY);

    protected SymbolDataItemList() {
    }

    /**
     * Creates one row per symbol in list order and passes the position as the second argument. A
     * null or empty list leaves the collection empty.
     */
    protected SymbolDataItemList(UserMyPage userMyPage) {
        this();
        if (userMyPage != null && userMyPage.size() > 0) {
            for (int i = 0; i < userMyPage.size(); i++) {
                Symbol s = userMyPage.get(i);
                this.symbolListItemData.add(SymbolDataItem.createFromSymbol(s, i));
            }
        }
    }

    public static SymbolDataItemList createFromMyPageList(UserMyPage userMyPage) {
        return new SymbolDataItemList(userMyPage);
    }

    public static SymbolDataItemList createEmpty() {
        return new SymbolDataItemList();
    }

    /**
     * Applies one batch of live rows and returns the resulting list. Every existing row is first
     * reset with updateNoData, so in the non-phase path a row that the batch does not mention
     * keeps that no-data state. isPhase chooses between in-place patching, where keys missing from
     * the batch stay, and full replacement, where only keys in the batch survive, in batch order.
     * An exception on one element is logged and only that element is skipped. With
     * percentageCalculatr set to true, the rates are derived again at the end.
     */
    public synchronized List<SymbolDataItem> updateFromJSON(SymbolProperty symbolProperty, JSONArray newData, boolean isPhase, boolean percentageCalculatr, LabelMap labelMap) throws JSONException {
        for (int i = 0; i < symbolListItemData.size(); i++) {
            symbolListItemData.get(i).updateNoData();
        }
        if (!isPhase) {
            for (int i = 0; i < newData.length(); i++) {
                try {
                    JSONObject jo = newData.getJSONObject(i);
                    // optString yields an empty string when the key is absent, so such an entry
                    // misses the lookup and takes the creation path. It is then kept only if the
                    // created row has a non-empty code.
                    String key = jo.optString("tke");
                    if (symbolListItemData.contains(key)) {
                        symbolListItemData.get(key).updateDataFromJSONObject(jo);
                    } else {
                        SymbolDataItem symbolDataItem = SymbolDataItem.createFromJSONObject(jo, i);
                        // A new code is enriched from the symbol configuration. Labels are applied
                        // only when no configured symbol was found and the row reports that it
                        // needs them.
                        Symbol symbol = symbolProperty.getSymbolByMobileCode(key);
                        symbolDataItem.updateFromSymbol(symbol);
                        if (Symbol.isEmpty(symbol) && symbolDataItem.needsLabelUpdate()) {
                            symbolDataItem.updateFromLabel(labelMap);
                        }
                        // Rows with an empty code are never added to the list.
                        if (!symbolDataItem.getCode().isEmpty())
                            symbolListItemData.add(symbolDataItem);
                    }
                } catch (Exception e) {
                    FLog.exception(e);
                }
            }

        } else { /* PHASE */
            List<SymbolDataItem> updatedList = new ArrayList<>();
            for (int i = 0; i < newData.length(); i++) {
                try {
                    JSONObject jo = newData.getJSONObject(i);
                    // Unlike optString in the other branch, getString throws when the key is
                    // missing. The catch below logs the error and leaves the entry out of the
                    // rebuilt list.
                    String key = jo.getString("tke");
                    SymbolDataItem symbolDataItem;
                    if (symbolListItemData.contains(key)) {
                        symbolDataItem = symbolListItemData.get(key);
                        symbolDataItem.updateDataFromJSONObject(jo);
                        // Priority is reset to the position in this batch, so reused rows follow
                        // the new batch order.
                        symbolDataItem.setPriority(i);

                    } else {
                        symbolDataItem = SymbolDataItem.createFromJSONObject(jo, i);
                        Symbol symbol = symbolProperty.getSymbolByMobileCode(key);
                        symbolDataItem.updateFromSymbol(symbol);
                        if (Symbol.isEmpty(symbol) && symbolDataItem.needsLabelUpdate()) {
                            symbolDataItem.updateFromLabel(labelMap);
                        }

                    }
                    if (!symbolDataItem.getCode().isEmpty())
                        updatedList.add(symbolDataItem);
                } catch (Exception e) {
                    FLog.exception(e);
                }
            }
            // Rows of the old list that were not in this batch are dropped here. Reused rows are
            // the same objects, so their state carries over.
            symbolListItemData.clear();
            symbolListItemData.addAll(updatedList);
        }
        if (percentageCalculatr) updatePercentageRates();
        return symbolListItemData.getList();
    }

    /**
     * Matches the list to a my-page list. Rows already present are reused by mobile code and get
     * their position as priority, and unknown symbols get new rows. Rows whose code is not in
     * userMyPageList are discarded when the list is replaced.
     */
    public List<SymbolDataItem> updateFromMyPageList(UserMyPage userMyPageList) {
        List<SymbolDataItem> items = new ArrayList<>();
        for (int i = 0; i < userMyPageList.size(); i++) {
            Symbol s = userMyPageList.get(i);
            SymbolDataItem symbolDataItem;

            if (symbolListItemData.contains(s.getMobileCode())) {
                symbolDataItem = symbolListItemData.get(s.getMobileCode());
                symbolDataItem.setPriority(i);
            } else {
                symbolDataItem = SymbolDataItem.createFromSymbol(s, i);

            }

            items.add(symbolDataItem);
        }
        // Sorts ascending by priority. Collections.sort is stable, so rows with equal priority
        // keep their list order.
        Collections.sort(items, (emp1, emp2) -> {
            if (emp1.getPriority() < emp2.getPriority()) {
                return -1;
            } else return emp1.getPriority() == emp2.getPriority() ? 0 : 1;
        });
        symbolListItemData.clear();
        symbolListItemData.addAll(items);
        return symbolListItemData.getList();
    }

    @Override
    public String toString() {

        // Always returns an empty string, whatever the contents.
        return "";
    }

    /**
     * Re-applies the portal's labels to every row in list order. The null and size checks make an
     * empty list a no-op.
     */
    public void updateFromLabel(PortalProperty portalProperty) {

        if (symbolListItemData != null)
            if (symbolListItemData.size() > 0)
                for (int i = 0; i < symbolListItemData.size(); i++) {
                    symbolListItemData.get(i).updateFromLabel(portalProperty.getLabels());
                }
    }

    /**
     * Worked example with daily changes 2.0, 0.5, -1.0, -4.0 and 0. maxPositive becomes 2.0 and
     * maxNegative becomes 4.0. The rows then get rate 1.0 and tier 5, rate 0.25 and tier 2, rate
     * -0.25 and tier -2, rate -1.0 and tier -5, and rate 0 and tier 0.
     */
    public void updatePercentageRates() {
        double maxPositive = 0;
        double maxNegative = 0;

        for (int i = 0; i < symbolListItemData.size(); i++) {
            double current = symbolListItemData.get(i).getDailyChange();
            // Zero changes count toward neither maximum. maxNegative holds a magnitude, so both
            // maxima are zero or positive.
            if (current > 0) {
                if (current > maxPositive) {
                    maxPositive = symbolListItemData.get(i).getDailyChange();
                }
            } else if (current < 0) {
                if (Math.abs(current) > maxNegative) {
                    maxNegative = Math.abs(current);
                }
            }
        }

        for (int i = 0; i < symbolListItemData.size(); i++) {
            double current = symbolListItemData.get(i).getDailyChange();

            if (current > 0) {
                // current is positive here, so maxPositive is at least current and the rate lies
                // in (0, 1]. The largest gainer always gets 1.0 and tier 5.
                symbolListItemData.get(i).percentageRate = (float) (current / maxPositive);
                double node = symbolListItemData.get(i).percentageRate;
                if (node < 0.2) {
                    symbolListItemData.get(i).percentageTier = 1;
                } else if (node >= 0.2 && node < 0.4) {
                    symbolListItemData.get(i).percentageTier = 2;
                } else if (node >= 0.4 && node < 0.6) {
                    symbolListItemData.get(i).percentageTier = 3;
                } else if (node >= 0.6 && node < 0.8) {
                    symbolListItemData.get(i).percentageTier = 4;
                } else if (node >= 0.8) {
                    symbolListItemData.get(i).percentageTier = 5;
                }


            } else if (current < 0) {
                // Negative changes use the same scaling on magnitudes and are then negated, so
                // rates lie in [-1, 0) and the largest loser gets -1.0 and tier -5.
                symbolListItemData.get(i).percentageRate = (float) (Math.abs(current) / maxNegative);
                symbolListItemData.get(i).percentageRate = symbolListItemData.get(i).percentageRate * (-1);
                // tiers are chosen by the magnitude of the rate
                double node = Math.abs(symbolListItemData.get(i).percentageRate);
                if (node < 0.2) {
                    symbolListItemData.get(i).percentageTier = -1;
                } else if (node >= 0.2 && node < 0.4) {
                    symbolListItemData.get(i).percentageTier = -2;
                } else if (node >= 0.4 && node < 0.6) {
                    symbolListItemData.get(i).percentageTier = -3;
                } else if (node >= 0.6 && node < 0.8) {
                    symbolListItemData.get(i).percentageTier = -4;
                } else if (node >= 0.8) {
                    symbolListItemData.get(i).percentageTier = -5;
                }

            } else {
                // An unchanged row gets rate 0 and tier 0, outside both scales.
                symbolListItemData.get(i).percentageRate = 0;
                symbolListItemData.get(i).percentageTier = 0;
            }
        }
    }

    public int size() {
        return symbolListItemData.size();
    }

    public void clear() {
        symbolListItemData.clear();
    }
}
