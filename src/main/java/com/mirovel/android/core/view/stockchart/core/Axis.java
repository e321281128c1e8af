package com.mirovel.android.core.view.stockchart.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.mirovel.android.core.view.stockchart.series.SeriesBase;

/**
 * One side of an area. It takes size pixels beside the plot and writes labels there at linesCount
 * evenly spaced values strictly inside its range (and, if asked, at the range's max and min and
 * at the last value of its first visible series); on a top or bottom axis a label that would
 * overlap the one before it is left out. Its outline appearance draws the grid lines when the
 * area uses it as a grid axis. A virtual axis takes no space and draws nothing; it
 * only gives its series a scale of their own.
 */
public class Axis {

    public enum Side {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }

    public interface ILabelFormatProvider {
        /**
         * Returns the text for value, or null for no label.
         */
        String getAxisLabel(Axis axis, double value);
    }

    private final Area parent;
    private final Side side;
    private final int virtualId;
    private final AxisRange axisRange = new AxisRange();
    private final Appearance appearance = new Appearance();
    private float size;
    private int linesCount;
    private boolean isDrawMaxMin;
    private boolean isDrawLastValue;
    private ILabelFormatProvider labelFormatProvider;
    private float labelEnd;

    Axis(Area parent, Side side, int virtualId) {
        this.parent = parent;
        this.side = side;
        this.virtualId = virtualId;
    }

    public Area getParent() {
        return parent;
    }

    public Side getSide() {
        return side;
    }

    /**
     * A main bottom or left (etc.) axis uses the chart's global range for its side when one is
     * enabled, so all areas share it.
     */
    public AxisRange getAxisRange() {
        AxisRange globalAxisRange = virtualId == 0 ? parent.getChart().getGlobalAxisRange(side) : null;
        return globalAxisRange != null ? globalAxisRange : axisRange;
    }

    public Appearance getAppearance() {
        return appearance;
    }

    public void setSize(float size) {
        this.size = size;
    }

    float getSize() {
        return size;
    }

    public void setLinesCount(int linesCount) {
        this.linesCount = linesCount;
    }

    public void setDrawMaxMin(boolean drawMaxMin) {
        isDrawMaxMin = drawMaxMin;
    }

    public void setDrawLastValue(boolean drawLastValue) {
        isDrawLastValue = drawLastValue;
    }

    public void setLabelFormatProvider(ILabelFormatProvider labelFormatProvider) {
        this.labelFormatProvider = labelFormatProvider;
    }

    boolean isHorizontal() {
        return side == Side.TOP || side == Side.BOTTOM;
    }

    /**
     * The pixel (x for a horizontal axis, y for a vertical one) where value lies on the plot.
     */
    public float getCoordinate(double value) {
        RectF plot = parent.getPlot().getRect();
        double min = getAxisRange().getViewMin();
        double length = getAxisRange().getViewMax() - min;
        if (isHorizontal())
            return length == 0 ? plot.centerX() : (float) (plot.left + (value - min) / length * plot.width());
        return length == 0 ? plot.centerY() : (float) (plot.bottom - (value - min) / length * plot.height());
    }

    /**
     * The value at a pixel of the plot; the reverse of getCoordinate.
     */
    public double getValue(float coordinate) {
        RectF plot = parent.getPlot().getRect();
        double min = getAxisRange().getViewMin();
        double length = getAxisRange().getViewMax() - min;
        if (isHorizontal())
            return min + (coordinate - plot.left) / plot.width() * length;
        return min + (plot.bottom - coordinate) / plot.height() * length;
    }

    /**
     * The values of the linesCount grid lines, evenly spaced inside the range.
     */
    double[] getLineValues() {
        double min = getAxisRange().getViewMin();
        double length = getAxisRange().getViewMax() - min;
        double[] values = new double[Math.max(linesCount, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = min + length * (i + 1) / (linesCount + 1);
        }
        return values;
    }

    void draw(Canvas canvas) {
        if (getSize() <= 0)
            return;
        RectF rect = getRect();
        // The outline is the grid lines' paint and the boxed label's colour, not a frame.
        if (appearance.hasFill())
            canvas.drawRect(rect, appearance.getFillPaint(rect));

        if (labelFormatProvider == null || !getAxisRange().hasValues())
            return;

        labelEnd = Float.NEGATIVE_INFINITY;
        if (isDrawMaxMin)
            drawLabel(canvas, rect, getAxisRange().getViewMin(), false);
        for (double value : getLineValues()) {
            drawLabel(canvas, rect, value, false);
        }
        if (isDrawMaxMin) {
            drawLabel(canvas, rect, getAxisRange().getViewMax(), false);
        }
        if (isDrawLastValue) {
            for (SeriesBase series : parent.getSeries()) {
                if (series.isVisible() && series.getPointCount() > 0 && parent.getAxis(series.getYAxisSide(), series.getYAxisVirtualId()) == this) {
                    drawLabel(canvas, rect, series.getPointAt(series.getPointCount() - 1).getLastValue(), true);
                    break;
                }
            }
        }
    }

    private RectF getRect() {
        RectF area = parent.getRect();
        RectF plot = parent.getPlot().getRect();
        switch (side) {
            case LEFT:
                return new RectF(area.left, plot.top, plot.left, plot.bottom);
            case RIGHT:
                return new RectF(plot.right, plot.top, area.right, plot.bottom);
            case TOP:
                return new RectF(plot.left, area.top, plot.right, plot.top);
            default:
                return new RectF(plot.left, plot.bottom, plot.right, area.bottom);
        }
    }

    /**
     * Writes the label of value beside its place on the plot, kept inside the plot's span. A
     * boxed label sits on a box of the outline colour.
     */
    private void drawLabel(Canvas canvas, RectF rect, double value, boolean boxed) {
        String label = labelFormatProvider.getAxisLabel(this, value);
        if (label == null)
            return;

        Paint paint = appearance.getFont().getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float textWidth = paint.measureText(label);
        float textHeight = fm.descent - fm.ascent;
        float padding = textHeight / 4;
        RectF plot = parent.getPlot().getRect();
        float coordinate = getCoordinate(value);
        float x;
        float centerY;

        if (isHorizontal()) {
            x = Math.max(plot.left + textWidth / 2, Math.min(plot.right - textWidth / 2, coordinate)) - textWidth / 2;
            // A label that would run into the one before it is left out.
            if (x < labelEnd)
                return;
            labelEnd = x + textWidth + padding;
            centerY = side == Side.BOTTOM ? rect.top + padding + textHeight / 2 : rect.bottom - padding - textHeight / 2;
        } else {
            x = side == Side.LEFT ? rect.right - padding - textWidth : rect.left + padding;
            centerY = Math.max(plot.top + textHeight / 2, Math.min(plot.bottom - textHeight / 2, coordinate));
        }

        if (boxed) {
            Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            boxPaint.setColor(appearance.getOutlineColor());
            canvas.drawRect(x - padding, centerY - textHeight / 2, x + textWidth + padding, centerY + textHeight / 2, boxPaint);
        }
        canvas.drawText(label, x, centerY - (fm.ascent + fm.descent) / 2, paint);
    }
}
