/*
 * Maps graph data into chart points inside backgroundCall, then passes the finished list to the
 * callback given at construction through uiCall. The output list has the same size and order as
 * the input list.
 */
package com.mirovel.android.core.modulesportal.linechart;

import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphData;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.view.linechart.datamodel.ChartData;

import java.util.ArrayList;
import java.util.List;

public class LineChartHelper extends BaseHelper {
    private LineChartHelperCallback callback;

    public LineChartHelper(LineChartHelperCallback callback) {
        this.callback = callback;
    }

    public void convertList(List<SymbolGraphData> list) {
        backgroundCall(() -> {
            List<ChartData> chartDataList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Each point pairs the close value with the date's milliseconds, computed with
                // FDate's Istanbul zone constant.
                ChartData chartData = ChartData.create(list.get(i).getClose(), list.get(i).getDate().getMilliseconds(FDate.TIME_ZONE_ISTANBUL));
                chartDataList.add(chartData);
            }
            return chartDataList;
        }).onComplete(result -> uiCall(() -> callback.onCompleteList(result)));
    }

}
