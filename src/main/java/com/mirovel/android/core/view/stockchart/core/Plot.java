package com.mirovel.android.core.view.stockchart.core;

import android.graphics.RectF;

/**
 * The inner part of an area, between its axes, where the series and stickers are drawn.
 */
public class Plot {

    private final Appearance appearance = new Appearance();
    private final RectF rect = new RectF();

    public Appearance getAppearance() {
        return appearance;
    }

    /**
     * Set by the area on each layout.
     */
    public RectF getRect() {
        return rect;
    }
}
