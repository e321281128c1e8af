package com.mirovel.android.core.view.stockchart.core;

/**
 * The value window an axis shows. The auto values are the extent of the data on the axis; while
 * auto, the window is exactly that extent. Moving or zooming fixes the window (auto off), always
 * kept inside the auto values and, when zooming, within the max/min view lengths.
 */
public class AxisRange {

    private boolean isAuto = true;
    private boolean isMovable;
    private boolean isZoomable;
    private double maxViewLength = Double.NaN;
    private double minViewLength = Double.NaN;
    private double autoMin = Double.NaN;
    private double autoMax = Double.NaN;
    private double viewMin;
    private double viewMax;

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public void setMovable(boolean movable) {
        isMovable = movable;
    }

    public boolean isMovable() {
        return isMovable;
    }

    public void setZoomable(boolean zoomable) {
        isZoomable = zoomable;
    }

    public boolean isZoomable() {
        return isZoomable;
    }

    /**
     * NaN means no limit on that side.
     */
    public void setMaxMinViewLength(double maxViewLength, double minViewLength) {
        this.maxViewLength = maxViewLength;
        this.minViewLength = minViewLength;
    }

    /**
     * Forgets the data extent, so it is measured again from the next values given.
     */
    public void resetAutoValues() {
        autoMin = Double.NaN;
        autoMax = Double.NaN;
    }

    /**
     * Widens the data extent to take in min and max.
     */
    public void expandAutoValues(double min, double max) {
        if (Double.isNaN(autoMin) || min < autoMin)
            autoMin = min;
        if (Double.isNaN(autoMax) || max > autoMax)
            autoMax = max;
    }

    public boolean hasValues() {
        return !Double.isNaN(autoMin);
    }

    public double getViewMin() {
        return isAuto ? autoMin : viewMin;
    }

    public double getViewMax() {
        return isAuto ? autoMax : viewMax;
    }

    /**
     * Shifts the window by delta, stopping at the ends of the data.
     */
    public void move(double delta) {
        setView(getViewMin() + delta, getViewMax() + delta);
    }

    /**
     * Divides the window length by scale (above 1 zooms in), keeping focus at the same place.
     */
    public void zoom(double scale, double focus) {
        double min = getViewMin();
        double length = getViewMax() - min;
        double newLength = length / scale;
        if (!Double.isNaN(maxViewLength) && newLength > maxViewLength)
            newLength = maxViewLength;
        if (!Double.isNaN(minViewLength) && newLength < minViewLength)
            newLength = minViewLength;

        double newMin = focus - (focus - min) / length * newLength;
        setView(newMin, newMin + newLength);
    }

    private void setView(double min, double max) {
        if (max - min >= autoMax - autoMin) {
            min = autoMin;
            max = autoMax;
        } else if (min < autoMin) {
            max += autoMin - min;
            min = autoMin;
        } else if (max > autoMax) {
            min -= max - autoMax;
            max = autoMax;
        }
        viewMin = min;
        viewMax = max;
        isAuto = false;
    }
}
