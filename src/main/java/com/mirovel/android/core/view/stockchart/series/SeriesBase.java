package com.mirovel.android.core.view.stockchart.series;

import android.graphics.Canvas;

import com.mirovel.android.core.view.stockchart.core.Appearance;
import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.core.AxisRange;
import com.mirovel.android.core.view.stockchart.points.AbstractPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Points placed one unit apart on the x axis: the point at array index i sits at x value i. The y
 * scale is the axis on the y side with the given virtual id (0 for the side's own axis).
 */
public abstract class SeriesBase<T extends AbstractPoint<T>> {

    /**
     * The share of one x unit a bar or candle body takes.
     */
    protected static final float BAR_WIDTH = 0.6f;

    private String name;
    private final Appearance appearance = new Appearance();
    private final List<T> points = new ArrayList<>();
    private Axis.Side xAxisSide = Axis.Side.BOTTOM;
    private Axis.Side yAxisSide = Axis.Side.LEFT;
    private int yAxisVirtualId;
    private boolean isVisible = true;

    public void setName(String name) {
        this.name = name;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public List<T> getPoints() {
        return points;
    }

    public int getPointCount() {
        return points.size();
    }

    public T getPointAt(int index) {
        return points.get(index);
    }

    protected T addPoint(T point) {
        points.add(point);
        return point;
    }

    public Axis.Side getXAxisSide() {
        return xAxisSide;
    }

    public void setXAxisSide(Axis.Side side) {
        xAxisSide = side;
    }

    public Axis.Side getYAxisSide() {
        return yAxisSide;
    }

    public void setYAxisSide(Axis.Side side) {
        yAxisSide = side;
    }

    public int getYAxisVirtualId() {
        return yAxisVirtualId;
    }

    public void setYAxisVirtualId(int virtualId) {
        yAxisVirtualId = virtualId;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    /**
     * The array index of the point nearest to an x value; it may be outside the points.
     */
    public int convertToArrayIndex(double xValue) {
        return (int) Math.round(xValue);
    }

    /**
     * Widens yRange to the visible points whose x lies between xMin and xMax.
     */
    public void expandValueRange(AxisRange yRange, double xMin, double xMax) {
        for (int i = Math.max(0, (int) Math.ceil(xMin)); i <= Math.min(points.size() - 1, xMax); i++) {
            T point = points.get(i);
            if (point.isVisible())
                yRange.expandAutoValues(point.getMin(), point.getMax());
        }
    }

    /**
     * Draws the points in the x window, plus one beyond each end so lines run to the plot edge.
     */
    public void draw(Canvas canvas, Axis xAxis, Axis yAxis) {
        int first = Math.max(0, (int) Math.floor(xAxis.getAxisRange().getViewMin()));
        int last = Math.min(points.size() - 1, (int) Math.ceil(xAxis.getAxisRange().getViewMax()));
        if (first <= last)
            draw(canvas, xAxis, yAxis, first, last);
    }

    protected abstract void draw(Canvas canvas, Axis xAxis, Axis yAxis, int first, int last);

    /**
     * Pixel width of one x unit.
     */
    protected float getUnitWidth(Axis xAxis) {
        return xAxis.getCoordinate(1) - xAxis.getCoordinate(0);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name='" + name + "', points=" + points.size() + "}";
    }
}
