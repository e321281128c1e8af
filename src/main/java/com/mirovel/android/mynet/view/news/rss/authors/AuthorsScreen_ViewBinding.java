/*
 * Fills AuthorsScreen's three view fields from the inflated layout and clears them again on
 * unbind. Each lookup is by id and fails if the view is missing or has another type. After unbind
 * the target reference is dropped, so a second unbind throws instead of touching a stale screen.
 */
package com.mirovel.android.mynet.view.news.rss.authors;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class AuthorsScreen_ViewBinding implements Unbinder {
  private AuthorsScreen target;

  public AuthorsScreen_ViewBinding(AuthorsScreen target, View source) {
    this.target = target;

    target.mynetToolbar = Utils.findRequiredViewAsType(source, R.id.screenListView_mynetToolbar, "field 'mynetToolbar'", MynetToolbar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenListView_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.screenListView_listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    AuthorsScreen target = this.target;
    // Guards against a repeated unbind. The target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mynetToolbar = null;
    target.stateLayout = null;
    target.listView = null;
  }
}
