/*
 * Shows one news article in a WebView. The constructor reads the parceled entity and type from the
 * extras, fills the title and time, and asks News3DetailHelper for the article HTML, showing a
 * progress state until the helper calls back. On success the HTML is loaded into the transparent,
 * non-scrolling WebView with its stylesheet reference pointed at the CDN; on error an alert shows
 * the request result. The WebViewClient keeps the WebView on that first document: it sends taps on
 * non-empty links to other apps and stops any load that starts after the first page finished.
 * Without a news entity in the extras, the screen goes back at once.
 */
package com.mirovel.android.mynet.view.news.detail;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.model.NewsType;
import com.mirovel.android.core.modulesportal.news3.helper.News3DetailCallback;
import com.mirovel.android.core.modulesportal.news3.helper.News3DetailHelper;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.string.StringUtilities;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.ads.MynetBannerHelper;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;

import mynet.finans.mobile.R;

import org.parceler.Parcels;

public class NewsDetailScreen extends BaseScreenView
{

  @BindView(R.id.screenNewsDetail_stateLayout)
  StateLayout        stateLayout;
  @BindView(R.id.screenNewsDetail_mynetToolbar)
  MynetToolbar       toolbar;
  @BindView(R.id.screenNewsDetail_textView_title)
  TextView           textView_title;
  @BindView(R.id.screenNewsDetail_textView_time)
  TextView           textView_time;
  @BindView(R.id.screenNewsDetail_webView)
  WebView            webView;

  /**
   * Set only when the extras carry EXTRAS_NEWS_ENTITY. It stays null when the constructor backs
   * out, and getScreenBannerId checks for that.
   */
  private News3Entity  newsEntity;
  private NewsType     newsType;
  /**
   * Set to true by onPageFinished and never reset here, so every onPageStarted after the first
   * finished page stops its load.
   */
  private boolean      isPageLoaded = false;
  private News3DetailHelper newsDetailHelper;

  public NewsDetailScreen(ScreenProperties screenProperties, Bundle extras) {
    super(screenProperties, extras);

    // Runs first so the @BindView fields used below are in place.
    setContentAndBind(R.layout.screen_news_detail);

    toolbar.setTitle(R.string.Haber_Detayi);
    toolbar.setNavigationToBack(null);

    webView.setBackgroundColor(getResources().getColor(R.color.transparent));
    // The client below handles link taps and drives the progress overlay while the document
    // renders.
    webView.setWebViewClient(webViewClient);
    webView.setScrollContainer(false);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);

    // Only the entity's presence is checked; the type and title extras are read without that
    // check.
    if (extras != null && extras.getParcelable("EXTRAS_NEWS_ENTITY") != null) {
      newsEntity = Parcels.unwrap(extras.getParcelable("EXTRAS_NEWS_ENTITY"));
      newsType = Parcels.unwrap(extras.getParcelable("EXTRAS_NEWS_TYPE"));
      // A title extra replaces the default toolbar title set above; otherwise the default is set
      // again.
      if (extras.getString("EXTRAS_NEWS_TITLE") != null) {
        toolbar.setTitle(extras.getString("EXTRAS_NEWS_TITLE"));
      } else {
        toolbar.setTitle(R.string.Haber_Detayi);
      }
      textView_title.setText(newsEntity.getTitle());
      textView_time.setText(newsEntity.getDateFormatted("DD.MM.YYYY, hh:mm:ss"));
      // The helper reports back through newsDetailCallback, whose onComplete and onError both move
      // the state layout to content.
      newsDetailHelper = News3DetailHelper.create(newsDetailCallback, newsEntity);
      newsDetailHelper.request();

      stateLayout.setStateProgress();
    } else {
      // With no entity there is nothing to show, so the screen pops itself from history.
      history().back().commit();
    }
  }

  @Override
  public boolean isParentScreen() {
    return false;
  }

  @Override
  protected String getScreenBannerId() {
    // An empty id is returned when no entity was unwrapped; otherwise the id depends only on
    // newsType.
    String bannerId = "";

    if (newsEntity != null) {
      bannerId = MynetBannerHelper.getDetailIdByNews(newsType);
    }

    return bannerId;
  }

  private News3DetailCallback newsDetailCallback = new News3DetailCallback()
  {

    @Override
    public void onStart(RequestInfo requestInfo) {

    }

    @Override
    public void onComplete(ResponseInfo responseInfo, String html) {
      stateLayout.setStateContent();
      // The null base URL means the page has no origin of its own, so relative links cannot
      // resolve against a site; the CDN stylesheet is an absolute URL after replaceCss.
      webView.loadDataWithBaseURL(null, replaceCss(html), "text/html", "UTF-8", null);
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
      // Leaves the progress state even on failure, so the screen doesn't keep spinning behind the
      // alert.
      stateLayout.setStateContent();
      getDialogHelper().showAlertDialog(responseInfo.getRequestResult());
    }
  };

  /**
   * Replaces every occurrence of mirovel_custom.css. For example, href="mirovel_custom.css"
   * becomes href="<cdnURL>css/style.css"; no separator is added, so cdnURL must end with "/" for
   * the path to be right.
   */
  private String replaceCss(String html) {
    String css = "mirovel_custom.css";

    return html.replace(css, MirovelCore.url().getURL("cdnURL") + "css/style.css");
  }

  @Override
  public void sendScreenEvent() {
    // Reports the toolbar title, which is the EXTRAS_NEWS_TITLE value when one was passed and the
    // default detail title otherwise.
    eventScreenDetail(toolbar.getTitle());
  }

  private WebViewClient webViewClient = new WebViewClient() {
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // Each page start shows progress over the current content, and onPageFinished clears it.
      stateLayout.setStateProgressOverContent();

      // Only the initial content is shown inside the web view
      if (isPageLoaded) {
        view.stopLoading();
      }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Any non-empty URL goes to an ACTION_VIEW intent and is consumed by returning true, even
      // when no app can open it, so the WebView never navigates itself; empty URLs fall back to
      // default handling.
      if (!StringUtilities.isEmpty(url)) {
        try {
          getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
          // No installed app handles this link; stay on the current page.
        }
        return true;
      }
      return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // Marks the first document as done; from now on onPageStarted stops any further load.
      stateLayout.setStateContent();
      isPageLoaded = true;
    }
  };
}
