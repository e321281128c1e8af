/*
 * Styles a LineChart for symbol graph data and supplies it with points. The constructor applies
 * fixed grid, label, indicator and line settings once. showContent passes raw SymbolGraphData to a
 * LineChartHelper, and the helper's callback delivers the converted ChartData list to the chart.
 * setDigitCount replaces the Y-axis label formatter.
 */
package com.mirovel.android.mynet.view.symboldetail.chart;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.modulesportal.linechart.LineChartHelper;
import com.mirovel.android.core.modulesportal.linechart.LineChartHelperCallback;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphData;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.view.customfont.CustomFontHelper;
import com.mirovel.android.core.view.linechart.LineChart;
import com.mirovel.android.core.view.linechart.datamodel.ChartData;
import com.mirovel.android.core.view.linechart.helpers.PropertyLabel;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mynet.finans.mobile.R;

public class LineChartViewProcessor {

    private LineChart lineChart;
    private LineChartHelper lineChartHelper;

    /**
     * Receives the converted list from lineChartHelper and passes it to the chart together with 24
     * and TimeUnit.HOURS. This callback is the only path by which data reaches the chart.
     */
    private LineChartHelperCallback lineChartHelperCallback = new LineChartHelperCallback() {
        @Override
        public void onCompleteList(List<ChartData> chartDataList) {
            lineChart.setData(chartDataList, 24, TimeUnit.HOURS);
        }
    };

    public LineChartViewProcessor(LineChart lineChart) {
        this.lineChart = lineChart;
        // The helper is built with the callback field, which its initialiser has already set by
        // the time the constructor body runs.
        this.lineChartHelper = new LineChartHelper(this.lineChartHelperCallback);
        initLineChart(this.lineChart.getContext());
    }

    private void initLineChart(Context context) {
        // Four horizontal grid lines, one dp thick. Sizes given in dp here and below are converted
        // to pixels for the device density.
        lineChart.properties().gridY()
                .setNumberOfGrid(4)
                .setColorAll(ContextCompat.getColor(context, R.color.graph_grid))
                .setSizeAll(SizeUnit.DP.toPx(context, 1));

        // Y labels are placed inside the plot, on the end side. Pixel sizes are cast to int, so at
        // density 2.75 the 11 dp text becomes 30.25 px and is truncated to 30.
        lineChart.properties().labelY()
                .setNumberOfLabels(4)
                .setLabelGravity(PropertyLabel.LabelGravity.END)
                .setLabelPlacement(PropertyLabel.LabelPlacement.INSIDE)
                .setLabelAlligment(PropertyLabel.LabelAlligment.START)
                .setMarginDistanceToAxis((int) SizeUnit.DP.toPx(context, 1))
                .setMarginDistanceToReference((int) SizeUnit.DP.toPx(context, 4))
                .setTextColor(ContextCompat.getColor(context, R.color.graph_label))
                .setTextFont(CustomFontHelper.getInstance().getTypeFace(context, "semiBold"))
                .setDrawEnd(true)
                .setTextSize((int) SizeUnit.DP.toPx(context, 11));

        lineChart.properties().labelX()
                .setNumberOfLabels(7)
                .setTextColor(ContextCompat.getColor(context, R.color.graph_label))
                .setTextFont(CustomFontHelper.getInstance().getTypeFace(context, "semiBold"))
                .setTextSize((int) SizeUnit.DP.toPx(context, 11))
                .setLabelDisplayProvider((labelValue) -> {
                    // Each X value is read as a Unix time and formatted with the DD/MM pattern of
                    // DateUtilities.
                    return DateUtilities.format(FDate.createFromUnix(labelValue), "DD/MM");
                })
                .setLabelGravity(PropertyLabel.LabelGravity.END)
                .setLabelPlacement(PropertyLabel.LabelPlacement.OUTSIDE)
                .setMarginDistanceToAxis((int) SizeUnit.DP.toPx(context, 5))
                .setDrawStart(false)
                .setDrawEnd(false);

        // The seven X grid slots line up with the seven X labels, but their lines are not drawn.
        lineChart.properties().gridX()
                .setNumberOfGrid(7)
                .setDrawEnd(false)
                .setDrawStart(false)
                .setDrawGrid(false);

        // Hides both the marker and the label for the last value.
        lineChart.properties().lastIndicator()
                .setShowLabel(false)
                .setDraw(false);

        // A two-dp line with a fill that runs from the gradient start colour to the gradient end
        // colour.
        lineChart.properties().line()
                .setLineColor(ContextCompat.getColor(context, R.color.cool_blue))
                .setLineSize((int) SizeUnit.DP.toPx(context, 2))
                .setFillColor(
                        ContextCompat.getColor(context, R.color.graph_gradient_start),
                        ContextCompat.getColor(context, R.color.graph_gradient_end)
                );
    }

    /**
     * Installs a Y label formatter that wraps each value in an FNumber, passes digitCount to dC,
     * and returns the resulting text.
     */
    public void setDigitCount(int digitCount) {
        lineChart.properties().labelY().setLabelDisplayProvider(value -> {
            FNumber fNumber = FNumber.create(value.doubleValue());
            fNumber.dC(digitCount);
            return fNumber.toString();
        });
    }

    public void showContent(List<SymbolGraphData> graphDataList) {
        // The chart is updated from the helper's onCompleteList callback, not directly by this
        // method.
        lineChartHelper.convertList(graphDataList);
    }
}
