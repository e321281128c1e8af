/*
 * Reads every flag from the extras once in the constructor, after the views are bound; the
 * overrides then only return the stored values. Loading is shown through the state layout: plain
 * progress before the first load, progress over the content when each page starts, and content
 * once it finishes.
 */
package com.mirovel.android.mynet.view.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.mirovel.android.core.utilities.string.StringUtilities;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;

import mynet.finans.mobile.R;

/**
 * Shows the page at EXTRAS_URL under the EXTRAS_TITLE toolbar. EXTRAS_IS_PARENT keeps the tab bar
 * (false by default), EXTRAS_BANNER_ID picks the banner and EXTRAS_IS_DETAIL_EVENT sends the
 * screen event as a detail event.
 */
public class WebViewScreen extends BaseScreenView {

    @BindView(R.id.screenWebView_mynetToolbar)
    MynetToolbar toolbar;
    @BindView(R.id.screenWebView_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.screenWebView_webView)
    WebView webView;

    private boolean isParent;
    private boolean isDetailEvent;
    private String bannerId;

    public WebViewScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);

        // Must come first: toolbar, stateLayout and webView stay null until this binds them, and
        // the lines below use all three.
        setContentAndBind(R.layout.screen_web_view);

        // Null extras count as empty, so each value takes its default: not a parent, a detail
        // event, and an empty banner id and title.
        Bundle bundle = extras != null ? extras : new Bundle();
        isParent = bundle.getBoolean("EXTRAS_IS_PARENT", false);
        isDetailEvent = bundle.getBoolean("EXTRAS_IS_DETAIL_EVENT", true);
        bannerId = bundle.getString("EXTRAS_BANNER_ID", "");

        toolbar.setTitle(bundle.getString("EXTRAS_TITLE", ""));
        // Only a screen not opened as a parent sets its toolbar navigation to back.
        if (!isParent) {
            toolbar.setNavigationToBack(null);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(webViewClient);

        // With no URL or an empty one nothing is loaded and the progress state is never set.
        String url = bundle.getString("EXTRAS_URL");
        if (!StringUtilities.isEmpty(url)) {
            stateLayout.setStateProgress();
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back walks the page history first, then leaves the screen.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public boolean isParentScreen() {
        return isParent;
    }

    @Override
    protected String getScreenBannerId() {
        return bannerId;
    }

    @Override
    public void sendScreenEvent() {
        // isDetailEvent defaults to true, so only extras that set it to false send a plain screen
        // event. The title is read from the toolbar when the event is sent.
        if (isDetailEvent) {
            eventScreenDetail(toolbar.getTitle());
        } else {
            eventScreen(toolbar.getTitle());
        }
    }

    /**
     * Field initializers run before the constructor body, so this client already exists when the
     * constructor passes it to setWebViewClient.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            stateLayout.setStateProgressOverContent();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            stateLayout.setStateContent();
        }
    };
}
