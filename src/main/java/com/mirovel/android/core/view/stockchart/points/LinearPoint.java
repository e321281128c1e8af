package com.mirovel.android.core.view.stockchart.points;

/**
 * A point of a line. It may carry several values (e.g. open, high, low, close); the line runs
 * through the last one, so that is also the only value its range counts.
 */
public class LinearPoint extends AbstractPoint<LinearPoint> {

    public LinearPoint(double... values) {
        super(values);
    }

    @Override
    public double getMax() {
        return getLastValue();
    }

    @Override
    public double getMin() {
        return getLastValue();
    }
}
