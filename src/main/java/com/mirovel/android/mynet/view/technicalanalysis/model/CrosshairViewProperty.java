/*
 * Immutable crosshair appearance: crosshair type, line width, line color, text color and text
 * size. The static create method is the only way to obtain one. It resolves both color resources
 * to ints and converts width and text size from dp to pixels once, so the getters return
 * ready-to-draw values.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

import android.content.Context;

import androidx.annotation.ColorRes;

import com.mirovel.android.core.base.SizeUnit;

public class CrosshairViewProperty {
    private CrosshairType crosshairType;

    private float width;

    private int color;

    private int textColor;

    private float textSize;

    /**
     * The context is used only for these conversions and is not kept.
     */
    private CrosshairViewProperty(Context context, CrosshairType crosshairType, int dpWidth, @ColorRes int colorRes, @ColorRes int textColorRes, int dpTextSize) {
        this.crosshairType = crosshairType;
        this.width = SizeUnit.DP.toPx(context, dpWidth);
        this.color = context.getResources().getColor(colorRes);
        this.textColor = context.getResources().getColor(textColorRes);
        this.textSize = SizeUnit.DP.toPx(context, dpTextSize);
    }

    public static CrosshairViewProperty create(Context context, CrosshairType crosshairType, int dpWidth, @ColorRes int colorRes, @ColorRes int textColorRes, int dpTextSize) {
        return new CrosshairViewProperty(context, crosshairType, dpWidth, colorRes, textColorRes, dpTextSize);
    }

    public CrosshairType getCrosshairType() {
        return crosshairType;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public enum CrosshairType {
        NONE,
        VERTICAL,
        HORIZONTAL,
        VERTICAL_HORIZONTAL
    }
}
