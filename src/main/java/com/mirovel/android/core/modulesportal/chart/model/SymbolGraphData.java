/*
 * Builds one chart bar from a server JSON row: OHLC and volume come from the row's "e" object, and
 * per-indicator data comes from its "r" object. The extra-symbol rows already matched to the same
 * time are parsed alongside. Both result maps are filled in the order of the lists in
 * TechnicalAnalysisProperties. Each configured indicator and extra symbol gets an entry even when
 * the response lacks it, so callers can look up any configured key.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.collections.ListMap;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;

import org.json.JSONException;
import org.json.JSONObject;

public class SymbolGraphData {

    private FDate date;

    private Double volume;
    private Double open;
    private Double high;
    private Double low;
    private Double close;

    private ListMap<String, IndicatorData> indicatorDataList;
    private ListMap<String, ExtraSymbolData> extraSymbolDataList;

    private SymbolGraphData(FDate date, Double amount, Double volume, Double open, Double high, Double low, Double close,
                            ListMap<String, IndicatorData> indicatorDataList, ListMap<String, ExtraSymbolData> extraSymbolDataList) {
        this.date = date;
        this.volume = volume;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.indicatorDataList = indicatorDataList;
        this.extraSymbolDataList = extraSymbolDataList;
    }

    /**
     * Throws JSONException when "r" or "e" is absent, and SymbolGraphDataList catches it and skips
     * the row. Missing numeric fields inside "e" instead fall back to zero.
     */
    public static SymbolGraphData createFromJSON(TechnicalAnalysisProperties technicalAnalysisProperties,
                                                 JSONObject indicatorResponse, ListMap<String, JSONObject> extraSymbolResponseList) throws JSONException {

        JSONObject indicatorListJSON = indicatorResponse.getJSONObject("r");
        JSONObject symbolInfoJSON = indicatorResponse.getJSONObject("e");

        double amount = symbolInfoJSON.optDouble("a", 0);

        double volume = symbolInfoJSON.optDouble("v", 0);
        double open = symbolInfoJSON.optDouble("o", 0);
        double high = symbolInfoJSON.optDouble("h", 0);
        double low = symbolInfoJSON.optDouble("l", 0);
        double close = symbolInfoJSON.optDouble("c", 0);
        // A missing "d" becomes Unix time 0 rather than failing, so such a row still yields a bar,
        // dated at the epoch.
        FDate date = DateUtilities.fromUnixTime(symbolInfoJSON.optLong("d", 0));

        // Keyed by indicator query string. For example, with indicators A and B configured but
        // only A in "r", A is parsed and B gets IndicatorData.createEmpty.
        ListMap<String, IndicatorData> indicatorDataList = new ListMap<>();
        for (int i = 0; i < technicalAnalysisProperties.getIndicatorList().size(); i++) {
            Indicator indicator = technicalAnalysisProperties.getIndicatorList().get(i);
            if (indicatorListJSON.has(indicator.getQuery())) {
                IndicatorData indicatorData = IndicatorData.createFromJSON(indicator, indicatorListJSON.getJSONObject(indicator.getQuery()));
                indicatorDataList.add(indicator.getQuery(), indicatorData);
            } else {
                IndicatorData indicatorData = IndicatorData.createEmpty(indicator);
                indicatorDataList.add(indicator.getQuery(), indicatorData);
            }
        }

        // Same scheme for extra symbols, keyed by cloud code. A symbol with no row at this bar's
        // time gets ExtraSymbolData.createEmpty.
        ListMap<String, ExtraSymbolData> extraSymbolDataList = new ListMap<>();
        for (int i = 0; i < technicalAnalysisProperties.getExtraSymbols().size(); i++) {
            Symbol extraSymbol = technicalAnalysisProperties.getExtraSymbol(i);
            if (extraSymbolResponseList.containsKey(extraSymbol.getCloudCode())) {
                ExtraSymbolData extraSymbolData = ExtraSymbolData.createFromJSON(extraSymbol, extraSymbolResponseList.get(extraSymbol.getCloudCode()));
                extraSymbolDataList.add(extraSymbol.getCloudCode(), extraSymbolData);
            } else {
                ExtraSymbolData extraSymbolData = ExtraSymbolData.createEmpty(extraSymbol);
                extraSymbolDataList.add(extraSymbol.getCloudCode(), extraSymbolData);
            }
        }
        // The primitives are boxed here, so bars built through this factory never hold null
        // prices.
        return new SymbolGraphData(date, amount, volume, open, high, low, close, indicatorDataList, extraSymbolDataList);
    }

    public FDate getDate() {
        return date;
    }

    public Double getVolume() {
        return volume;
    }

    public Double getOpen() {
        return open;
    }

    public Double getHigh() {
        return high;
    }

    public Double getLow() {
        return low;
    }

    public Double getClose() {
        return close;
    }

    public ListMap<String, IndicatorData> getIndicatorDataList() {
        return indicatorDataList;
    }

    public ListMap<String, ExtraSymbolData> getExtraSymbolDataList() {
        return extraSymbolDataList;
    }

    @Override
    public String toString() {
        return "";
    }

}
