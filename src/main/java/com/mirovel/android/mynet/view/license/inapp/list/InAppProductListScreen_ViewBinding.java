/*
 * Connects InAppProductListScreen's toolbar, state layout, username text, list and restore
 * container to the views in source by id. It puts a debounced click listener on the restore button
 * that calls onRestoreClick. unbind sets those fields to null, takes the listener off, and throws
 * if it is called a second time.
 */
package com.mirovel.android.mynet.view.license.inapp.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class InAppProductListScreen_ViewBinding implements Unbinder {
  private InAppProductListScreen target;

  /**
   * Holds the restore button so unbind can take its listener off again.
   */
  private View view2131231350;

  public InAppProductListScreen_ViewBinding(final InAppProductListScreen target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenInAppProductList_mynetToolbar, "field 'toolbar'", MynetToolbar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenInAppProductList_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.textView_username = Utils.findRequiredViewAsType(source, R.id.screenInAppProductList_textView_username, "field 'textView_username'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.screenInAppProductList_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout_restoreContainer = Utils.findRequiredViewAsType(source, R.id.screenInAppProductList_frameLayout_restoreContainer, "field 'frameLayout_restoreContainer'", FrameLayout.class);
    // Throws if the layout has no restore button, even though the screen keeps no field for it.
    view = Utils.findRequiredView(source, R.id.screenInAppProductList_button_restore, "method 'onRestoreClick'");
    view2131231350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRestoreClick();
      }
    });
  }

  @Override
  public void unbind() {
    InAppProductListScreen target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stateLayout = null;
    target.textView_username = null;
    target.recyclerView = null;
    target.frameLayout_restoreContainer = null;

    view2131231350.setOnClickListener(null);
    view2131231350 = null;
  }
}
