package com.mirovel.android.core.view.stockchart.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.mirovel.android.core.view.stockchart.StockChartView;
import com.mirovel.android.core.view.stockchart.series.SeriesBase;
import com.mirovel.android.core.view.stockchart.stickers.AbstractSticker;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One horizontal band of the chart: a plot framed by four axes, the series drawn in it (in list
 * order) and the stickers drawn over them. Areas are stacked top to bottom in the order they were
 * added. Vertical grid lines follow the bottom axis, horizontal ones the axis on the horizontal
 * grid side.
 */
public class Area {

    private final StockChartView chart;
    private String name;
    private boolean isAutoHeight = true;
    private float heightInPercents;
    private final Appearance appearance = new Appearance();
    private final Plot plot = new Plot();
    private final Axis leftAxis = new Axis(this, Axis.Side.LEFT, 0);
    private final Axis rightAxis = new Axis(this, Axis.Side.RIGHT, 0);
    private final Axis topAxis = new Axis(this, Axis.Side.TOP, 0);
    private final Axis bottomAxis = new Axis(this, Axis.Side.BOTTOM, 0);
    private final Map<Integer, Axis> virtualAxes = new LinkedHashMap<>();
    private int lastVirtualAxisId;
    private Axis.Side horizontalGridAxisSide = Axis.Side.LEFT;
    private final List<SeriesBase> series = new ArrayList<>();
    private final List<AbstractSticker> stickers = new ArrayList<>();
    private final RectF rect = new RectF();

    public Area(StockChartView chart) {
        this.chart = chart;
    }

    StockChartView getChart() {
        return chart;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * An auto-height area shares with the other auto-height areas what the fixed ones leave.
     */
    public void setAutoHeight(boolean autoHeight) {
        isAutoHeight = autoHeight;
    }

    public boolean isAutoHeight() {
        return isAutoHeight;
    }

    /**
     * The share of the chart height (0.0 - 1.0) taken while auto height is off.
     */
    public void setHeightInPercents(float heightInPercents) {
        this.heightInPercents = heightInPercents;
    }

    public float getHeightInPercents() {
        return heightInPercents;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public Plot getPlot() {
        return plot;
    }

    public Axis getLeftAxis() {
        return leftAxis;
    }

    public Axis getRightAxis() {
        return rightAxis;
    }

    public Axis getTopAxis() {
        return topAxis;
    }

    public Axis getBottomAxis() {
        return bottomAxis;
    }

    public Axis getAxis(Axis.Side side) {
        switch (side) {
            case LEFT:
                return leftAxis;
            case RIGHT:
                return rightAxis;
            case TOP:
                return topAxis;
            default:
                return bottomAxis;
        }
    }

    /**
     * Id 0 is the side's own axis; other ids are virtual axes made by addVirtualAxis.
     */
    public Axis getAxis(Axis.Side side, int virtualId) {
        return virtualId == 0 ? getAxis(side) : virtualAxes.get(virtualId);
    }

    /**
     * Adds an invisible axis on side with a range of its own and returns its id (never 0).
     */
    public int addVirtualAxis(Axis.Side side) {
        lastVirtualAxisId++;
        virtualAxes.put(lastVirtualAxisId, new Axis(this, side, lastVirtualAxisId));
        return lastVirtualAxisId;
    }

    public void removeVirtualAxis(int virtualId) {
        virtualAxes.remove(virtualId);
    }

    public void setHorizontalGridAxisSide(Axis.Side side) {
        horizontalGridAxisSide = side;
    }

    public Axis getHorizontalGridAxis() {
        return getAxis(horizontalGridAxisSide);
    }

    public Axis getVerticalGridAxis() {
        return bottomAxis;
    }

    public List<SeriesBase> getSeries() {
        return series;
    }

    public List<AbstractSticker> getStickers() {
        return stickers;
    }

    public RectF getRect() {
        return rect;
    }

    /**
     * Places the area and its plot; the plot is what the axis sizes leave.
     */
    public void layout(float left, float top, float right, float bottom) {
        rect.set(left, top, right, bottom);
        plot.getRect().set(left + leftAxis.getSize(), top + topAxis.getSize(), right - rightAxis.getSize(), bottom - bottomAxis.getSize());
    }

    /**
     * Widens the horizontal axes' data extent to every series' points, one unit per point with
     * half a unit to spare at each end.
     */
    public void expandHorizontalRanges() {
        for (SeriesBase s : series) {
            if (s.getPointCount() > 0)
                getAxis(s.getXAxisSide()).getAxisRange().expandAutoValues(-0.5, s.getPointCount() - 0.5);
        }
    }

    /**
     * Fits each vertical axis to the visible points of its visible series in the horizontal window.
     */
    private void updateVerticalRanges() {
        leftAxis.getAxisRange().resetAutoValues();
        rightAxis.getAxisRange().resetAutoValues();
        for (Axis axis : virtualAxes.values()) {
            axis.getAxisRange().resetAutoValues();
        }
        for (SeriesBase s : series) {
            AxisRange xRange = getAxis(s.getXAxisSide()).getAxisRange();
            if (s.isVisible() && xRange.hasValues())
                s.expandValueRange(getAxis(s.getYAxisSide(), s.getYAxisVirtualId()).getAxisRange(), xRange.getViewMin(), xRange.getViewMax());
        }
    }

    public void draw(Canvas canvas) {
        updateVerticalRanges();
        RectF plotRect = plot.getRect();

        appearance.draw(canvas, rect);
        if (plot.getAppearance().hasFill())
            canvas.drawRect(plotRect, plot.getAppearance().getFillPaint(plotRect));
        drawGrid(canvas, getVerticalGridAxis());
        drawGrid(canvas, getHorizontalGridAxis());

        canvas.save();
        canvas.clipRect(plotRect);
        for (SeriesBase s : series) {
            Axis xAxis = getAxis(s.getXAxisSide());
            Axis yAxis = getAxis(s.getYAxisSide(), s.getYAxisVirtualId());
            if (s.isVisible() && xAxis.getAxisRange().hasValues() && yAxis.getAxisRange().hasValues())
                s.draw(canvas, xAxis, yAxis);
        }
        for (AbstractSticker sticker : stickers) {
            sticker.draw(canvas, this);
        }
        canvas.restore();

        if (plot.getAppearance().hasOutline())
            canvas.drawRect(plotRect, plot.getAppearance().getOutlinePaint());

        leftAxis.draw(canvas);
        rightAxis.draw(canvas);
        topAxis.draw(canvas);
        bottomAxis.draw(canvas);
    }

    private void drawGrid(Canvas canvas, Axis axis) {
        if (!axis.getAppearance().hasOutline() || !axis.getAxisRange().hasValues())
            return;
        RectF plotRect = plot.getRect();
        Paint paint = axis.getAppearance().getOutlinePaint();
        for (double value : axis.getLineValues()) {
            float coordinate = axis.getCoordinate(value);
            if (axis.isHorizontal())
                canvas.drawLine(coordinate, plotRect.top, coordinate, plotRect.bottom, paint);
            else
                canvas.drawLine(plotRect.left, coordinate, plotRect.right, coordinate, paint);
        }
    }

    @Override
    public String toString() {
        return "Area{name='" + name + "'}";
    }
}
