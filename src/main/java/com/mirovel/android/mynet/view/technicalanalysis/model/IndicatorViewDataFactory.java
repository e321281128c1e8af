/*
 * Builds IndicatorViewData for each supported indicator. Each named method fixes the expected
 * IndicatorType and the short keys its lines are stored under. Every method delegates to
 * createSingleLine, createTwoLine or createThreeLine. These reject an indicator whose getType()
 * differs from the expected type, then add the lines to a fresh ListMap in argument order. The
 * keys chosen here are the names that ElementViewData.getLinearSeries must be given later to find
 * a line.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

import com.mirovel.android.core.modulesportal.chart.model.Indicator;
import com.mirovel.android.core.modulesportal.chart.model.IndicatorType;
import com.mirovel.android.core.utilities.collections.ListMap;

public class IndicatorViewDataFactory {

    public static IndicatorViewData createForAdx(
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            LineData lineData) {

        // ADX keeps its only line under key "a".
        return createSingleLine(IndicatorType.ADX, indicator, name, "a", chartViewPart, lineData);
    }

    public static IndicatorViewData createAroon(
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            LineData lineDataUpper,
            LineData lineDataLower) {

        // The upper Aroon line goes in first under "u", then the lower line under "l".
        return createTwoLine(IndicatorType.AROON, indicator, name, chartViewPart,
                "u",
                lineDataUpper,
                "l",
                lineDataLower);
    }

    public static IndicatorViewData createCci(
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            LineData lineData) {

        return createSingleLine(IndicatorType.CCI, indicator, name, "c", chartViewPart, lineData);
    }

    public static IndicatorViewData createEma(
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            LineData lineData) {

        // EMA, SMA and WMA all store their single line under "m", the same key Bollinger uses for
        // its middle line.
        return createSingleLine(IndicatorType.EMA, indicator, name, "m", chartViewPart, lineData);
    }

    public static IndicatorViewData createMacd(
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            LineData macdLine,
            LineData signalLine) {

        // The MACD line is stored under "m" and the signal line under "s". Key "s" is also the
        // single key used by SAR.
        return createTwoLine(IndicatorType.MACD, indicator, name, chartViewPart,
                "m",
                macdLine,
                "s",
                signalLine);
    }

    public static IndicatorViewData createRsi(
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            LineData lineData) {

        return createSingleLine(IndicatorType.RSI, indicator, name, "r", chartViewPart, lineData);
    }

    public static IndicatorViewData createSar(
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            LineData lineData) {

        return createSingleLine(IndicatorType.SAR, indicator, name, "s", chartViewPart, lineData);
    }

    public static IndicatorViewData createSma(
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            LineData lineData) {

        return createSingleLine(IndicatorType.SMA, indicator, name, "m", chartViewPart, lineData);
    }

    public static IndicatorViewData createStochSlow(
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            LineData stochSlowLine,
            LineData stochSlowSignal) {

        // The argument named stochSlowLine is stored under "d" and stochSlowSignal under "k", in
        // that order.
        return createTwoLine(IndicatorType.STOCHSLOW, indicator, name, chartViewPart,
                "d",
                stochSlowLine,
                "k",
                stochSlowSignal);
    }

    public static IndicatorViewData createTsf(
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            LineData lineData) {

        return createSingleLine(IndicatorType.TSF, indicator, name, "t", chartViewPart, lineData);
    }

    public static IndicatorViewData createBollinger(
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            LineData upper,
            LineData ma,
            LineData lower) {

        // Bollinger is the only three-line case: upper under "u", middle average under "m", lower
        // under "l".
        return createThreeLine(IndicatorType.BOLLINGER, indicator, name, chartViewPart,
                "u",
                upper,
                "m",
                ma,
                "l",
                lower);
    }

    public static IndicatorViewData createWma(
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            LineData lineData) {

        return createSingleLine(IndicatorType.WMA, indicator, name, "m", chartViewPart, lineData);
    }

    /**
     * Public, so a caller can pass any IndicatorType and key directly; the same type check still
     * applies.
     */
    public static IndicatorViewData createSingleLine(
            IndicatorType indicatorType,
            Indicator indicator,
            String name,
            String lineName,
            ChartViewPart chartViewPart,
            LineData mainLine) {

        // Enum identity is compared. For example, createRsi given an indicator whose getType()
        // returns EMA throws IllegalStateException naming RSI, before any map is built.
        if (indicatorType != indicator.getType()) {
            throw new IllegalStateException("Indicator type must be: " + indicatorType);
        }

        // A new map is created for every call, so no two IndicatorViewData objects share line
        // storage.
        ListMap<String, LineData> lineDataListMap = new ListMap<>();
        lineDataListMap.add(lineName, mainLine);

        return IndicatorViewData.create(indicator, name, lineDataListMap, chartViewPart);
    }

    public static IndicatorViewData createTwoLine(
            IndicatorType indicatorType,
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            String lineName1,
            LineData line1,
            String lineName2,
            LineData line2) {

        if (indicatorType != indicator.getType()) {
            throw new IllegalStateException("Indicator type must be: " + indicatorType);
        }

        ListMap<String, LineData> lineDataListMap = new ListMap<>();
        // Insertion follows parameter order, which fixes the index positions used by valueAt.
        lineDataListMap.add(lineName1, line1);
        lineDataListMap.add(lineName2, line2);

        return IndicatorViewData.create(indicator, name, lineDataListMap, chartViewPart);
    }

    public static IndicatorViewData createThreeLine(
            IndicatorType indicatorType,
            Indicator indicator,
            String name,
            ChartViewPart chartViewPart,
            String lineName1,
            LineData line1,
            String lineName2,
            LineData line2,
            String lineName3,
            LineData line3) {

        // Same type check as the one- and two-line builders. A mismatch stops creation before any
        // line is added.
        if (indicatorType != indicator.getType()) {
            throw new IllegalStateException("Indicator type must be: " + indicatorType);
        }

        ListMap<String, LineData> lineDataListMap = new ListMap<>();
        lineDataListMap.add(lineName1, line1);
        lineDataListMap.add(lineName2, line2);
        lineDataListMap.add(lineName3, line3);

        return IndicatorViewData.create(indicator, name, lineDataListMap, chartViewPart);
    }

}
