/*
 * Finds the web view screen's toolbar, state layout and web view in the given root and stores them
 * in the screen's fields; unbind nulls them again and throws if called a second time.
 */
package com.mirovel.android.mynet.view.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class WebViewScreen_ViewBinding implements Unbinder {
  private WebViewScreen target;

  public WebViewScreen_ViewBinding(WebViewScreen target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here with an exception naming the quoted field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenWebView_mynetToolbar, "field 'toolbar'", MynetToolbar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenWebView_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.screenWebView_webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stateLayout = null;
    target.webView = null;
  }
}
