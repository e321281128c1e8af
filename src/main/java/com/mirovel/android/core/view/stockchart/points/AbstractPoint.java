package com.mirovel.android.core.view.stockchart.points;

/**
 * One x position of a series: its values plus an id, a date and a visibility flag. The setters
 * return the point itself so they can be chained after addPoint.
 */
public abstract class AbstractPoint<T extends AbstractPoint<T>> {

    private final double[] values;
    private Object id;
    private long date;
    private boolean isVisible = true;

    protected AbstractPoint(double... values) {
        this.values = values;
    }

    public double getValueAt(int index) {
        return values[index];
    }

    public Object getID() {
        return id;
    }

    public T setID(Object id) {
        this.id = id;
        return self();
    }

    /**
     * Unix time, as the caller set it.
     */
    public long getDate() {
        return date;
    }

    public T setDate(long date) {
        this.date = date;
        return self();
    }

    /**
     * A hidden point is neither drawn nor counted in the value range.
     */
    public boolean isVisible() {
        return isVisible;
    }

    public T setVisible(boolean visible) {
        isVisible = visible;
        return self();
    }

    public double getMax() {
        double max = values[0];
        for (double value : values) {
            max = Math.max(max, value);
        }
        return max;
    }

    public double getMin() {
        double min = values[0];
        for (double value : values) {
            min = Math.min(min, value);
        }
        return min;
    }

    /**
     * The closing value: the last one given.
     */
    public double getLastValue() {
        return values[values.length - 1];
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
