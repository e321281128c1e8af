package com.mirovel.android.core.view.stockchart.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Locale;

/**
 * Fibonacci levels of the move from the first point to the second.
 * RETRACEMENT: a horizontal line per level from the left point to the plot's right edge, 0% at
 * the second point and 100% at the first, each with its percentage.
 * ARCS: the trend line and half circles around the second point, on the first point's side, with
 * the trend length times each inner level as radius.
 * FANS: the trend line and, from the first point, lines through the second point's x at each
 * inner level of the move back towards the first point's height, run on to the plot edge.
 */
public class FibonacciSticker extends AbstractSticker<FibonacciSticker> {

    public enum Type {
        RETRACEMENT,
        ARCS,
        FANS
    }

    private static final float[] LEVELS = {0f, 0.236f, 0.382f, 0.5f, 0.618f, 1f};
    private static final float[] INNER_LEVELS = {0.382f, 0.5f, 0.618f};

    private Type type = Type.RETRACEMENT;

    public FibonacciSticker(Context context) {
        super(context);
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    protected void draw(Canvas canvas, RectF plot, float x1, float y1, float x2, float y2) {
        Paint paint = getAppearance().getOutlinePaint();
        if (type == Type.RETRACEMENT) {
            Paint textPaint = getAppearance().getFont().getPaint();
            float left = Math.min(x1, x2);
            for (float level : LEVELS) {
                float y = y2 + (y1 - y2) * level;
                canvas.drawLine(left, y, plot.right, y, paint);
                canvas.drawText(String.format(Locale.US, "%.1f%%", level * 100), left, y - paint.getStrokeWidth() - 1, textPaint);
            }
        } else if (type == Type.ARCS) {
            canvas.drawLine(x1, y1, x2, y2, paint);
            float length = (float) Math.hypot(x2 - x1, y2 - y1);
            // Angles run clockwise from 3 o'clock, so 180 starts the upper half.
            float startAngle = y1 < y2 ? 180 : 0;
            for (float level : INNER_LEVELS) {
                float radius = length * level;
                canvas.drawArc(new RectF(x2 - radius, y2 - radius, x2 + radius, y2 + radius), startAngle, 180, false, paint);
            }
        } else {
            canvas.drawLine(x1, y1, x2, y2, paint);
            for (float level : INNER_LEVELS) {
                drawRay(canvas, plot, x1, y1, x2, y2 + (y1 - y2) * level);
            }
        }
    }
}
