/*
 * Turns the chart responses into an ordered list of SymbolGraphData bars. Indicator rows are first
 * indexed by their "e"."d" timestamp. Each extra symbol's rows are then attached to the indicator
 * row with the same timestamp. Finally, each grouped entry is parsed into a bar. Failures are
 * logged per row or per symbol and skipped, so a partly malformed response still yields the bars
 * that parsed.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.collections.ListMap;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SymbolGraphDataList {

    private List<SymbolGraphData> symbolGraphDataList;

    private SymbolGraphDataList(List<SymbolGraphData> symbolGraphDataList) {
        this.symbolGraphDataList = symbolGraphDataList;
    }

    /**
     * Holds the inputs for one bar: one indicator row plus the matching extra-symbol rows, keyed
     * by cloud code. These are the arguments SymbolGraphData.createFromJSON takes.
     */
    private static class GraphDataMapItem {
        private JSONObject indicatorResponseJSONObject;
        private ListMap<String, JSONObject> extraSymbolResponseJSONObjectList = new ListMap<>();

        public GraphDataMapItem() {
        }

        public void setIndicatorResponseJSONObject(JSONObject indicatorResponseJSONObject) {
            this.indicatorResponseJSONObject = indicatorResponseJSONObject;
        }

        public void addExtraSymbolResponseJSONObject(String cloudCode, JSONObject extraSymbolResponseJSONObject) {
            this.extraSymbolResponseJSONObjectList.add(cloudCode, extraSymbolResponseJSONObject);
        }

        @Override
        public String toString() {
            return "";
        }
    }

    /**
     * The three passes must run in this order, because the extra-symbol pass can only attach rows
     * to times the indicator pass has already registered.
     */
    public static SymbolGraphDataList createFromJSON(TechnicalAnalysisProperties technicalAnalysisProperties, JSONArray indicatorResponse, ListMap<String, JSONArray> extraSymbolResponseJSONArrayList) {
        List<SymbolGraphData> symbolGraphDataList = new ArrayList<>();

        ListMap<Long, GraphDataMapItem> graphDataMap = new ListMap<>();

        JSONObject jsonObject;
        for (int i = 0; i < indicatorResponse.length(); i++) {
            try {
                jsonObject = indicatorResponse.getJSONObject(i);
                GraphDataMapItem graphDataMapItem = new GraphDataMapItem();
                graphDataMapItem.setIndicatorResponseJSONObject(jsonObject);
                // The timestamp is read from the nested "e" object here. Extra-symbol rows carry
                // "d" at their top level instead.
                graphDataMap.add(jsonObject.getJSONObject("e").getLong("d"), graphDataMapItem);
            } catch (Exception exception) {
                FLog.exception(exception);
            }
        }

        String key;
        JSONArray jsonArray;

        // An extra-symbol row whose time matches no indicator row is dropped. An exception partway
        // through a symbol's array abandons only the rest of that array, and rows attached earlier
        // are kept.
        for (int i = 0; i < extraSymbolResponseJSONArrayList.size(); i++) {
            try {
                key = extraSymbolResponseJSONArrayList.keyAt(i);
                jsonArray = extraSymbolResponseJSONArrayList.valueAt(i);

                for (int j = 0; j < jsonArray.length(); j++) {
                    long time = jsonArray.getJSONObject(j).getLong("d");
                    GraphDataMapItem graphDataMapItem = graphDataMap.get(time);
                    if (graphDataMapItem != null) {
                        graphDataMapItem.addExtraSymbolResponseJSONObject(key, jsonArray.getJSONObject(j));
                    }
                }
            } catch (Exception exception) {
                FLog.exception(exception);
            }
        }

        GraphDataMapItem graphDataMapItem;
        // Bars are emitted in graphDataMap's index order. A row that throws in
        // SymbolGraphData.createFromJSON, such as one lacking "r", is logged and omitted.
        for (int i = 0; i < graphDataMap.size(); i++) {
            try {
                graphDataMapItem = graphDataMap.valueAt(i);
                SymbolGraphData symbolGraphData = SymbolGraphData.createFromJSON(
                        technicalAnalysisProperties, graphDataMapItem.indicatorResponseJSONObject, graphDataMapItem.extraSymbolResponseJSONObjectList);
                symbolGraphDataList.add(symbolGraphData);
            } catch (Exception exception) {
                FLog.exception(exception);
            }
        }

        return new SymbolGraphDataList(symbolGraphDataList);
    }

    /**
     * Returns a copy, so callers can reorder or trim it without altering this object.
     */
    public List<SymbolGraphData> getAsList() {
        return new ArrayList<>(symbolGraphDataList);
    }

    /**
     * Date of the first bar, or null when no row parsed.
     */
    public FDate getFromDate() {
        if (symbolGraphDataList.size() > 0) {
            return symbolGraphDataList.get(0).getDate();
        }
        return null;
    }

    /**
     * Date of the last bar, or null when the list is empty.
     */
    public FDate getToDate() {
        if (symbolGraphDataList.size() > 0) {
            return symbolGraphDataList.get(symbolGraphDataList.size() - 1).getDate();
        }
        return null;
    }

    @Override
    public String toString() {
        return "";
    }
}
