package com.mirovel.android.core.view.linechart.helpers;

/**
 * Marks the last point of the line with a dot in the line's color and, if the label is shown,
 * its value written beside it with the Y label style.
 */
public class PropertyIndicator {

    private boolean isDraw = true;
    private boolean isShowLabel = true;

    protected PropertyIndicator() {
    }

    public PropertyIndicator setDraw(boolean isDraw) {
        this.isDraw = isDraw;
        return this;
    }

    public PropertyIndicator setShowLabel(boolean isShowLabel) {
        this.isShowLabel = isShowLabel;
        return this;
    }

    protected boolean isDraw() {
        return isDraw;
    }

    protected boolean isShowLabel() {
        return isShowLabel;
    }
}
