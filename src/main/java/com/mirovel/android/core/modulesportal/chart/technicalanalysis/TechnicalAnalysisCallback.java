/*
 * Receives the three stages of a technical-analysis load. TechnicalAnalysisHelper invokes each
 * method through uiCall from its own request callback.
 */
package com.mirovel.android.core.modulesportal.chart.technicalanalysis;

import com.mirovel.android.core.modulesportal.chart.model.ChartCurrencyType;
import com.mirovel.android.core.modulesportal.chart.model.SymbolGraphData;
import com.mirovel.android.core.modulesportal.chart.model.TechnicalAnalysisProperties;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public abstract class TechnicalAnalysisCallback {

    public abstract void onStart();

    /**
     * properties is the helper's own settings object, and graphDataList has already been converted
     * from a SymbolGraphDataList with getAsList.
     */
    public abstract void onComplete(TechnicalAnalysisProperties properties, List<SymbolGraphData> graphDataList, FDate fromDate, FDate toDate, ChartCurrencyType chartCurrencyType);

    public abstract void onError(RequestResult requestResult);
}
