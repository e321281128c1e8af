/*
 * Connects a NewsDetailScreen to its layout. The constructor looks up the state layout, toolbar,
 * both text views and the WebView in the source view and stores them in the screen's fields;
 * unbind sets those fields back to null. Each lookup is required and typed, so a missing or
 * wrongly typed view fails at bind time rather than on first use.
 */
package com.mirovel.android.mynet.view.news.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class NewsDetailScreen_ViewBinding implements Unbinder {
  private NewsDetailScreen target;

  public NewsDetailScreen_ViewBinding(NewsDetailScreen target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenNewsDetail_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenNewsDetail_mynetToolbar, "field 'toolbar'", MynetToolbar.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.screenNewsDetail_textView_title, "field 'textView_title'", TextView.class);
    target.textView_time = Utils.findRequiredViewAsType(source, R.id.screenNewsDetail_textView_time, "field 'textView_time'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.screenNewsDetail_webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    NewsDetailScreen target = this.target;
    // Unbinding is one-shot: the first call drops the target reference, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.toolbar = null;
    target.textView_title = null;
    target.textView_time = null;
    target.webView = null;
  }
}
