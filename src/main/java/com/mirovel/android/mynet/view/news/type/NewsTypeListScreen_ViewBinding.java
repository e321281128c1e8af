/*
 * Binds the screen's toolbar and its news type list to their views in the layout. unbind clears
 * both fields once.
 */
package com.mirovel.android.mynet.view.news.type;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import mynet.finans.mobile.R;

public class NewsTypeListScreen_ViewBinding implements Unbinder {
  private NewsTypeListScreen target;

  public NewsTypeListScreen_ViewBinding(NewsTypeListScreen target, View source) {
    this.target = target;

    target.mynetToolbar = Utils.findRequiredViewAsType(source, R.id.screenNewsTypeList_toolbar, "field 'mynetToolbar'", MynetToolbar.class);
    target.newsTypeListRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenNewsTypeList_newsTypeListRecyclerView, "field 'newsTypeListRecyclerView'", NewsTypeListRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsTypeListScreen target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mynetToolbar = null;
    target.newsTypeListRecyclerView = null;
  }
}
