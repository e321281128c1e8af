package com.mirovel.android.core.view.linechart.helpers;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Style of the labels of one axis. The labels are spread evenly over the axis like the grid lines;
 * each one shows the axis value at its place (the time for X, the price for Y), turned into text
 * by the LabelDisplayProvider.
 */
public class PropertyLabel<T extends Number> {

    /**
     * The side of the chart the labels stand on: START is left for Y and top for X, END is right
     * for Y and bottom for X.
     */
    public enum LabelGravity {
        START, END
    }

    /**
     * INSIDE draws the labels over the plot; OUTSIDE keeps room for them beside the plot.
     */
    public enum LabelPlacement {
        INSIDE, OUTSIDE
    }

    /**
     * Where a label sits against its reference (its grid position): START is above it for Y and
     * left of it for X, END is below it for Y and right of it for X.
     */
    public enum LabelAlligment {
        START, CENTER, END
    }

    public interface LabelDisplayProvider<T> {
        String getDisplayText(T labelValue);
    }

    private Paint textPaint;
    private int numberOfLabels = 5;
    private LabelGravity labelGravity = LabelGravity.START;
    private LabelPlacement labelPlacement = LabelPlacement.OUTSIDE;
    private LabelAlligment labelAlligment = LabelAlligment.CENTER;
    private int marginDistanceToAxis;
    private int marginDistanceToReference;
    private boolean isDrawStart = true;
    private boolean isDrawEnd = true;
    private LabelDisplayProvider<T> labelDisplayProvider;

    protected PropertyLabel() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(24);
    }

    ///region Setter

    public PropertyLabel<T> setNumberOfLabels(int numberOfLabels) {
        this.numberOfLabels = numberOfLabels;
        return this;
    }

    public PropertyLabel<T> setLabelGravity(LabelGravity labelGravity) {
        this.labelGravity = labelGravity;
        return this;
    }

    public PropertyLabel<T> setLabelPlacement(LabelPlacement labelPlacement) {
        this.labelPlacement = labelPlacement;
        return this;
    }

    public PropertyLabel<T> setLabelAlligment(LabelAlligment labelAlligment) {
        this.labelAlligment = labelAlligment;
        return this;
    }

    /**
     * Distance in pixels between a label and the plot's edge it stands on.
     */
    public PropertyLabel<T> setMarginDistanceToAxis(int marginDistanceToAxis) {
        this.marginDistanceToAxis = marginDistanceToAxis;
        return this;
    }

    /**
     * Distance in pixels between a label and its reference; unused with CENTER alignment.
     */
    public PropertyLabel<T> setMarginDistanceToReference(int marginDistanceToReference) {
        this.marginDistanceToReference = marginDistanceToReference;
        return this;
    }

    public PropertyLabel<T> setTextColor(int textColor) {
        textPaint.setColor(textColor);
        return this;
    }

    public PropertyLabel<T> setTextFont(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    /**
     * Text size in pixels.
     */
    public PropertyLabel<T> setTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        return this;
    }

    public PropertyLabel<T> setDrawStart(boolean isDrawStart) {
        this.isDrawStart = isDrawStart;
        return this;
    }

    public PropertyLabel<T> setDrawEnd(boolean isDrawEnd) {
        this.isDrawEnd = isDrawEnd;
        return this;
    }

    /**
     * Without a provider the value is shown with String.valueOf.
     */
    public PropertyLabel<T> setLabelDisplayProvider(LabelDisplayProvider<T> labelDisplayProvider) {
        this.labelDisplayProvider = labelDisplayProvider;
        return this;
    }

    ///endregion

    protected String getDisplayText(T value) {
        return labelDisplayProvider != null ? labelDisplayProvider.getDisplayText(value) : String.valueOf(value);
    }

    protected Paint getTextPaint() {
        return textPaint;
    }

    protected int getNumberOfLabels() {
        return numberOfLabels;
    }

    protected LabelGravity getLabelGravity() {
        return labelGravity;
    }

    protected LabelPlacement getLabelPlacement() {
        return labelPlacement;
    }

    protected LabelAlligment getLabelAlligment() {
        return labelAlligment;
    }

    protected int getMarginDistanceToAxis() {
        return marginDistanceToAxis;
    }

    protected int getMarginDistanceToReference() {
        return marginDistanceToReference;
    }

    protected boolean isDrawStart() {
        return isDrawStart;
    }

    protected boolean isDrawEnd() {
        return isDrawEnd;
    }
}
