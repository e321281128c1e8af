package com.mirovel.android.core.view.linechart.helpers;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Style of the grid lines of one axis. The lines are spread evenly over the axis, the first one
 * on its start (left or bottom) and the last one on its end (right or top).
 */
public class PropertyGrid {

    private Paint paint;
    private int numberOfGrid = 5;
    private boolean isDrawStart = true;
    private boolean isDrawEnd = true;
    private boolean isDrawGrid = true;

    protected PropertyGrid() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
    }

    ///region Setter

    public PropertyGrid setNumberOfGrid(int numberOfGrid) {
        this.numberOfGrid = numberOfGrid;
        return this;
    }

    /**
     * Sets the color of every grid line of the axis.
     */
    public PropertyGrid setColorAll(int color) {
        paint.setColor(color);
        return this;
    }

    /**
     * Sets the stroke width, in pixels, of every grid line of the axis.
     */
    public PropertyGrid setSizeAll(float size) {
        paint.setStrokeWidth(size);
        return this;
    }

    public PropertyGrid setDrawStart(boolean isDrawStart) {
        this.isDrawStart = isDrawStart;
        return this;
    }

    public PropertyGrid setDrawEnd(boolean isDrawEnd) {
        this.isDrawEnd = isDrawEnd;
        return this;
    }

    /**
     * False hides all lines of the axis.
     */
    public PropertyGrid setDrawGrid(boolean isDrawGrid) {
        this.isDrawGrid = isDrawGrid;
        return this;
    }

    ///endregion

    protected Paint getPaint() {
        return paint;
    }

    protected int getNumberOfGrid() {
        return numberOfGrid;
    }

    protected boolean isDrawStart() {
        return isDrawStart;
    }

    protected boolean isDrawEnd() {
        return isDrawEnd;
    }

    protected boolean isDrawGrid() {
        return isDrawGrid;
    }
}
