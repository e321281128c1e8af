/*
 * Connects MarketNameListScreen's toolbar and recycler view fields to views found in a source
 * view, and releases them again. The constructor looks up each view by id as a required view of
 * the expected type. unbind nulls the fields and may run only once.
 */
package com.mirovel.android.mynet.view.mypageandmarket.market;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import mynet.finans.mobile.R;

public class MarketNameListScreen_ViewBinding implements Unbinder {
  private MarketNameListScreen target;

  public MarketNameListScreen_ViewBinding(MarketNameListScreen target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenMarketNameList_mynetToolbar, "field 'toolbar'", MynetToolbar.class);
    target.marketNameListRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenMarketNameList_marketListRecyclerView, "field 'marketNameListRecyclerView'", MarketNameListRecyclerView.class);
  }

  @Override
  public void unbind() {
    MarketNameListScreen target = this.target;
    // The first unbind sets target to null, so any later call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.marketNameListRecyclerView = null;
  }
}
