package com.mirovel.android.core.view.stockchart.points;

/**
 * A bar reaching from the first value to the second.
 */
public class BarPoint extends AbstractPoint<BarPoint> {

    public BarPoint(double from, double to) {
        super(from, to);
    }
}
