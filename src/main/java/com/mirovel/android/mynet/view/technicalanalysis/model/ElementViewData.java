/*
 * Holds one chart element: a display name, a ListMap of named lines that each own a LinearSeries,
 * the chart part the element draws on, and a visibility flag. Subclasses fill these through the
 * protected constructor. Callers fetch a series by line name or by index 0, and clearPoints
 * empties the data of every line while keeping the lines and their styling.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

import com.mirovel.android.core.utilities.collections.ListMap;
import com.mirovel.android.core.view.stockchart.series.LinearSeries;

public class ElementViewData {

    private String name;
    private ListMap<String, LineData> lineDataListMap;
    private ChartViewPart chartViewPart;
    private boolean isVisible;

    protected ElementViewData(
            String name,
            ListMap<String, LineData> lineDataListMap,
            ChartViewPart chartViewPart,
            boolean isVisible) {
        this.name = name;
        this.lineDataListMap = lineDataListMap;
        this.chartViewPart = chartViewPart;
        this.isVisible = isVisible;
    }

    public String getName() {
        return name;
    }

    public ListMap<String, LineData> getLineDataListMap() {
        return lineDataListMap;
    }

    /**
     * Returns null rather than failing when no line is stored under lineName, so callers must
     * check the result.
     */
    public LinearSeries getLinearSeries(String lineName) {
        return lineDataListMap.containsKey(lineName)
                ? lineDataListMap.get(lineName).getLinearSeries()
                : null;
    }

    /**
     * Reads the value at index 0 of the ListMap, so at least one line must be present before this
     * is called.
     */
    public LinearSeries getFirstLinearSeries() {
        return lineDataListMap.valueAt(0).getLinearSeries();
    }

    public ChartViewPart getChartViewPart() {
        return chartViewPart;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void clearPoints() {
        // Only the point lists are cleared. The LineData entries and their series configuration
        // stay in place, so the same element can be refilled with new points.
        for (int i = 0; i < lineDataListMap.size(); i++) {
            lineDataListMap.valueAt(i).getLinearSeries().getPoints().clear();
        }
    }

    @Override
    public String toString() {
        return "ElementViewData{" +
                "name='" + name + '\'' +
                ", lineDataListMap=" + lineDataListMap +
                ", chartViewPart=" + chartViewPart +
                ", isVisible=" + isVisible +
                '}';
    }
}
