/*
 * Binds NewsListScreen's five view fields to their layout views by id and clears them again on
 * unbind. Each lookup is required: a missing view or a wrong type fails with an error naming the
 * field. unbind drops the target first, so a second call throws IllegalStateException.
 */
package com.mirovel.android.mynet.view.news.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.FontAutoCompleteTextView;
import cv.RefreshLayout;
import cv.StateLayout;

import mynet.finans.mobile.R;

public class NewsListScreen_ViewBinding implements Unbinder {
    private NewsListScreen target;

    public NewsListScreen_ViewBinding(NewsListScreen target, View source) {
        this.target = target;

        // Each view is cast to the given class, so these types must match the declared field types
        // in NewsListScreen.
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenNewsList_stateLayout, "field 'stateLayout'", StateLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenNewsList_mynetToolbar, "field 'toolbar'", MynetToolbar.class);
        target.newsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenNewsList_newsListRecyclerView, "field 'newsListRecyclerView'", NewsListRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.screenNewsList_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.screenNewsList_autoCompleteTextView_search, "field 'autoCompleteTextView'", FontAutoCompleteTextView.class);
    }

    @Override
    public void unbind() {
        NewsListScreen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before nulling the fields makes a later unbind fail instead of
        // clearing twice.
        this.target = null;

        target.stateLayout = null;
        target.toolbar = null;
        target.newsListRecyclerView = null;
        target.refreshLayout = null;
        target.autoCompleteTextView = null;
    }
}
