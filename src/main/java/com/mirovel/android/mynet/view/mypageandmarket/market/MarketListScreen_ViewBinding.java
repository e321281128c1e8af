/*
 * Looks up the market list screen's toolbar, column selector, state layout and recycler view in
 * the given root view and stores them in the screen's fields. unbind later sets those fields back
 * to null, so the screen no longer holds the views; it may run only once per binding.
 */
package com.mirovel.android.mynet.view.mypageandmarket.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.columnselect.ColumnSelectView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class MarketListScreen_ViewBinding implements Unbinder {
  private MarketListScreen target;

  public MarketListScreen_ViewBinding(MarketListScreen target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is not found in source
    // or the view has another type, so a layout missing any of the four views stops here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenMarketList_mynetToolbar, "field 'toolbar'", MynetToolbar.class);
    target.columnSelectView = Utils.findRequiredViewAsType(source, R.id.screenMarketList_columnSelectView, "field 'columnSelectView'", ColumnSelectView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenMarketList_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.screenMarketList_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketListScreen target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.columnSelectView = null;
    target.stateLayout = null;
    target.recyclerView = null;
  }
}
