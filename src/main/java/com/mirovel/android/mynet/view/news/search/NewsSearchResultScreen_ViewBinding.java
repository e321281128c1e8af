/*
 * Assigns NewsSearchResultScreen's five view fields (state layout, toolbar, news list, refresh
 * layout and search container) from the inflated source by id, and nulls them on unbind. Each
 * lookup is required, so a missing view or a type mismatch fails at bind time instead of leaving a
 * null field.
 */
package com.mirovel.android.mynet.view.news.search;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.news.list.NewsListRecyclerView;

import cv.RefreshLayout;
import cv.StateLayout;

import mynet.finans.mobile.R;

public class NewsSearchResultScreen_ViewBinding implements Unbinder {
  private NewsSearchResultScreen target;

  /**
   * The target is kept so that unbind can later clear the same fields. The field name string
   * appears only in the failure message.
   */
  public NewsSearchResultScreen_ViewBinding(NewsSearchResultScreen target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenNewsList_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenNewsList_mynetToolbar, "field 'toolbar'", MynetToolbar.class);
    target.newsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenNewsList_newsListRecyclerView, "field 'newsListRecyclerView'", NewsListRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.screenNewsList_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.frameLayout_searchContainer = Utils.findRequiredViewAsType(source, R.id.screenNewsList_frameLayout_searchContainer, "field 'frameLayout_searchContainer'", FrameLayout.class);
  }

  /**
   * unbind clears this reference first, so a second call throws. All five fields are then nulled
   * so the screen no longer holds its views.
   */
  @Override
  public void unbind() {
    NewsSearchResultScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.toolbar = null;
    target.newsListRecyclerView = null;
    target.refreshLayout = null;
    target.frameLayout_searchContainer = null;
  }
}
