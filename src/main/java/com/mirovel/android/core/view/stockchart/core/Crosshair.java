package com.mirovel.android.core.view.stockchart.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * Lines through the touched point: the vertical one snaps to the nearest point index and crosses
 * every area, the horizontal one stays at the touched height in the touched area. The label the
 * provider gives for that place is drawn in a box of the outline colour at the top of the touched
 * plot; the provider is asked on every redraw while the crosshair is shown.
 */
public class Crosshair {

    public interface ILabelFormatProvider {
        /**
         * xValue is the snapped index value, yValue the left axis value at the touched height.
         * Returns the label text, or null for no label.
         */
        String getLabel(Crosshair crosshair, Plot plot, double xValue, double yValue);
    }

    private final Appearance appearance = new Appearance();
    private boolean isVisible;
    private boolean isDrawVertical = true;
    private boolean isDrawHorizontal = true;
    private ILabelFormatProvider labelFormatProvider;
    private Area area;
    private double xValue;
    private float y;

    public Appearance getAppearance() {
        return appearance;
    }

    /**
     * While not visible touches place no crosshair; hiding also drops the current place.
     */
    public void setVisible(boolean visible) {
        isVisible = visible;
        if (!visible)
            area = null;
    }

    public void setDrawVertical(boolean drawVertical) {
        isDrawVertical = drawVertical;
    }

    public void setDrawHorizontal(boolean drawHorizontal) {
        isDrawHorizontal = drawHorizontal;
    }

    public void setLabelFormatProvider(ILabelFormatProvider labelFormatProvider) {
        this.labelFormatProvider = labelFormatProvider;
    }

    /**
     * Puts the crosshair at pixel (x, y) of area, x snapped to the nearest index.
     */
    public void moveTo(Area area, float x, float y) {
        if (!isVisible || !area.getBottomAxis().getAxisRange().hasValues())
            return;
        RectF plot = area.getPlot().getRect();
        this.area = area;
        this.xValue = Math.round(area.getBottomAxis().getValue(x));
        this.y = Math.max(plot.top, Math.min(plot.bottom, y));
    }

    public void draw(Canvas canvas, List<Area> areas) {
        if (!isVisible || area == null)
            return;
        RectF plot = area.getPlot().getRect();
        float x = area.getBottomAxis().getCoordinate(xValue);
        Paint paint = appearance.getOutlinePaint();

        if (isDrawVertical) {
            for (Area a : areas) {
                RectF r = a.getPlot().getRect();
                if (x >= r.left && x <= r.right)
                    canvas.drawLine(x, r.top, x, r.bottom, paint);
            }
        }
        if (isDrawHorizontal)
            canvas.drawLine(plot.left, y, plot.right, y, paint);

        if (labelFormatProvider == null)
            return;
        String label = labelFormatProvider.getLabel(this, area.getPlot(), xValue, area.getLeftAxis().getValue(y));
        if (label == null)
            return;

        Paint textPaint = appearance.getFont().getPaint();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textWidth = textPaint.measureText(label);
        float textHeight = fm.descent - fm.ascent;
        float padding = textHeight / 4;
        float left = Math.max(plot.left, Math.min(plot.right - textWidth - 2 * padding, x - textWidth / 2 - padding));
        Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boxPaint.setColor(appearance.getOutlineColor());
        canvas.drawRect(left, plot.top, left + textWidth + 2 * padding, plot.top + textHeight + 2 * padding, boxPaint);
        canvas.drawText(label, left + padding, plot.top + padding - fm.ascent, textPaint);
    }
}
