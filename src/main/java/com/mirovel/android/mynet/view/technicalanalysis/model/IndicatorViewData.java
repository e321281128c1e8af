/*
 * Chart element for a technical indicator, pairing the Indicator with its named lines and its
 * chart part. Unlike an extra symbol, an instance starts hidden. IndicatorViewDataFactory builds
 * instances after checking the indicator type. toString appends the indicator to the base
 * description.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

import com.mirovel.android.core.modulesportal.chart.model.Indicator;
import com.mirovel.android.core.utilities.collections.ListMap;

public class IndicatorViewData extends ElementViewData {

    private Indicator indicator;

    private IndicatorViewData(
            Indicator indicator,
            String name,
            ListMap<String, LineData> lineDataListMap,
            ChartViewPart chartViewPart) {
        // The false makes every indicator invisible until setIsVisible(true) is called on it.
        super(name, lineDataListMap, chartViewPart, false);
        this.indicator = indicator;
    }

    public static IndicatorViewData create(
            Indicator indicator,
            String name,
            ListMap<String, LineData> lineDataListMap,
            ChartViewPart chartViewPart) {
        return new IndicatorViewData(indicator, name, lineDataListMap, chartViewPart);
    }

    public Indicator getIndicator() {
        return indicator;
    }

    @Override
    public String toString() {
        return super.toString() +
                " - IndicatorViewData{" +
                "indicator=" + indicator +
                '}';
    }
}
