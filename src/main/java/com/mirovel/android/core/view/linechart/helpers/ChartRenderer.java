/*
 * Turns a list of timed values into a chart drawn on a canvas inside the given bounds. draw first
 * lays the points out on a time axis, capping each gap at the step, and finds the value range.
 * getPlotRect then shrinks the bounds to leave room for labels, and the points are mapped to
 * pixels. Grid, filled line, last-point marker, Y labels and X labels are drawn in that order.
 * Grid and label positions come from fraction, spread evenly from the start to the end of an axis,
 * and isSkipped can drop the first or last one. The label paints come from ChartProperties and are
 * shared, so each step sets the text alignment it needs.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.mirovel.android.core.view.linechart.datamodel.ChartData;

import java.util.List;

/**
 * Draws a series with the given ChartProperties: grid, filled area, line, last point marker and
 * axis labels. The line is scaled so its lowest value touches the bottom of the plot and its
 * highest value the top.
 */
public class ChartRenderer {

    private ChartProperties properties;
    /**
     * Used only for the dot on the last point; its color is copied from the line paint on each
     * draw.
     */
    private Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartRenderer(ChartProperties properties) {
        this.properties = properties;
    }

    /**
     * stepMillis is the time one point stands for: a gap between two points longer than it (a
     * weekend, a holiday) is drawn as one step, so the line has no empty stretches. 0 draws the
     * real time gaps.
     */
    public void draw(Canvas canvas, RectF bounds, List<ChartData> dataList, long stepMillis) {
        // Nothing at all is drawn for a missing or empty list, not even the grid.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        int count = dataList.size();
        // Time offsets of each point from the first one, in milliseconds; xs[0] stays 0.
        double[] xs = new double[count];
        double min = dataList.get(0).getValue();
        double max = min;
        for (int i = 1; i < count; i++) {
            long gap = dataList.get(i).getTime() - dataList.get(i - 1).getTime();
            // Example: with a one-day step and points at 0, 1 day and 4 days (a weekend between),
            // the gaps 1 and 3 days become 1 and 1, so xs is 0, 1, 2 days.
            xs[i] = xs[i - 1] + (stepMillis > 0 ? Math.min(gap, stepMillis) : gap);
            min = Math.min(min, dataList.get(i).getValue());
            max = Math.max(max, dataList.get(i).getValue());
        }
        // A flat series is drawn in the middle of the plot.
        if (max == min) {
            // Example: a flat series at 100 gets the range 99 to 101, and one at 0 gets -1 to 1,
            // so the division by max - min below never divides by zero.
            double pad = min == 0 ? 1 : Math.abs(min) * 0.01;
            min -= pad;
            max += pad;
        }
        // A single point, or points that all share one time, gives an offset of 0. Using 1 then
        // puts every x at plot.left instead of dividing by zero.
        double xRange = xs[count - 1] > 0 ? xs[count - 1] : 1;

        RectF plot = getPlotRect(bounds, min, max);

        float[] x = new float[count];
        float[] y = new float[count];
        for (int i = 0; i < count; i++) {
            x[i] = plot.left + (float) (xs[i] / xRange) * plot.width();
            // The Y axis runs upward: min lands on plot.bottom and max on plot.top. Example: with
            // min 100 and max 200, a value of 150 falls halfway up.
            y[i] = plot.bottom - (float) ((dataList.get(i).getValue() - min) / (max - min)) * plot.height();
        }

        drawGrid(canvas, plot);
        drawLine(canvas, plot, x, y);
        drawLastIndicator(canvas, plot, x[count - 1], y[count - 1], dataList.get(count - 1).getValue());
        drawLabelsY(canvas, plot, min, max);
        drawLabelsX(canvas, plot, dataList, xs, xRange);
    }

    /**
     * The view's area less the room the labels need outside the plot and above/below the top and
     * bottom grid lines.
     */
    private RectF getPlotRect(RectF bounds, double min, double max) {
        RectF plot = new RectF(bounds);

        PropertyLabel<Long> labelX = properties.labelX();
        Paint.FontMetrics fmX = labelX.getTextPaint().getFontMetrics();
        if (labelX.getLabelPlacement() == PropertyLabel.LabelPlacement.OUTSIDE) {
            // Outside X labels need one text line plus their margin. END puts them under the plot,
            // so the bottom moves up; START puts them above, so the top moves down.
            float room = fmX.descent - fmX.ascent + labelX.getMarginDistanceToAxis();
            if (labelX.getLabelGravity() == PropertyLabel.LabelGravity.END) {
                plot.bottom -= room;
            } else {
                plot.top += room;
            }
        }

        PropertyLabel<Double> labelY = properties.labelY();
        Paint.FontMetrics fmY = labelY.getTextPaint().getFontMetrics();
        if (labelY.getLabelPlacement() == PropertyLabel.LabelPlacement.OUTSIDE) {
            float width = 0;
            int n = labelY.getNumberOfLabels();
            // Measures the same values drawLabelsY will print, skipped ones included, and keeps
            // the widest. This way every outside Y label fits beside the plot.
            for (int i = 0; i < n; i++) {
                double value = min + fraction(i, n) * (max - min);
                width = Math.max(width, labelY.getTextPaint().measureText(labelY.getDisplayText(value)));
            }
            width += labelY.getMarginDistanceToAxis();
            if (labelY.getLabelGravity() == PropertyLabel.LabelGravity.END) {
                plot.right -= width;
            } else {
                plot.left += width;
            }
        }

        // Labels at the top or bottom reference would stick out of the plot. START puts a label
        // above its line, so only the top one needs room. END puts it below, so only the bottom
        // one does. CENTER takes half a text height at each side.
        float textHeight = fmY.descent - fmY.ascent;
        switch (labelY.getLabelAlligment()) {
            case START:
                if (labelY.isDrawEnd()) plot.top += textHeight + labelY.getMarginDistanceToReference();
                break;
            case END:
                if (labelY.isDrawStart()) plot.bottom -= textHeight + labelY.getMarginDistanceToReference();
                break;
            default:
                if (labelY.isDrawEnd()) plot.top += textHeight / 2;
                if (labelY.isDrawStart()) plot.bottom -= textHeight / 2;
                break;
        }
        return plot;
    }

    private void drawGrid(Canvas canvas, RectF plot) {
        PropertyGrid gridY = properties.gridY();
        int n = gridY.getNumberOfGrid();
        // With the grid turned off, the loop ends at once and no line is drawn.
        for (int i = 0; gridY.isDrawGrid() && i < n; i++) {
            if (isSkipped(i, n, gridY.isDrawStart(), gridY.isDrawEnd())) continue;
            // Example: with 5 lines they sit at 0, 0.25, 0.5, 0.75 and 1 of the height, measured
            // up from the bottom.
            float y = plot.bottom - fraction(i, n) * plot.height();
            canvas.drawLine(plot.left, y, plot.right, y, gridY.getPaint());
        }

        PropertyGrid gridX = properties.gridX();
        n = gridX.getNumberOfGrid();
        for (int i = 0; gridX.isDrawGrid() && i < n; i++) {
            if (isSkipped(i, n, gridX.isDrawStart(), gridX.isDrawEnd())) continue;
            float x = plot.left + fraction(i, n) * plot.width();
            canvas.drawLine(x, plot.top, x, plot.bottom, gridX.getPaint());
        }
    }

    private void drawLine(Canvas canvas, RectF plot, float[] x, float[] y) {
        PropertyLine line = properties.line();

        Path path = new Path();
        path.moveTo(x[0], y[0]);
        for (int i = 1; i < x.length; i++) {
            path.lineTo(x[i], y[i]);
        }

        // A copy of the line, closed down along plot.bottom, so the area under the line can be
        // filled.
        Path fillPath = new Path(path);
        fillPath.lineTo(x[x.length - 1], plot.bottom);
        fillPath.lineTo(x[0], plot.bottom);
        fillPath.close();

        // The fill gradient runs from top to bottom, the line gradient from left to right.
        line.getFillPaint().setShader(line.isFillGradient()
                ? new LinearGradient(0, plot.top, 0, plot.bottom, line.getFillStartColor(), line.getFillEndColor(), Shader.TileMode.CLAMP)
                : null);
        line.getLinePaint().setShader(line.isLineGradient()
                ? new LinearGradient(plot.left, 0, plot.right, 0, line.getLineStartColor(), line.getLineEndColor(), Shader.TileMode.CLAMP)
                : null);

        // The fill is drawn first, so the line stays on top of it.
        canvas.drawPath(fillPath, line.getFillPaint());
        canvas.drawPath(path, line.getLinePaint());
    }

    private void drawLastIndicator(Canvas canvas, RectF plot, float x, float y, double value) {
        PropertyIndicator indicator = properties.lastIndicator();
        // Twice the line width, and also the gap between the point and the value label above it.
        float radius = properties.line().getLinePaint().getStrokeWidth() * 2;

        if (indicator.isDraw()) {
            indicatorPaint.setColor(properties.line().getLinePaint().getColor());
            canvas.drawCircle(x, y, radius, indicatorPaint);
        }

        if (indicator.isShowLabel()) {
            PropertyLabel<Double> labelY = properties.labelY();
            Paint paint = labelY.getTextPaint();
            // This changes the shared Y label paint; drawLabelsY runs later and sets its own
            // alignment again.
            paint.setTextAlign(Paint.Align.RIGHT);
            // Right-aligned on the plot's right edge. The text's lowest pixel sits one radius
            // above the point.
            canvas.drawText(labelY.getDisplayText(value), plot.right, y - radius - paint.getFontMetrics().descent, paint);
        }
    }

    private void drawLabelsY(Canvas canvas, RectF plot, double min, double max) {
        PropertyLabel<Double> labelY = properties.labelY();
        Paint paint = labelY.getTextPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        boolean isEnd = labelY.getLabelGravity() == PropertyLabel.LabelGravity.END;
        boolean isInside = labelY.getLabelPlacement() == PropertyLabel.LabelPlacement.INSIDE;
        int margin = labelY.getMarginDistanceToAxis();

        // Inside the plot the text leans against the edge; outside it leans away from it.
        float x;
        if (isEnd) {
            x = isInside ? plot.right - margin : plot.right + margin;
            paint.setTextAlign(isInside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        } else {
            x = isInside ? plot.left + margin : plot.left - margin;
            paint.setTextAlign(isInside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        }

        int n = labelY.getNumberOfLabels();
        for (int i = 0; i < n; i++) {
            if (isSkipped(i, n, labelY.isDrawStart(), labelY.isDrawEnd())) continue;
            float axisFraction = fraction(i, n);
            float reference = plot.bottom - axisFraction * plot.height();
            float baseline;
            switch (labelY.getLabelAlligment()) {
                case START:
                    // START puts the text's descent a margin above the reference. END puts its
                    // ascent a margin below it. CENTER centers the text's height on the reference.
                    baseline = reference - labelY.getMarginDistanceToReference() - fm.descent;
                    break;
                case END:
                    baseline = reference + labelY.getMarginDistanceToReference() - fm.ascent;
                    break;
                default:
                    baseline = reference - (fm.ascent + fm.descent) / 2;
                    break;
            }
            // Shows the value at that fraction of the min-to-max range, the same value getPlotRect
            // measured.
            canvas.drawText(labelY.getDisplayText(min + axisFraction * (max - min)), x, baseline, paint);
        }
    }

    private void drawLabelsX(Canvas canvas, RectF plot, List<ChartData> dataList, double[] xs, double xRange) {
        PropertyLabel<Long> labelX = properties.labelX();
        Paint paint = labelX.getTextPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        boolean isInside = labelX.getLabelPlacement() == PropertyLabel.LabelPlacement.INSIDE;
        int margin = labelX.getMarginDistanceToAxis();

        float baseline;
        if (labelX.getLabelGravity() == PropertyLabel.LabelGravity.END) {
            // The baseline keeps the text inside the plot edge when INSIDE and outside it when
            // OUTSIDE, a margin away in both cases.
            baseline = isInside ? plot.bottom - margin - fm.descent : plot.bottom + margin - fm.ascent;
        } else {
            baseline = isInside ? plot.top + margin - fm.ascent : plot.top - margin - fm.descent;
        }

        int n = labelX.getNumberOfLabels();
        // Label positions only grow, so the search for the nearest point goes on from the last
        // match instead of starting over.
        int point = 0;
        for (int i = 0; i < n; i++) {
            if (isSkipped(i, n, labelX.isDrawStart(), labelX.isDrawEnd())) continue;
            float axisFraction = fraction(i, n);
            // A label shows the time of the point nearest to its place.
            double position = axisFraction * xRange;
            // On a tie the later point wins. Example: with xs 0, 1, 2, 3 and a label at 1.5,
            // points 1 and 2 are both 0.5 away, and point 2 is chosen.
            while (point < xs.length - 1 && Math.abs(xs[point + 1] - position) <= Math.abs(xs[point] - position)) {
                point++;
            }
            float reference = plot.left + axisFraction * plot.width();
            float x;
            switch (labelX.getLabelAlligment()) {
                case START:
                    x = reference - labelX.getMarginDistanceToReference();
                    paint.setTextAlign(Paint.Align.RIGHT);
                    break;
                case END:
                    x = reference + labelX.getMarginDistanceToReference();
                    paint.setTextAlign(Paint.Align.LEFT);
                    break;
                default:
                    x = reference;
                    paint.setTextAlign(Paint.Align.CENTER);
                    break;
            }
            canvas.drawText(labelX.getDisplayText(dataList.get(point).getTime()), x, baseline, paint);
        }
    }

    private static float fraction(int index, int count) {
        // Position of item index among count evenly spaced ones, from 0 to 1. A single item sits
        // at 0, the start of the axis.
        return count > 1 ? index / (float) (count - 1) : 0;
    }

    private static boolean isSkipped(int index, int count, boolean isDrawStart, boolean isDrawEnd) {
        // With count 1 the only item is both first and last, so clearing either flag hides it.
        return (index == 0 && !isDrawStart) || (index == count - 1 && !isDrawEnd);
    }
}
