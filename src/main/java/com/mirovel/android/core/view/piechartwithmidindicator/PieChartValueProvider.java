package com.mirovel.android.core.view.piechartwithmidindicator;

/**
 * Tells MidRotatingPieChartView what to draw for each item.
 */
public interface PieChartValueProvider<T> {

    /**
     * The size of the item's slice; slices share the circle in proportion to these values.
     */
    float getValue(T item);

    /**
     * A signed value (e.g. a change percentage) that colors the slice: positive values in shades of
     * the positive color, negative ones in shades of the negative color.
     */
    float getColorValue(T item);

    /**
     * The text written on the slice and, for the selected slice, in the middle.
     */
    String getLabel(T item);
}
