package com.mirovel.android.core.view.stockchart.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.mirovel.android.core.view.stockchart.core.Appearance;
import com.mirovel.android.core.view.stockchart.core.Area;
import com.mirovel.android.core.view.stockchart.core.Axis;

/**
 * A drawing tool stuck on an area's plot, defined by two points kept as values (x on the bottom
 * axis, y on the vertical axis side), so it moves with the data when the chart is scrolled or
 * zoomed. Its lines use the outline of its appearance, its texts the font.
 */
public abstract class AbstractSticker<T extends AbstractSticker<T>> {

    protected final Context context;
    private final Appearance appearance = new Appearance();
    private Axis.Side verticalAxisSide = Axis.Side.LEFT;
    private boolean isVisible = true;
    protected double x1;
    protected double y1;
    protected double x2;
    protected double y2;

    protected AbstractSticker(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        appearance.setOutlineWidth(density);
        appearance.getFont().setSize(9 * density);
    }

    public Appearance getAppearance() {
        return appearance;
    }

    @SuppressWarnings("unchecked")
    public T setVerticalAxis(Axis.Side side) {
        verticalAxisSide = side;
        return (T) this;
    }

    public Axis.Side getVerticalAxis() {
        return verticalAxisSide;
    }

    public boolean getIsVisible() {
        return isVisible;
    }

    /**
     * Places the first point at pixel (x, y) of area.
     */
    public void setFirstPoint(Area area, float x, float y) {
        x1 = area.getBottomAxis().getValue(x);
        y1 = area.getAxis(verticalAxisSide).getValue(y);
    }

    /**
     * Places the second point at pixel (x, y) of area.
     */
    public void setSecondPoint(Area area, float x, float y) {
        x2 = area.getBottomAxis().getValue(x);
        y2 = area.getAxis(verticalAxisSide).getValue(y);
    }

    public void draw(Canvas canvas, Area area) {
        Axis xAxis = area.getBottomAxis();
        Axis yAxis = area.getAxis(verticalAxisSide);
        if (!isVisible || !xAxis.getAxisRange().hasValues() || !yAxis.getAxisRange().hasValues())
            return;
        draw(canvas, area.getPlot().getRect(), xAxis.getCoordinate(x1), yAxis.getCoordinate(y1), xAxis.getCoordinate(x2), yAxis.getCoordinate(y2));
    }

    /**
     * Draws the sticker from its two points in pixels.
     */
    protected abstract void draw(Canvas canvas, RectF plot, float x1, float y1, float x2, float y2);

    /**
     * Draws the line from (ax, ay) through (bx, by) on to the plot edge on b's side.
     */
    protected void drawRay(Canvas canvas, RectF plot, float ax, float ay, float bx, float by) {
        Paint paint = appearance.getOutlinePaint();
        if (ax == bx) {
            canvas.drawLine(ax, ay, bx, by, paint);
            return;
        }
        float edge = bx > ax ? plot.right : plot.left;
        canvas.drawLine(ax, ay, edge, ay + (by - ay) * (edge - ax) / (bx - ax), paint);
    }
}
