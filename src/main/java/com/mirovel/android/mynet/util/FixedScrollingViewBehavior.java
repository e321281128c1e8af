/*
 * Measures a match-parent scrolling child under CoordinatorLayout that depends on an AppBarLayout,
 * fixing its height from the parent height, the app bar's measured height and the app bar's total
 * scroll range.
 */
package com.mirovel.android.mynet.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

public class FixedScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {

  public FixedScrollingViewBehavior() {
  }

  public FixedScrollingViewBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private static AppBarLayout findFirstAppBarLayout(List<View> views) {
    for (int i = 0, size = views.size(); i < size; i++) {
      View view = views.get(i);
      if (view instanceof AppBarLayout) {
        return (AppBarLayout) view;
      }
    }
    return null;
  }

  @Override
  public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
    // Each branch that returns false leaves the child to CoordinatorLayout's normal measuring.
    if (child.getLayoutParams().height != ViewGroup.LayoutParams.MATCH_PARENT) {
      return false;
    } else {
      List<View> dependencies = parent.getDependencies(child);
      if (dependencies.isEmpty()) {
        return false;
      } else {
        AppBarLayout first = findFirstAppBarLayout(dependencies);
        // Measuring waits until the first AppBarLayout dependency has been laid out; until then
        // the method returns false.
        if (first != null && ViewCompat.isLaidOut(first)) {
          if (ViewCompat.getFitsSystemWindows(first)) {
            ViewCompat.setFitsSystemWindows(child, true);
          }

          int scrollRange = first.getTotalScrollRange();
          // Example: parent height 1000, heightUsed 0, app bar measured height 200 and scroll
          // range 150 give height 150, so the child is measured at exactly 1000 - 200 + 150 = 950.
          final int height = Math.min(scrollRange, parent.getHeight() - heightUsed);
          parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(parent.getHeight()
                  - first.getMeasuredHeight()
                  + height, View.MeasureSpec.EXACTLY), heightUsed);
          return true;
        } else {
          return false;
        }
      }
    }
  }
}
