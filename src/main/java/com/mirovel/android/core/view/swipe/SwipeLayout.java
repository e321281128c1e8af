package com.mirovel.android.core.view.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A row with two children: the first is the bottom view (e.g. a delete button), the last is the
 * surface view. Dragging the surface to the left reveals the bottom view on the right edge; a
 * release past half its width (or a fling to the left) opens the row, otherwise it closes.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * LayDown: the bottom view stays in place under the sliding surface. PullOut: the bottom view
     * slides in with the surface, attached to its right edge.
     */
    public enum ShowMode {
        LayDown, PullOut
    }

    public interface SwipeListener {
        /**
         * The surface left the closed position.
         */
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private enum Status {
        CLOSE, MIDDLE, OPEN
    }

    private ViewDragHelper dragHelper;
    private ShowMode showMode = ShowMode.PullOut;
    private List<SwipeListener> swipeListeners = new ArrayList<>();
    private Status status = Status.CLOSE;
    /**
     * Left of the surface view: 0 closed, minus the bottom view's width when open.
     */
    private int surfaceLeft = 0;

    public SwipeLayout(Context context) {
        super(context);
        init();
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dragHelper = ViewDragHelper.create(this, dragCallback);
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener swipeListener) {
        swipeListeners.add(swipeListener);
    }

    public boolean isOpen() {
        return status == Status.OPEN;
    }

    /**
     * Slides the surface back over the bottom view; at once when the row is not on screen.
     */
    public void close() {
        slideTo(0);
    }

    public void open() {
        slideTo(-getDragDistance());
    }

    private void slideTo(int left) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (isLaidOut() && getWindowToken() != null && dragHelper.smoothSlideViewTo(surface, left, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            surfaceLeft = left;
            layoutChildren();
            dispatchSwipeEvent(left);
        }
    }

    private View getSurfaceView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutChildren();
    }

    /**
     * Places the surface at surfaceLeft and the bottom view on the right edge (LayDown) or right
     * after the surface (PullOut).
     */
    private void layoutChildren() {
        View surface = getSurfaceView();
        View bottomView = getBottomView();
        if (surface == null) {
            return;
        }
        surface.layout(surfaceLeft, surface.getTop(), surfaceLeft + surface.getMeasuredWidth(), surface.getBottom());

        int bottomLeft = showMode == ShowMode.LayDown ? getWidth() - bottomView.getMeasuredWidth() : surfaceLeft + getWidth();
        bottomView.layout(bottomLeft, bottomView.getTop(), bottomLeft + bottomView.getMeasuredWidth(), bottomView.getBottom());
    }

    private void dispatchSwipeEvent(int left) {
        Status newStatus;
        if (left == 0) {
            newStatus = Status.CLOSE;
        } else if (left == -getDragDistance()) {
            newStatus = Status.OPEN;
        } else {
            newStatus = Status.MIDDLE;
        }

        if (newStatus == status) {
            return;
        }
        Status oldStatus = status;
        status = newStatus;

        for (SwipeListener swipeListener : new ArrayList<>(swipeListeners)) {
            if (oldStatus == Status.CLOSE) {
                swipeListener.onStartOpen(this);
            }
            if (newStatus == Status.OPEN) {
                swipeListener.onOpen(this);
            } else if (newStatus == Status.CLOSE) {
                swipeListener.onClose(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Keeps a list parent from taking over the horizontal drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(-getDragDistance(), Math.min(0, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            surfaceLeft = left;
            if (showMode == ShowMode.PullOut) {
                View bottomView = getBottomView();
                bottomView.offsetLeftAndRight(left + getWidth() - bottomView.getLeft());
            }
            dispatchSwipeEvent(left);
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            float minVelocity = dragHelper.getMinVelocity();
            boolean isOpen = xvel < -minVelocity || (xvel <= minVelocity && surfaceLeft < -getDragDistance() / 2);
            dragHelper.settleCapturedViewAt(isOpen ? -getDragDistance() : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    };
}
