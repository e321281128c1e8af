/*
 * Callback through which the technical analysis chart view reports changes: crosshair data,
 * visible date range, upper and lower indicator, and symbol series type.
 */
package com.mirovel.android.mynet.view.technicalanalysis;

import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.mynet.view.technicalanalysis.model.CrosshairData;
import com.mirovel.android.mynet.view.technicalanalysis.model.IndicatorViewData;
import com.mirovel.android.mynet.view.technicalanalysis.model.SymbolSeriesType;

public interface TechnicalAnalysisViewCallback {
    void onCrosshairValueChanged(CrosshairData crosshairData);

    void onDatesChanged(FDate start, FDate finish);

    void onUpperIndicatorChanged(IndicatorViewData indicatorViewData);

    void onLowerIndicatorChanged(IndicatorViewData indicatorViewData);

    void onSymbolSeriesTypeChanged(SymbolSeriesType seriesType);
}
