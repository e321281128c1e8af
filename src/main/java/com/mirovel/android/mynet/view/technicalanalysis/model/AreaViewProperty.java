/*
 * Immutable drawing settings for one chart area. They cover height share, area and plot background
 * and border, vertical and horizontal axis lines, and for the side and bottom axes the size, label
 * size, label color and line count. Instances come only from the nested Builder, whose private
 * constructor loads an UPPER or LOWER preset. Callers override settings with chained methods, then
 * build copies every field into a new instance. Colors are resolved from resources to int values,
 * and dp sizes converted to pixels, as each builder method runs, using the builder's context.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.view.stockchart.core.Appearance;

import mynet.finans.mobile.R;

public class AreaViewProperty {
    /**
     * Fraction of the chart height given to this area; the presets are 0.7 for UPPER and 0.3 for
     * LOWER, which together cover the whole height.
     */
    private float sizeAreaHeightInPercent;

    /**
     * Outer area background and border; the width is already in pixels.
     */
    private int areaBackgroundColor;
    private int areaBorderColor;
    private float areaBorderWidth;
    private Appearance.OutlineStyle areaBorderStyle;

    /**
     * Plot region background and border, set by Builder.plot.
     */
    private int plotBackgroundColor;
    private int plotBorderColor;
    private float plotBorderWidth;
    private Appearance.OutlineStyle plotBorderStyle;

    /**
     * Vertical and horizontal axis line color, pixel width and outline style.
     */
    private int verticalAxisColor;
    private float verticalAxisWidth;
    private Appearance.OutlineStyle verticalAxisStyle;

    private int horizontalAxisColor;
    private float horizontalAxisWidth;
    private Appearance.OutlineStyle horizontalAxisStyle;


    /**
     * Pixel thickness reserved for each axis; the top axis has only a size, with no text or line
     * settings.
     */
    private float leftAxisSize;
    private float bottomAxisSize;
    private float topAxisSize;
    private float rightAxisSize;

    private float leftAxisTextSize;
    private float rightAxisTextSize;
    private float bottomAxisTextSize;

    private int leftAxisTextColor;
    private int bottomAxisTextColor;
    private int rightAxisTextColor;

    /**
     * Left and right hold the requested count minus two, while bottom holds the requested count
     * unchanged.
     */
    private int leftAxisLineCount;
    private int bottomAxisLineCount;
    private int rightAxisLineCount;

    /**
     * Copies each builder field, so changing the builder after build does not alter this instance.
     */
    private AreaViewProperty(Builder builder) {
        sizeAreaHeightInPercent = builder.sizeAreaHeightInPercent;
        areaBackgroundColor = builder.areaBackgroundColor;
        areaBorderColor = builder.areaBorderColor;
        areaBorderWidth = builder.areaBorderWidth;
        areaBorderStyle = builder.areaBorderStyle;
        plotBackgroundColor = builder.plotBackgroundColor;
        plotBorderColor = builder.plotBorderColor;
        plotBorderWidth = builder.plotBorderWidth;
        plotBorderStyle = builder.plotBorderStyle;
        verticalAxisColor = builder.verticalAxisColor;
        verticalAxisWidth = builder.verticalAxisWidth;
        verticalAxisStyle = builder.verticalAxisStyle;

        horizontalAxisColor = builder.horizontalAxisColor;
        horizontalAxisWidth = builder.horizontalAxisWidth;
        horizontalAxisStyle = builder.horizontalAxisStyle;

        leftAxisSize = builder.leftAxisSize;
        bottomAxisSize = builder.bottomAxisSize;
        topAxisSize = builder.topAxisSize;
        rightAxisSize = builder.rightAxisSize;
        leftAxisTextSize = builder.leftAxisTextSize;
        rightAxisTextSize = builder.rightAxisTextSize;
        bottomAxisTextSize = builder.bottomAxisTextSize;
        leftAxisTextColor = builder.leftAxisTextColor;
        bottomAxisTextColor = builder.bottomAxisTextColor;
        rightAxisTextColor = builder.rightAxisTextColor;
        leftAxisLineCount = builder.leftAxisLineCount;
        bottomAxisLineCount = builder.bottomAxisLineCount;
        rightAxisLineCount = builder.rightAxisLineCount;
    }

    /**
     * Starts a builder loaded with the upper preset; createBuilderLower does the same with the
     * lower preset.
     */
    public static Builder createBuilderUpper(Context context) {
        return new Builder(context, ChartViewPart.UPPER);
    }

    public static Builder createBuilderLower(Context context) {
        return new Builder(context, ChartViewPart.LOWER);
    }

    public float getSizeAreaHeightInPercent() {
        return sizeAreaHeightInPercent;
    }

    public int getAreaBackgroundColor() {
        return areaBackgroundColor;
    }

    public int getAreaBorderColor() {
        return areaBorderColor;
    }

    public float getAreaBorderWidth() {
        return areaBorderWidth;
    }

    public Appearance.OutlineStyle getAreaBorderStyle() {
        return areaBorderStyle;
    }

    public int getPlotBackgroundColor() {
        return plotBackgroundColor;
    }

    public int getPlotBorderColor() {
        return plotBorderColor;
    }

    public float getPlotBorderWidth() {
        return plotBorderWidth;
    }

    public Appearance.OutlineStyle getPlotBorderStyle() {
        return plotBorderStyle;
    }

    public int getVerticalAxisColor() {
        return verticalAxisColor;
    }

    public float getVerticalAxisWidth() {
        return verticalAxisWidth;
    }

    public Appearance.OutlineStyle getVerticalAxisStyle() {
        return verticalAxisStyle;
    }

    public int getHorizontalAxisColor() {
        return horizontalAxisColor;
    }

    public float getHorizontalAxisWidth() {
        return horizontalAxisWidth;
    }

    public Appearance.OutlineStyle getHorizontalAxisStyle() {
        return horizontalAxisStyle;
    }

    public float getLeftAxisSize() {
        return leftAxisSize;
    }

    public float getBottomAxisSize() {
        return bottomAxisSize;
    }

    public float getTopAxisSize() {
        return topAxisSize;
    }

    public float getRightAxisSize() {
        return rightAxisSize;
    }

    public float getLeftAxisTextSize() {
        return leftAxisTextSize;
    }

    public float getRightAxisTextSize() {
        return rightAxisTextSize;
    }

    public float getBottomAxisTextSize() {
        return bottomAxisTextSize;
    }

    public int getLeftAxisTextColor() {
        return leftAxisTextColor;
    }

    public int getBottomAxisTextColor() {
        return bottomAxisTextColor;
    }

    public int getRightAxisTextColor() {
        return rightAxisTextColor;
    }

    public int getLeftAxisLineCount() {
        return leftAxisLineCount;
    }

    public int getBottomAxisLineCount() {
        return bottomAxisLineCount;
    }

    public int getRightAxisLineCount() {
        return rightAxisLineCount;
    }

    /**
     * Chained builder where each method returns this. Later calls overwrite earlier ones,
     * including the presets loaded by the constructor.
     */
    public static class Builder {
        /**
         * Used by every method that takes a color resource or dp size, so it must stay usable
         * until the last such call.
         */
        private Context context;

        private float sizeAreaHeightInPercent;
        private int areaBackgroundColor;
        private int areaBorderColor;
        private float areaBorderWidth;
        private Appearance.OutlineStyle areaBorderStyle;

        private int plotBackgroundColor;
        private int plotBorderColor;
        private float plotBorderWidth;
        private Appearance.OutlineStyle plotBorderStyle;

        private int verticalAxisColor;
        private float verticalAxisWidth;
        private Appearance.OutlineStyle verticalAxisStyle;

        private int horizontalAxisColor;
        private float horizontalAxisWidth;
        private Appearance.OutlineStyle horizontalAxisStyle;

        private float leftAxisSize;
        private float bottomAxisSize;
        private float topAxisSize;
        private float rightAxisSize;

        private float leftAxisTextSize;
        private float rightAxisTextSize;
        private float bottomAxisTextSize;

        private int leftAxisTextColor;
        private int bottomAxisTextColor;
        private int rightAxisTextColor;

        private int leftAxisLineCount;
        private int bottomAxisLineCount;
        private int rightAxisLineCount;

        private Builder(Context context, ChartViewPart chartViewPart) {
            this.context = context;

            // Any part other than LOWER gets the upper preset. The lower preset asks for 3 side
            // lines (stored as 1) and a 5 dp bottom axis with 0 dp transparent text, so its bottom
            // labels do not show. The upper preset asks for 5 side lines (stored as 3) and a 16 dp
            // bottom axis with 8 dp white text. Both use transparent area, plot and axis lines of
            // width 0 and a 10 dp top axis.
            if (chartViewPart == ChartViewPart.LOWER) {
                this.heightInPercentage(0.3f);
                this.area(R.color.transparent, R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                this.plot(R.color.transparent, R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                this.verticalAxis(R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                this.horizontalAxis(R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                this.leftAxis(48, 8, 3, R.color.white);
                this.rightAxis(48, 8, 3, R.color.white);
                this.bottomAxis(5, 0, 6, R.color.transparent);
                this.topAxis(10);
            } else {
                this.heightInPercentage(0.7f);
                this.area(R.color.transparent, R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                this.plot(R.color.transparent, R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                this.verticalAxis(R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                this.horizontalAxis(R.color.transparent, 0, Appearance.OutlineStyle.SOLID);
                this.leftAxis(48, 8, 5, R.color.white);
                this.rightAxis(48, 8, 5, R.color.white);
                this.bottomAxis(16, 8, 6, R.color.white);
                this.topAxis(10);
            }
        }

        /**
         * Values above 1.0 throw IllegalArgumentException; 0 and negative values pass this check.
         */
        public Builder heightInPercentage(float percentage) {
            if (percentage > 1.0f) {
                throw new IllegalArgumentException("Percentage cannot be bigger than 1. It must be between 0.0 - 1.0");
            }

            this.sizeAreaHeightInPercent = percentage;
            return this;
        }

        /**
         * Resolves both color resources through Resources.getColor and converts the border width
         * from dp to pixels with SizeUnit.DP.
         */
        public Builder area(@ColorRes int backgroundRes, @ColorRes int borderColorRes, int borderDpWidth, Appearance.OutlineStyle borderStyle) {
            this.areaBackgroundColor = context.getResources().getColor(backgroundRes);
            this.areaBorderColor = context.getResources().getColor(borderColorRes);
            this.areaBorderWidth = SizeUnit.DP.toPx(context, borderDpWidth);
            this.areaBorderStyle = borderStyle;
            return this;
        }

        /**
         * Same as area, except the background color is resolved through ContextCompat.getColor.
         */
        public Builder plot(@ColorRes int backgroundRes, @ColorRes int borderColorRes, int borderDpWidth, Appearance.OutlineStyle borderStyle) {
            this.plotBackgroundColor = ContextCompat.getColor(context, backgroundRes);
            this.plotBorderColor = context.getResources().getColor(borderColorRes);
            this.plotBorderWidth = SizeUnit.DP.toPx(context, borderDpWidth);
            this.plotBorderStyle = borderStyle;
            return this;
        }

        public Builder verticalAxis(@ColorRes int axisColor, int axisDpWidth, Appearance.OutlineStyle borderStyle) {
            this.verticalAxisColor = context.getResources().getColor(axisColor);
            this.verticalAxisWidth = SizeUnit.DP.toPx(context, axisDpWidth);
            this.verticalAxisStyle = borderStyle;
            return this;
        }

        public Builder horizontalAxis(@ColorRes int axisColor, int axisDpWidth, Appearance.OutlineStyle borderStyle) {
            this.horizontalAxisColor = context.getResources().getColor(axisColor);
            this.horizontalAxisWidth = SizeUnit.DP.toPx(context, axisDpWidth);
            this.horizontalAxisStyle = borderStyle;
            return this;
        }

        /**
         * Converts axis and text size from dp to pixels and stores lineCount minus two: the upper
         * preset of 5 is kept as 3, the lower preset of 3 as 1. Unlike setLeftAxisLineCount, there
         * is no minimum count here.
         */
        public Builder leftAxis(int axisDpSize, int textDpSize, int lineCount, @ColorRes int textColorRes) {
            this.leftAxisSize = SizeUnit.DP.toPx(context, axisDpSize);
            this.leftAxisTextSize = SizeUnit.DP.toPx(context, textDpSize);
            this.leftAxisLineCount = lineCount - 2;
            this.leftAxisTextColor = context.getResources().getColor(textColorRes);
            return this;
        }

        /**
         * Same conversions and minus-two rule as leftAxis, applied to the right axis.
         */
        public Builder rightAxis(int axisDpSize, int textDpSize, int lineCount, @ColorRes int textColorRes) {
            this.rightAxisSize = SizeUnit.DP.toPx(context, axisDpSize);
            this.rightAxisTextSize = SizeUnit.DP.toPx(context, textDpSize);
            this.rightAxisLineCount = lineCount - 2;
            this.rightAxisTextColor = context.getResources().getColor(textColorRes);
            return this;
        }

        /**
         * Unlike the side axes, the line count is stored as given, so the preset 6 stays 6.
         */
        public Builder bottomAxis(int axisDpSize, int textDpSize, int lineCount, @ColorRes int textColorRes) {
            this.bottomAxisSize = SizeUnit.DP.toPx(context, axisDpSize);
            this.bottomAxisTextSize = SizeUnit.DP.toPx(context, textDpSize);
            this.bottomAxisLineCount = lineCount;
            this.bottomAxisTextColor = context.getResources().getColor(textColorRes);
            return this;
        }

        public Builder topAxis(int axisDpSize) {
            this.topAxisSize = SizeUnit.DP.toPx(context, axisDpSize);
            return this;
        }

        /**
         * Sets the height fraction directly, without the upper-bound check of heightInPercentage.
         */
        public Builder setSizeAreaHeightInPercent(float sizeAreaHeightInPercent) {
            this.sizeAreaHeightInPercent = sizeAreaHeightInPercent;
            return this;
        }

        /**
         * Each single-value setter from here converts dp to pixels or resolves a color resource
         * like the grouped methods, replacing one preset value.
         */
        public Builder setLeftAxisSize(int leftAxisDpSize) {
            this.leftAxisSize = SizeUnit.DP.toPx(context, leftAxisDpSize);
            return this;
        }

        public Builder setBottomAxisSize(int bottomAxisDpSize) {
            this.bottomAxisSize = SizeUnit.DP.toPx(context, bottomAxisDpSize);
            return this;
        }

        public Builder setRightAxisSize(int rightAxisDpSize) {
            this.rightAxisSize = SizeUnit.DP.toPx(context, rightAxisDpSize);
            return this;
        }

        public Builder setLeftAxisTextColor(@ColorRes int leftAxisTextColor) {
            this.leftAxisTextColor = context.getResources().getColor(leftAxisTextColor);
            return this;
        }

        public Builder setBottomAxisTextColor(@ColorRes int bottomAxisTextColor) {
            this.bottomAxisTextColor = context.getResources().getColor(bottomAxisTextColor);
            return this;
        }

        /**
         * Counts below 2 throw. Otherwise it stores count minus two, so 2 becomes 0 and 5 becomes
         * 3, matching what leftAxis stores.
         */
        public Builder setLeftAxisLineCount(int leftAxisLineCount) {
            if (leftAxisLineCount < 2) {
                throw new IllegalArgumentException("Line count cannot be smaller than 2");
            }
            this.leftAxisLineCount = leftAxisLineCount - 2;
            return this;
        }

        /**
         * Snapshots the current builder values; the builder can still be changed or built again
         * afterward.
         */
        public AreaViewProperty build() {
            return new AreaViewProperty(this);
        }
    }
}
