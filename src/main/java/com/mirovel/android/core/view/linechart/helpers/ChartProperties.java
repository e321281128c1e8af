package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;

/**
 * All style settings of a line chart: grid and labels of both axes, the marker of the last
 * point and the line itself.
 */
public class ChartProperties {

    private PropertyGrid gridX = new PropertyGrid();
    private PropertyGrid gridY = new PropertyGrid();
    private PropertyLabel<Long> labelX = new PropertyLabel<>();
    private PropertyLabel<Double> labelY = new PropertyLabel<>();
    private PropertyIndicator lastIndicator = new PropertyIndicator();
    private PropertyLine line;

    public ChartProperties(Context context) {
        line = new PropertyLine(context);
    }

    /**
     * Vertical grid lines, spread over the time axis.
     */
    public PropertyGrid gridX() {
        return gridX;
    }

    /**
     * Horizontal grid lines, spread from the lowest to the highest value.
     */
    public PropertyGrid gridY() {
        return gridY;
    }

    /**
     * Time labels; their values are times in milliseconds.
     */
    public PropertyLabel<Long> labelX() {
        return labelX;
    }

    /**
     * Value labels, from the lowest to the highest value.
     */
    public PropertyLabel<Double> labelY() {
        return labelY;
    }

    public PropertyIndicator lastIndicator() {
        return lastIndicator;
    }

    public PropertyLine line() {
        return line;
    }
}
