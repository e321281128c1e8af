/*
 * Receives the chart point list that LineChartHelper builds and delivers through uiCall.
 */
package com.mirovel.android.core.modulesportal.linechart;

import com.mirovel.android.core.view.linechart.datamodel.ChartData;

import java.util.List;

public interface LineChartHelperCallback {
    void onCompleteList(List<ChartData> list);
}
