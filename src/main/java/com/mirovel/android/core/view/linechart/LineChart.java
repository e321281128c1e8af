package com.mirovel.android.core.view.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mirovel.android.core.view.linechart.datamodel.ChartData;
import com.mirovel.android.core.view.linechart.helpers.ChartProperties;
import com.mirovel.android.core.view.linechart.helpers.ChartRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A line chart of one series of values over time, drawn inside the view's padding. Its look is
 * set through properties().
 */
public class LineChart extends View {

    private ChartProperties chartProperties;
    private ChartRenderer chartRenderer;
    private List<ChartData> dataList = new ArrayList<>();
    private long stepMillis;
    private RectF bounds = new RectF();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onInit();
    }

    /**
     * Called from the constructors; subclasses add their own setup after super.onInit().
     */
    protected void onInit() {
        chartProperties = new ChartProperties(getContext());
        chartRenderer = new ChartRenderer(chartProperties);
    }

    public ChartProperties properties() {
        return chartProperties;
    }

    /**
     * Shows the given points, in their order. step is the time one point stands for (e.g. 24 hours
     * for daily closes): longer gaps between points are drawn as one step, so days without data
     * leave no holes in the line.
     */
    public void setData(List<ChartData> dataList, long step, TimeUnit timeUnit) {
        this.dataList = new ArrayList<>(dataList);
        this.stepMillis = timeUnit.toMillis(step);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        chartRenderer.draw(canvas, bounds, dataList, stepMillis);
    }
}
