package com.mirovel.android.core.modulesportal.chart.request;

import com.mirovel.android.core.modulesportal.chart.model.ChartCurrencyType;
import com.mirovel.android.core.modulesportal.chart.model.SymbolGraphDataList;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestResult;

/**
 * Receives the outcome of a TechnicalAnalysisRequest. onError gets the main response's result, or
 * FAIL_PARSE when parsing fails.
 */
public interface TechnicalAnalysisRequestCallback {
    /**
     * istek basladiginda cagrilir
     */
    void onStart();

    /**
     * @param symbolGraphData symbol data
     * @param fromDate verilerin baslangic tarihi
     * @param toDate verilerin bitis tarihi
     * @param currency istenilen para birimi
     */
    void onComplete(SymbolGraphDataList symbolGraphData, FDate fromDate, FDate toDate, ChartCurrencyType currency);
    /**
     * istekle ilgili hatalı durumu aktarabilmek için
     */
    void onError(RequestResult result);
}
