package com.mirovel.android.core.view.linechart.datamodel;

/**
 * One point of a line chart: a value and the time it belongs to, in milliseconds.
 */
public class ChartData {

    private double value;
    private long time;

    protected ChartData(double value, long time) {
        this.value = value;
        this.time = time;
    }

    public static ChartData create(double value, long time) {
        return new ChartData(value, time);
    }

    public double getValue() {
        return value;
    }

    public long getTime() {
        return time;
    }
}
