package com.mirovel.android.core.view.stockchart.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * Paint settings of one chart element: a fill (solid, or a top-to-bottom gradient from the primary
 * to the secondary colour), an outline and a font. A zero outline width or a fully transparent
 * colour means that part is not drawn.
 */
public class Appearance {

    public enum OutlineStyle {
        SOLID,
        DASH
    }

    public enum FontStyle {
        NORMAL(Typeface.NORMAL),
        BOLD(Typeface.BOLD);

        private final int typefaceStyle;

        FontStyle(int typefaceStyle) {
            this.typefaceStyle = typefaceStyle;
        }
    }

    private int primaryFillColor = Color.TRANSPARENT;
    private int secondaryFillColor = Color.TRANSPARENT;
    private int outlineColor = Color.GRAY;
    private float outlineWidth = 1f;
    private OutlineStyle outlineStyle = OutlineStyle.SOLID;
    private final Font font = new Font();

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Appearance() {
        fillPaint.setStyle(Paint.Style.FILL);
        outlinePaint.setStyle(Paint.Style.STROKE);
        updateOutlinePaint();
    }

    /**
     * One colour gives a solid fill; with more, the first and the last make a vertical gradient.
     */
    public void setFillColors(int... colors) {
        primaryFillColor = colors[0];
        secondaryFillColor = colors[colors.length - 1];
    }

    public void setPrimaryFillColor(int color) {
        primaryFillColor = color;
    }

    public void setSecondaryFillColor(int color) {
        secondaryFillColor = color;
    }

    public void setOutlineColor(int color) {
        outlineColor = color;
        updateOutlinePaint();
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineWidth(float width) {
        outlineWidth = width;
        updateOutlinePaint();
    }

    public void setOutlineStyle(OutlineStyle style) {
        outlineStyle = style;
        updateOutlinePaint();
    }

    /**
     * Fill, outline and font all take the given colour.
     */
    public void setAllColors(int color) {
        setFillColors(color);
        setOutlineColor(color);
        font.setColor(color);
    }

    public Font getFont() {
        return font;
    }

    public boolean hasFill() {
        return Color.alpha(primaryFillColor) != 0 || Color.alpha(secondaryFillColor) != 0;
    }

    public boolean hasOutline() {
        return outlineWidth > 0 && Color.alpha(outlineColor) != 0;
    }

    /**
     * The fill paint, with its gradient (if any) laid over the height of bounds.
     */
    public Paint getFillPaint(RectF bounds) {
        fillPaint.setColor(primaryFillColor);
        fillPaint.setShader(primaryFillColor == secondaryFillColor ? null
                : new LinearGradient(0, bounds.top, 0, bounds.bottom, primaryFillColor, secondaryFillColor, Shader.TileMode.CLAMP));
        return fillPaint;
    }

    public Paint getOutlinePaint() {
        return outlinePaint;
    }

    /**
     * Fills and outlines rect, each only where this appearance has one.
     */
    public void draw(Canvas canvas, RectF rect) {
        if (hasFill())
            canvas.drawRect(rect, getFillPaint(rect));
        if (hasOutline())
            canvas.drawRect(rect, outlinePaint);
    }

    private void updateOutlinePaint() {
        outlinePaint.setColor(outlineColor);
        outlinePaint.setStrokeWidth(outlineWidth);
        float dash = Math.max(outlineWidth, 1f) * 4;
        outlinePaint.setPathEffect(outlineStyle == OutlineStyle.DASH ? new DashPathEffect(new float[]{dash, dash / 2}, 0) : null);
    }

    public static class Font {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Font() {
            paint.setColor(Color.BLACK);
            paint.setTextSize(12f);
        }

        public void setColor(int color) {
            paint.setColor(color);
        }

        public void setSize(float size) {
            paint.setTextSize(size);
        }

        public void fromFamilyName(String familyName, FontStyle style) {
            paint.setTypeface(Typeface.create(familyName, style.typefaceStyle));
        }

        public Paint getPaint() {
            return paint;
        }
    }
}
