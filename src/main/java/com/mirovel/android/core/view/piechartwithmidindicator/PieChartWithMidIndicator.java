/*
 * Builds a pie chart with a content view laid over its center, and passes the chart's click events
 * on to one listener that callers set. init() adds the chart view first and then inflates the
 * center layout, so the center content is drawn over the chart. When the chart reports a
 * calculation, an internal listener resizes the center view to the chart's middle text bounds
 * after a short delay. The public methods pass data, colors and queries through to the chart view.
 */
package com.mirovel.android.core.view.piechartwithmidindicator;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mirovel.android.core.view.R;

import java.util.List;

public class PieChartWithMidIndicator<T> extends FrameLayout {

    //Attr
    private MidRotatingPieChartView.MidRotatingPieChartListener<T> midRotatingPieChartListener;

    //UI
    private MidRotatingPieChartView<T> pieChartView;
    private View middleView;


    public PieChartWithMidIndicator(Context context) {
        super(context);

        init();
    }

    public PieChartWithMidIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public PieChartWithMidIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Runs from each constructor. pieChartListener is a field initializer, so it is already set
     * when this runs, because field initializers run right after super().
     */
    private void init() {

        pieChartView = new MidRotatingPieChartView<>(getContext());
        pieChartView.setMidRotatingPieChartListener(pieChartListener);
        // The chart fills the whole frame. Because it is added before the inflated center layout,
        // it stays underneath that layout.
        addView(pieChartView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        // inflate() with this as the root attaches the layout to the frame, so findViewById on the
        // next line can find the content view inside it.
        FrameLayout.inflate(getContext(), R.layout.layout_piechartwithmidindicator_center, this);
        middleView = findViewById(R.id.layoutPieChartWithMidIndicator_linearLayout_content);
    }

    /**
     * Each click callback forwards to midRotatingPieChartListener when one has been set.
     */
    private MidRotatingPieChartView.MidRotatingPieChartListener<T> pieChartListener = new MidRotatingPieChartView.MidRotatingPieChartListener<T>() {
        @Override
        public void onSliceClick(int index, T chart) {
            if (midRotatingPieChartListener != null) {
                midRotatingPieChartListener.onSliceClick(index, chart);
            }
        }

        @Override
        public void onMiddleItemClick() {
            if (midRotatingPieChartListener != null) {
                midRotatingPieChartListener.onMiddleItemClick();
            }
        }

        @Override
        public void onOutsideClick() {
            if (midRotatingPieChartListener != null) {
                midRotatingPieChartListener.onOutsideClick();
            }
        }

        // Posts the resize 100 ms later on the Handler of the calling thread, so it runs after the
        // current call returns. The float bounds are cut down to whole pixels, so a 120.7 × 80.2
        // rectangle gives 120 × 80. Changing the layout params has no visible effect until
        // requestLayout() is called.
        @Override
        public void onCalculate() {

            new Handler().postDelayed(() -> {

                middleView.getLayoutParams().width = (int) pieChartView.getRectMiddleTextBounds().width();
                middleView.getLayoutParams().height = (int) pieChartView.getRectMiddleTextBounds().height();
                ((FrameLayout.LayoutParams) middleView.getLayoutParams()).gravity = Gravity.CENTER;

                middleView.requestLayout();

            }, 100);
        }
    };

    /**
     * Takes a raw listener type, so it is assigned to the typed field without a generic check.
     * Passing null stops forwarding, because every callback checks for null first.
     */
    public void setMidRotatingPieChartListener(MidRotatingPieChartView.MidRotatingPieChartListener midRotatingPieChartListener) {
        this.midRotatingPieChartListener = midRotatingPieChartListener;
    }

    public void setColors(int positiveTextColor, int negativeTextColor, int positiveMiddleTextColor, int negativeMiddleTextColor) {
        pieChartView.setColors(positiveTextColor, negativeTextColor, positiveMiddleTextColor, negativeMiddleTextColor);
    }

    public float getTotalData() {
        return pieChartView.getTotalData();
    }

    public float getMaxPositiveColorValue() {
        return pieChartView.getMaxPositiveColorValue();
    }

    public float getMinNegativeColorValue() {
        return pieChartView.getMinNegativeColorValue();
    }

    public List<Integer> getColorList() {
        return pieChartView.getColorList();
    }

    public View getMiddleView() {
        return middleView;
    }

    /**
     * The value provider is passed to the chart together with the list it reads values from.
     */
    public void updatePieChart(List<T> data, PieChartValueProvider<T> valueProvider) {

        pieChartView.setData(data, valueProvider);
    }

    public void setMiddleBackgroundColor(int color){

        pieChartView.setMiddleBackgroundColor(color);
    }
}
