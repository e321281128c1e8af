/*
 * Builds line points and draws them as one stroked path and one filled path, walking the indices
 * once. Each run of visible points becomes a subpath, and its fill is closed down to the plot
 * bottom when the run ends, so hidden points leave gaps in both. Dots are drawn in a second pass
 * over the same indices.
 */
package com.mirovel.android.core.view.stockchart.series;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.mirovel.android.core.view.stockchart.core.Appearance;
import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.points.LinearPoint;

/**
 * A line through the last value of each point, broken at hidden points. The series outline draws
 * the line, its fill (primary at the top, secondary at the bottom) the area under it, and, while
 * points are visible, a dot of the point appearance marks each point.
 */
public class LinearSeries extends SeriesBase<LinearPoint> {

    private boolean isPointsVisible = true;
    private final Appearance pointAppearance = new Appearance();

    public LinearPoint addPoint(double... values) {
        return addPoint(new LinearPoint(values));
    }

    public void setPointsVisible(boolean pointsVisible) {
        isPointsVisible = pointsVisible;
    }

    public Appearance getPointAppearance() {
        return pointAppearance;
    }

    @Override
    protected void draw(Canvas canvas, Axis xAxis, Axis yAxis, int first, int last) {
        Appearance appearance = getAppearance();
        RectF plot = xAxis.getParent().getPlot().getRect();
        Path line = new Path();
        Path fill = new Path();
        float segmentStartX = 0;
        float lastX = 0;
        boolean inSegment = false;

        // Runs one step past last, so the final run is closed by the same code as a run that a
        // hidden point ends.
        for (int i = first; i <= last + 1; i++) {
            LinearPoint point = i <= last ? getPointAt(i) : null;
            if (point == null || !point.isVisible()) {
                if (inSegment) {
                    // Closes the area: down from the run's last x to the plot bottom, back along
                    // the bottom to its first x, then up to the start.
                    fill.lineTo(lastX, plot.bottom);
                    fill.lineTo(segmentStartX, plot.bottom);
                    fill.close();
                    inSegment = false;
                }
                continue;
            }
            float x = xAxis.getCoordinate(i);
            float y = yAxis.getCoordinate(point.getLastValue());
            if (inSegment) {
                line.lineTo(x, y);
                fill.lineTo(x, y);
            } else {
                // A new run begins with moveTo, so no segment joins it to the previous run across
                // the hidden points.
                line.moveTo(x, y);
                fill.moveTo(x, y);
                segmentStartX = x;
                inSegment = true;
            }
            lastX = x;
        }

        if (appearance.hasFill())
            canvas.drawPath(fill, appearance.getFillPaint(plot));
        if (appearance.hasOutline())
            canvas.drawPath(line, appearance.getOutlinePaint());

        if (isPointsVisible && pointAppearance.hasOutline()) {
            Paint paint = pointAppearance.getOutlinePaint();
            // The dot radius is the point outline's stroke width, so a 3 pixel outline gives dots
            // of 3 pixel radius.
            float radius = paint.getStrokeWidth();
            for (int i = first; i <= last; i++) {
                LinearPoint point = getPointAt(i);
                if (point.isVisible())
                    canvas.drawCircle(xAxis.getCoordinate(i), yAxis.getCoordinate(point.getLastValue()), radius, paint);
            }
        }
    }
}
