/*
 * Stores the four prices in a fixed order, so each getter reads its value by position 0 to 3.
 */
package com.mirovel.android.core.view.stockchart.points;

/**
 * Open, high, low and close of one period.
 */
public class StockPoint extends AbstractPoint<StockPoint> {

    /**
     * The base getMax and getMin scan all four values, not only the high and the low.
     */
    public StockPoint(double open, double high, double low, double close) {
        super(open, high, low, close);
    }

    public double getOpen() {
        return getValueAt(0);
    }

    public double getHigh() {
        return getValueAt(1);
    }

    public double getLow() {
        return getValueAt(2);
    }

    public double getClose() {
        return getValueAt(3);
    }
}
