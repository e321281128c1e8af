/*
 * Adjusts AppBarLayout flings so their direction follows the last nested pre-scroll. For
 * RecyclerView targets, it also sets the consumed flag on negative-velocity flings from the list's
 * first visible item position.
 */
package com.mirovel.android.mynet.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {
  /**
   * True when the last onNestedPreScroll had a positive dy; it is set after super runs there.
   */
  private boolean isPositive;

  public FlingBehavior() {
  }

  public FlingBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
    float newVelocityY = velocityY;
    // The fling's sign is forced to match that direction: velocityY -800 after a positive dy
    // becomes 800.
    if (newVelocityY > 0 && !isPositive || newVelocityY < 0 && isPositive) {
      newVelocityY *= -1;
    }
    if (target instanceof RecyclerView && newVelocityY < 0) {
      final RecyclerView recyclerView = (RecyclerView) target;
      final View firstChild = recyclerView.getChildAt(0);
      final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
      // Example: if the first attached child is adapter item 4, consumed becomes true, and items 0
      // to 3 give false; either way the incoming flag is overridden.
      consumed = childAdapterPosition > 3;
    }
    return super.onNestedFling(coordinatorLayout, child, target, velocityX, newVelocityY, consumed);
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
    isPositive = dy > 0;

  }
}
