/*
 * Describes one drawable line: its name, its resolved color, its stroke width in pixels, and the
 * LinearSeries the chart draws. The constructor resolves the color resource and converts the dp
 * width through SizeUnit, then configures the series once: point markers hidden, a solid outline
 * in that color and width, transparent fills, and the Y axis on the left. Callers add data to the
 * series returned by getLinearSeries, and ElementViewData.clearPoints empties it again.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

import android.content.Context;
import android.graphics.Color;

import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.view.stockchart.core.Appearance;
import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.series.LinearSeries;

public class LineData {

    private String lineName;
    private int color;
    private float lineStrokeWidth;
    private LinearSeries linearSeries;

    private LineData(Context context, String lineName, int colorResId, int lineStrokeWidthDp) {
        this.lineName = lineName;
        // The color and width are resolved once and stored, so getColor and the series outline
        // report the same values.
        this.color = context.getResources().getColor(colorResId);
        this.lineStrokeWidth = SizeUnit.DP.toPx(context, lineStrokeWidthDp);

        // Each LineData owns its own series, named after the line, so series are never shared
        // between lines.
        linearSeries = new LinearSeries();
        linearSeries.setPointsVisible(false);
        linearSeries.setName(lineName);
        linearSeries.getAppearance().setOutlineColor(color);
        linearSeries.getAppearance().setOutlineWidth(lineStrokeWidth);
        linearSeries.getAppearance().setOutlineStyle(Appearance.OutlineStyle.SOLID);
        // Both fills are transparent, which leaves only the outline colored.
        linearSeries.getAppearance().setPrimaryFillColor(Color.TRANSPARENT);
        linearSeries.getAppearance().setSecondaryFillColor(Color.TRANSPARENT);
        linearSeries.setYAxisSide(Axis.Side.LEFT);
    }

    /**
     * The width argument is in dp; the constructor converts it to pixels.
     */
    public static LineData create(Context context, String lineName, int colorResId, int width) {
        return new LineData(context, lineName, colorResId, width);
    }

    public String getLineName() {
        return lineName;
    }

    public int getColor() {
        return color;
    }

    public LinearSeries getLinearSeries() {
        return linearSeries;
    }

    @Override
    public String toString() {
        return "LineData{" +
                "linearSeries=" + linearSeries +
                ", lineStrokeWidth=" + lineStrokeWidth +
                ", color=" + color +
                ", lineName='" + lineName + '\'' +
                '}';
    }
}
