/*
 * Holds styling for the main symbol's series: a bar color, a line color, and a line width in
 * pixels, all resolved from resources at construction. createDefault supplies the negative theme
 * color for bars, the positive one for lines, and a width of 1 dp.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

import android.content.Context;

import com.mirovel.android.core.base.SizeUnit;

import mynet.finans.mobile.R;

public class SymbolSeriesProperty {

    private int barSeriesColor;
    private int lineSeriesColor;
    private float lineSeriesWidth;

    private SymbolSeriesProperty(
            Context context,
            int negativeColorResId,
            int positiveColorResId,
            int lineSeriesWidthDp) {
        // negativeColorResId becomes the bar color and positiveColorResId the line color.
        this.barSeriesColor = context.getResources().getColor(negativeColorResId);
        this.lineSeriesColor = context.getResources().getColor(positiveColorResId);
        // The dp value is converted to pixels once, so getLineSeriesWidth returns a ready pixel
        // width.
        this.lineSeriesWidth = SizeUnit.DP.toPx(context, lineSeriesWidthDp);
    }

    public static SymbolSeriesProperty createDefault(Context context) {
        return new SymbolSeriesProperty(
                context,
                R.color.ta_value_negative,
                R.color.ta_value_positive,
                1); //dp
    }

    public int getBarSeriesColor() {
        return barSeriesColor;
    }

    public int getLineSeriesColor() {
        return lineSeriesColor;
    }

    public float getLineSeriesWidth() {
        return lineSeriesWidth;
    }
}
