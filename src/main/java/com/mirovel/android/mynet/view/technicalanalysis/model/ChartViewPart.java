/*
 * Names a chart section; AreaViewProperty builds presets for UPPER and LOWER.
 */
package com.mirovel.android.mynet.view.technicalanalysis.model;

public enum ChartViewPart {
    UPPER,
    LOWER,
    NONE
}
