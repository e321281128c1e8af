/*
 * Draws a donut chart whose selected slice is turned to the top and named in the middle. setData
 * stores the absolute values and the color values of the items and tracks their total and
 * extremes. It builds the slice colors, selects the first item and sets the rotation at once so
 * that item sits under the notch. calculate derives the center, radii, middle text square and text
 * sizes from the size and padding, then tells the listener. onDraw lays the slices clockwise from
 * the current rotation angle. onTouchEvent maps a tap to the middle, the outside or a slice, and
 * rotateTo animates the rotation field that onDraw reads.
 */
package com.mirovel.android.core.view.piechartwithmidindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A donut chart. Each item is a slice sized by its value and colored by its color value. A tap on
 * a slice rotates the chart until that slice stands at the top, where a notch of the middle circle
 * points at it, and the middle shows its label.
 */
public class MidRotatingPieChartView<T> extends View {

    public interface MidRotatingPieChartListener<T> {
        void onSliceClick(int index, T chart);

        void onMiddleItemClick();

        void onOutsideClick();

        /**
         * The sizes and slices were calculated again, so getRectMiddleTextBounds may have changed.
         */
        void onCalculate();
    }

    /**
     * Canvas angles start at three o'clock and grow clockwise, so 270 degrees points straight up
     * at the notch.
     */
    private static final float INDICATOR_ANGLE = 270f;
    private static final float INNER_RADIUS_RATIO = 0.55f;
    /**
     * Slices narrower than this many degrees get no label.
     */
    private static final float MIN_LABEL_SWEEP = 15f;
    private static final int NEUTRAL_COLOR = Color.LTGRAY;

    private MidRotatingPieChartListener<T> midRotatingPieChartListener;
    private List<T> data = new ArrayList<>();
    private PieChartValueProvider<T> valueProvider;

    /**
     * values and colorValues are indexed like data; colorList is rebuilt from colorValues.
     */
    private List<Float> values = new ArrayList<>();
    private List<Float> colorValues = new ArrayList<>();
    private List<Integer> colorList = new ArrayList<>();
    private float totalData;
    /**
     * Both extremes start at 0, so the maximum is never below 0 and the minimum never above 0.
     */
    private float maxPositiveColorValue;
    private float minNegativeColorValue;

    private int positiveTextColor = Color.GREEN;
    private int negativeTextColor = Color.RED;
    private int positiveMiddleTextColor = Color.GREEN;
    private int negativeMiddleTextColor = Color.RED;

    private RectF rectPie = new RectF();
    private RectF rectMiddleTextBounds = new RectF();
    private float centerX;
    private float centerY;
    private float outerRadius;
    private float innerRadius;

    private float rotation;
    /**
     * -1 while there is no data; otherwise the index of the slice under the notch.
     */
    private int selectedIndex = -1;
    private ValueAnimator rotationAnimator;

    private Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint middleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path indicatorPath = new Path();

    public MidRotatingPieChartView(Context context) {
        super(context);
        init();
    }

    private void init() {
        middlePaint.setColor(Color.WHITE);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        middleTextPaint.setTextAlign(Paint.Align.CENTER);
        middleTextPaint.setFakeBoldText(true);
    }

    public void setMidRotatingPieChartListener(MidRotatingPieChartListener<T> midRotatingPieChartListener) {
        this.midRotatingPieChartListener = midRotatingPieChartListener;
    }

    /**
     * Slices use shades of the positive and negative text colors; the middle label uses the middle
     * colors, chosen by the sign of the selected item's color value.
     */
    public void setColors(int positiveTextColor, int negativeTextColor, int positiveMiddleTextColor, int negativeMiddleTextColor) {
        this.positiveTextColor = positiveTextColor;
        this.negativeTextColor = negativeTextColor;
        this.positiveMiddleTextColor = positiveMiddleTextColor;
        this.negativeMiddleTextColor = negativeMiddleTextColor;
        // Slice colors depend on these colors, so they are worked out again.
        calculateColors();
        invalidate();
    }

    public void setMiddleBackgroundColor(int color) {
        middlePaint.setColor(color);
        invalidate();
    }

    /**
     * Shows the items; the first one is selected and turned to the top.
     */
    public void setData(List<T> data, PieChartValueProvider<T> valueProvider) {
        // A copy, so later changes to the caller's list do not change what is drawn.
        this.data = new ArrayList<>(data);
        this.valueProvider = valueProvider;

        values.clear();
        colorValues.clear();
        totalData = 0;
        maxPositiveColorValue = 0;
        minNegativeColorValue = 0;
        for (T item : this.data) {
            // The absolute value sizes the slice, so negative items still get a slice.
            float value = Math.abs(valueProvider.getValue(item));
            float colorValue = valueProvider.getColorValue(item);
            values.add(value);
            colorValues.add(colorValue);
            totalData += value;
            maxPositiveColorValue = Math.max(maxPositiveColorValue, colorValue);
            minNegativeColorValue = Math.min(minNegativeColorValue, colorValue);
        }
        calculateColors();

        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        selectedIndex = this.data.isEmpty() ? -1 : 0;
        if (selectedIndex == 0) {
            // Jumps straight to the first slice without animation. With no data the old rotation
            // is kept.
            rotation = getTargetRotation(0);
        }
        calculate();
    }

    public float getTotalData() {
        return totalData;
    }

    public float getMaxPositiveColorValue() {
        return maxPositiveColorValue;
    }

    public float getMinNegativeColorValue() {
        return minNegativeColorValue;
    }

    /**
     * The slice colors, in item order.
     */
    public List<Integer> getColorList() {
        return colorList;
    }

    /**
     * The square inside the middle circle, in this view's coordinates.
     */
    public RectF getRectMiddleTextBounds() {
        // The same object is updated in place by every calculate.
        return rectMiddleTextBounds;
    }

    /**
     * The stronger an item's color value against the largest one of its sign, the closer its
     * slice is to the full positive or negative color.
     */
    private void calculateColors() {
        // A new list each time, so a list returned earlier by getColorList keeps its old colors.
        colorList = new ArrayList<>();
        for (float colorValue : colorValues) {
            float ratio;
            int color;
            if (colorValue >= 0) {
                ratio = maxPositiveColorValue > 0 ? colorValue / maxPositiveColorValue : 0;
                color = positiveTextColor;
            } else {
                // Both values are negative here, so the ratio lies in 0..1. Example: -5 against a
                // minimum of -10 gives 0.5.
                ratio = colorValue / minNegativeColorValue;
                color = negativeTextColor;
            }
            // A color value of 0 blends 30% of the way from gray to the full color; the extreme of
            // its sign gets the full color. Example: a ratio of 0.5 gives 0.65.
            colorList.add(ColorUtils.blendARGB(NEUTRAL_COLOR, color, 0.3f + 0.7f * ratio));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculate();
    }

    private void calculate() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        centerX = getPaddingLeft() + width / 2f;
        centerY = getPaddingTop() + height / 2f;
        // Half the smaller padded side; clamped to 0 so a view that is too small draws nothing.
        outerRadius = Math.max(0, Math.min(width, height) / 2f);
        innerRadius = outerRadius * INNER_RADIUS_RATIO;

        rectPie.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        // Half the side of the square inscribed in the middle circle. Example: a radius of 100
        // gives about 70.7.
        float half = (float) (innerRadius / Math.sqrt(2));
        rectMiddleTextBounds.set(centerX - half, centerY - half, centerX + half, centerY + half);

        // Text scales with the ring width and the middle circle, so labels fit at any size.
        labelPaint.setTextSize((outerRadius - innerRadius) / 4);
        middleTextPaint.setTextSize(innerRadius / 4);

        invalidate();
        if (midRotatingPieChartListener != null) {
            midRotatingPieChartListener.onCalculate();
        }
    }

    /**
     * Start angle of the slice, in degrees, before rotation.
     */
    private float getStartAngle(int index) {
        float start = 0;
        for (int i = 0; i < index; i++) {
            start += getSweepAngle(i);
        }
        return start;
    }

    private float getSweepAngle(int index) {
        // When the total is 0, every slice has a sweep of 0.
        return totalData > 0 ? values.get(index) / totalData * 360f : 0;
    }

    private float getTargetRotation(int index) {
        // Puts the slice's middle at 270 degrees. Example: with two equal slices, slice 0 (0 to
        // 180) needs a rotation of 180, and slice 1 needs 0.
        return INDICATOR_ANGLE - (getStartAngle(index) + getSweepAngle(index) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of 0 means no size has been calculated yet.
        if (data.isEmpty() || outerRadius == 0) {
            return;
        }

        float start = rotation;
        for (int i = 0; i < data.size(); i++) {
            float sweep = getSweepAngle(i);
            slicePaint.setColor(colorList.get(i));
            // Drawn as filled wedges to the center; the middle circle drawn afterwards covers the
            // center and leaves the ring.
            canvas.drawArc(rectPie, start, sweep, true, slicePaint);

            if (sweep >= MIN_LABEL_SWEEP) {
                double middle = Math.toRadians(start + sweep / 2);
                float radius = (outerRadius + innerRadius) / 2;
                float x = centerX + (float) (radius * Math.cos(middle));
                float y = centerY + (float) (radius * Math.sin(middle));
                // Shifting by half of ascent plus descent centers the text vertically on the
                // ring's mid radius.
                canvas.drawText(valueProvider.getLabel(data.get(i)), x, y - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint);
            }
            start += sweep;
        }

        canvas.drawCircle(centerX, centerY, innerRadius, middlePaint);

        if (selectedIndex >= 0) {
            // A notch of the middle circle pointing up at the selected slice.
            float size = (outerRadius - innerRadius) / 4;
            indicatorPath.reset();
            // The triangle's base sits one pixel inside the circle's top edge, so it joins the
            // circle. Its tip points size pixels up into the ring.
            indicatorPath.moveTo(centerX - size, centerY - innerRadius + 1);
            indicatorPath.lineTo(centerX, centerY - innerRadius - size);
            indicatorPath.lineTo(centerX + size, centerY - innerRadius + 1);
            indicatorPath.close();
            canvas.drawPath(indicatorPath, middlePaint);

            middleTextPaint.setColor(colorValues.get(selectedIndex) >= 0 ? positiveMiddleTextColor : negativeMiddleTextColor);
            canvas.drawText(valueProvider.getLabel(data.get(selectedIndex)), centerX,
                    centerY - (middleTextPaint.ascent() + middleTextPaint.descent()) / 2, middleTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The down event is consumed so the matching up event reaches this view.
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        performClick();

        float dx = event.getX() - centerX;
        float dy = event.getY() - centerY;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (distance < innerRadius) {
            if (midRotatingPieChartListener != null) {
                midRotatingPieChartListener.onMiddleItemClick();
            }
            return true;
        }
        // Taps beyond the ring, or any tap on the ring while there is no data, count as outside.
        if (distance > outerRadius || data.isEmpty()) {
            if (midRotatingPieChartListener != null) {
                midRotatingPieChartListener.onOutsideClick();
            }
            return true;
        }

        // Converts the tap into the chart's unrotated angle in 0..360. Example: with a rotation of
        // 180, a tap to the right of the center (0 degrees) maps to 180.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotation;
        angle = ((angle % 360) + 360) % 360;
        int index = 0;
        // Finds the first slice whose end passes the angle. The last slice takes whatever is left.
        while (index < data.size() - 1 && angle >= getStartAngle(index) + getSweepAngle(index)) {
            index++;
        }
        rotateTo(index);
        if (midRotatingPieChartListener != null) {
            midRotatingPieChartListener.onSliceClick(index, data.get(index));
        }
        return true;
    }

    /**
     * Turns the chart the short way round until the slice's middle is at the indicator.
     */
    private void rotateTo(int index) {
        selectedIndex = index;
        // The shortest turn, in -180..180. Example: from a rotation of 350 to a target of 0, the
        // delta is +10, not -350.
        float delta = ((getTargetRotation(index) - rotation) % 360 + 540) % 360 - 180;

        if (rotationAnimator != null) {
            // A running animation is stopped so two animators do not both write the rotation; the
            // new one starts from the current angle.
            rotationAnimator.cancel();
        }
        rotationAnimator = ValueAnimator.ofFloat(rotation, rotation + delta);
        rotationAnimator.setDuration(300);
        rotationAnimator.addUpdateListener(animation -> {
            // Each frame stores the angle that onDraw uses and asks for a redraw.
            rotation = (float) animation.getAnimatedValue();
            invalidate();
        });
        rotationAnimator.start();
    }
}
