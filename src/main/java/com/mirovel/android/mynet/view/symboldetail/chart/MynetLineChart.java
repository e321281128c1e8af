/*
 * A LineChart subclass whose two constructors and onInit only forward to the parent, adding no
 * behaviour of its own.
 */
package com.mirovel.android.mynet.view.symboldetail.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.linechart.LineChart;

/**
 * LineChart that can be inflated from XML through the two-argument constructor.
 */
public class MynetLineChart extends LineChart {

    public MynetLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MynetLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onInit() {
        super.onInit();
    }
}
