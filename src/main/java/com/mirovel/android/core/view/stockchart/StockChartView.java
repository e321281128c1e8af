package com.mirovel.android.core.view.stockchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.mirovel.android.core.view.stockchart.core.Area;
import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.core.AxisRange;
import com.mirovel.android.core.view.stockchart.core.Crosshair;
import com.mirovel.android.core.view.stockchart.stickers.AbstractSticker;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * A stock chart of areas stacked top to bottom inside the view's padding: areas with auto height
 * off take their share of the height, the others split what is left.
 * <p>
 * Touch: a drag scrolls and a pinch zooms the bottom axis range of the touched area (the global
 * one when enabled), each only while that range allows it. A tap, or a long press followed by a
 * drag, puts the crosshair there; it stays until moved again or hidden. After
 * letTheUserGlueSticker the next touch places that sticker instead: it is added where the finger
 * goes down and its second point follows the finger until it is lifted.
 */
public class StockChartView extends View {

    private final List<Area> areas = new ArrayList<>();
    private final Map<Axis.Side, AxisRange> globalAxisRanges = new EnumMap<>(Axis.Side.class);
    private final Crosshair crosshair = new Crosshair();
    private int clearColor = Color.WHITE;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleGestureDetector;
    private Area touchedArea;
    private boolean isCrosshairTracking;
    private Area glueArea;
    private AbstractSticker glueSticker;

    public StockChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                moveCrosshair(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                isCrosshairTracking = true;
                moveCrosshair(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                AxisRange range = touchedArea.getBottomAxis().getAxisRange();
                if (scaleGestureDetector.isInProgress() || !range.isMovable() || !range.hasValues())
                    return false;
                range.move(distanceX / touchedArea.getPlot().getRect().width() * (range.getViewMax() - range.getViewMin()));
                invalidate();
                return true;
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                AxisRange range = touchedArea.getBottomAxis().getAxisRange();
                if (!range.isZoomable() || !range.hasValues())
                    return false;
                range.zoom(detector.getScaleFactor(), touchedArea.getBottomAxis().getValue(detector.getFocusX()));
                invalidate();
                return true;
            }
        });
    }

    /**
     * Adds an area below the existing ones.
     */
    public Area addArea() {
        Area area = new Area(this);
        areas.add(area);
        return area;
    }

    /**
     * The colour the whole view is cleared with before drawing.
     */
    public void setClearColor(int clearColor) {
        this.clearColor = clearColor;
    }

    /**
     * From now on the side's axis of every area uses range.
     */
    public void enableGlobalAxisRange(Axis.Side side, AxisRange range) {
        globalAxisRanges.put(side, range);
    }

    /**
     * Null while no global range is enabled for side.
     */
    public AxisRange getGlobalAxisRange(Axis.Side side) {
        return globalAxisRanges.get(side);
    }

    public Crosshair getCrosshair() {
        return crosshair;
    }

    /**
     * The user's next touch on the chart places sticker on area.
     */
    public void letTheUserGlueSticker(Area area, AbstractSticker sticker) {
        glueArea = area;
        glueSticker = sticker;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(clearColor);

        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float fixedHeight = 0;
        int autoCount = 0;
        for (Area area : areas) {
            if (area.isAutoHeight())
                autoCount++;
            else
                fixedHeight += area.getHeightInPercents() * height;
        }
        for (Area area : areas) {
            float areaHeight = area.isAutoHeight() ? (height - fixedHeight) / autoCount : area.getHeightInPercents() * height;
            area.layout(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + areaHeight);
            top += areaHeight;
        }

        for (Area area : areas) {
            area.expandHorizontalRanges();
        }
        for (Area area : areas) {
            area.draw(canvas);
        }
        crosshair.draw(canvas, areas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();

        if (glueSticker != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                glueSticker.setFirstPoint(glueArea, event.getX(), event.getY());
                glueArea.getStickers().add(glueSticker);
            }
            glueSticker.setSecondPoint(glueArea, event.getX(), event.getY());
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                glueSticker = null;
                glueArea = null;
            }
            invalidate();
            return true;
        }

        if (action == MotionEvent.ACTION_DOWN) {
            touchedArea = findArea(event.getY());
            isCrosshairTracking = false;
        }
        if (touchedArea == null)
            return false;

        scaleGestureDetector.onTouchEvent(event);
        // The gesture detector reports no moves after a long press, so they are followed here.
        if (isCrosshairTracking && action == MotionEvent.ACTION_MOVE)
            moveCrosshair(event);
        gestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
            isCrosshairTracking = false;
        return true;
    }

    private Area findArea(float y) {
        for (Area area : areas) {
            if (y >= area.getRect().top && y < area.getRect().bottom)
                return area;
        }
        return null;
    }

    private void moveCrosshair(MotionEvent event) {
        crosshair.moveTo(touchedArea, event.getX(), event.getY());
        invalidate();
    }
}
