/*
 * Builds bar points from two values and draws each visible one as a rectangle centred on its
 * index. SeriesBase picks the first and last indices, and this draw turns values into pixels
 * through the axes.
 */
package com.mirovel.android.core.view.stockchart.series;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.mirovel.android.core.view.stockchart.core.Appearance;
import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.points.BarPoint;

/**
 * Vertical bars (e.g. volume), each from its first value to its second, filled and outlined with
 * the series appearance.
 */
public class BarSeries extends SeriesBase<BarPoint> {

    public BarPoint addPoint(double from, double to) {
        return addPoint(new BarPoint(from, to));
    }

    @Override
    protected void draw(Canvas canvas, Axis xAxis, Axis yAxis, int first, int last) {
        Appearance appearance = getAppearance();
        // Half the bar's share of one unit: with 20 pixels per unit, 20 * 0.6 / 2 = 6, so the bar
        // is 12 pixels wide.
        float halfWidth = getUnitWidth(xAxis) * BAR_WIDTH / 2;
        RectF rect = new RectF();
        for (int i = first; i <= last; i++) {
            BarPoint point = getPointAt(i);
            if (!point.isVisible())
                continue;
            float x = xAxis.getCoordinate(i);
            float y1 = yAxis.getCoordinate(point.getValueAt(0));
            float y2 = yAxis.getCoordinate(point.getValueAt(1));
            // Min and max order the edges, so a bar whose second value lies below its first still
            // keeps its top above its bottom.
            rect.set(x - halfWidth, Math.min(y1, y2), x + halfWidth, Math.max(y1, y2));
            if (appearance.hasFill())
                canvas.drawRect(rect, appearance.getFillPaint(rect));
            if (appearance.hasOutline())
                canvas.drawRect(rect, appearance.getOutlinePaint());
        }
    }
}
