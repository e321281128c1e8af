/*
 * Fills an RssListAdapter.ViewHolder's image, title and date fields from a row_rss view by id,
 * each as a required lookup that fails if the view is missing, and nulls them on unbind. A second
 * unbind throws IllegalStateException because the target is cleared first.
 */
package com.mirovel.android.mynet.view.news.rss;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cv.FontTextView;

import mynet.finans.mobile.R;

public class RssListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RssListAdapter.ViewHolder target;

    public RssListAdapter$ViewHolder_ViewBinding(RssListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.rowRss_imageView, "field 'imageView'", ImageView.class);
        target.textView_title = Utils.findRequiredViewAsType(source, R.id.rowRss_textView_title, "field 'textView_title'", FontTextView.class);
        target.textView_date = Utils.findRequiredViewAsType(source, R.id.rowRss_textView_date, "field 'textView_date'", FontTextView.class);
    }

    @Override
    public void unbind() {
        RssListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.textView_title = null;
        target.textView_date = null;
    }
}
