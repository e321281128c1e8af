/*
 * Holds the paint setup for one line in a line chart: a stroke paint for the line, a fill paint
 * for the area under it, optional two-color gradient settings for each, and a flag for showing all
 * data. It is built through create(), which starts from fixed defaults and then applies a stroke
 * width and color. The fluent setters change these values, and the protected getters return them
 * to code in the same package or to subclasses.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;

public class PropertyLine {

    private Paint linePaint;
    private Paint fillPaint;
    private Context context;
    private boolean isFillGradient = false;
    private int fillStartColor;
    private int fillEndColor;
    private int lineStartColor;

    private boolean isLineGradient = false;
    private int lineEndColor;

    private boolean isShowAllData = false;

    /**
     * Starts from fixed defaults: a blue anti-aliased stroke and a green anti-aliased fill, both 4
     * pixels wide, so either paint can be used before any setter runs.
     */
    protected PropertyLine(Context context) {

        this.context = context;

        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.BLUE);
        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.STROKE);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.GREEN);
        fillPaint.setStrokeWidth(4);
        fillPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * Sets the width before the color; the two setters touch separate paint properties, so their
     * order does not change the result.
     */
    public static PropertyLine create(Context context, int lineColor, int lineSize) {

        PropertyLine propertyLine = new PropertyLine(context);
        propertyLine.setLineSize(lineSize);
        propertyLine.setLineColor(lineColor);

        return propertyLine;
    }

    ///region Setter

    public PropertyLine setLineSize(int lineSize) {

        linePaint.setStrokeWidth(lineSize);

        return this;
    }

    /**
     * Keeps the color in lineStartColor as well as on the paint. It does not clear isLineGradient,
     * so after setLineColor(start, end) has been called, the gradient flag stays true.
     */
    public PropertyLine setLineColor(int lineStartColor) {

        this.lineStartColor = lineStartColor;

        linePaint.setColor(lineStartColor);
        return this;
    }

    /**
     * Only the paint changes here; fillStartColor and fillEndColor are not updated and
     * isFillGradient is left as it is.
     */
    public PropertyLine setFillColor(int fillColor) {

        fillPaint.setColor(fillColor);

        return this;
    }

    /**
     * CornerPathEffect rounds each corner of the drawn path with the given radius, and the round
     * join and cap also round the segment joints and the line ends. For example, a radius of 10
     * rounds each corner with a 10-pixel radius.
     */
    public PropertyLine setDrawRounded(float roundedValue) {

        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setPathEffect(new CornerPathEffect(roundedValue));

        return this;
    }

    /**
     * Only stores the two colors and sets the flag; the line paint's color is not changed here.
     */
    public PropertyLine setLineColor(int lineStartColor, int lineEndColor) {

        this.lineStartColor = lineStartColor;
        this.lineEndColor = lineEndColor;
        isLineGradient = true;

        return this;
    }

    /**
     * Like the line version, this only stores the colors and sets the flag, and leaves fillPaint's
     * color unchanged.
     */
    public PropertyLine setFillColor(int fillStartColor, int fillEndColor) {

        this.fillStartColor = fillStartColor;
        this.fillEndColor = fillEndColor;
        isFillGradient = true;

        return this;
    }

    ///endregion


    protected Paint getLinePaint() {
        return linePaint;
    }

    protected Paint getFillPaint() {

        return fillPaint;
    }

    protected boolean isFillGradient() {

        return isFillGradient;
    }

    protected int getFillStartColor() {

        return fillStartColor;
    }

    protected int getFillEndColor() {

        return fillEndColor;
    }

    protected boolean isLineGradient() {

        return isLineGradient;
    }

    protected int getLineStartColor() {

        return lineStartColor;
    }

    protected int getLineEndColor() {

        return lineEndColor;
    }

    protected boolean isShowAllData() {

        return isShowAllData;
    }

    /**
     * The flag is only stored here and read back through isShowAllData().
     */
    public void setShowAllData(boolean showAllData) {

        isShowAllData = showAllData;
    }
}
