/*
 * Connects the toolbar, state layout and pinned-section list of the depth screen to their ids in
 * the inflated layout with type checks, and clears them on unbind.
 */
package com.mirovel.android.mynet.view.symboldepth;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;

import de.halfbit.pinnedsection.PinnedSectionListView;

import mynet.finans.mobile.R;

public class SymbolDepthScreen_ViewBinding implements Unbinder {
  private SymbolDepthScreen target;

  public SymbolDepthScreen_ViewBinding(SymbolDepthScreen target, View source) {
    this.target = target;

    target.mynetToolbar = Utils.findRequiredViewAsType(source, R.id.screenSymbolDepth_mynetToolbar, "field 'mynetToolbar'", MynetToolbar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenSymbolDepth_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.listView_list = Utils.findRequiredViewAsType(source, R.id.screenSymbolDepth_listView_list, "field 'listView_list'", PinnedSectionListView.class);
  }

  @Override
  public void unbind() {
    SymbolDepthScreen target = this.target;
    // Only one unbind is allowed; target is null after the first, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mynetToolbar = null;
    target.stateLayout = null;
    target.listView_list = null;
  }
}
