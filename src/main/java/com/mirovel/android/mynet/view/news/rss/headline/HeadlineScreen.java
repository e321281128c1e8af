/*
 * Shows a list of headline RSS items and opens the tapped item's link in a web view. The
 * construction order matches the columnist screen: bind the shared list layout, set the toolbar,
 * create the adapter and HeadlineHelper, register the callback, then request. Loading shows a
 * progress state, and success or error both return to content. Only success refreshes the adapter
 * and enables row clicks. A click records an analytics event with the link and pushes
 * WebViewScreen with a title, the URL and a detail banner id.
 */
package com.mirovel.android.mynet.view.news.rss.headline;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.flurry.FlurryHelper;
import com.mirovel.android.mynet.model.news.headline.HeadlineHelper;
import com.mirovel.android.mynet.model.news.rss.RssHelperCallback;
import com.mirovel.android.mynet.model.news.rss.RssItem;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.news.rss.RssListAdapter;
import com.mirovel.android.mynet.view.webview.WebViewScreen;

import cv.StateLayout;

import java.util.List;

import mynet.finans.mobile.R;

public class HeadlineScreen extends BaseScreenView {
  private RssListAdapter rssListAdapter;
  private HeadlineHelper headlineHelper;

  @BindView(R.id.screenListView_mynetToolbar) MynetToolbar mynetToolbar;
  @BindView(R.id.screenListView_stateLayout) StateLayout stateLayout;
  @BindView(R.id.screenListView_listView) ListView listView;

  /**
   * Every load passes through onStart, and each outcome restores the content state.
   */
  private RssHelperCallback rssHelperCallback = new RssHelperCallback() {
    @Override public void onStart() {
      stateLayout.setStateProgress();
    }

    @Override public void onSuccess(List<RssItem> rssReponse) {
      rssListAdapter.updateData(rssReponse);
      // Clicks are wired inside onSuccess, so rows are inert until data has loaded once. Each
      // success installs a fresh listener.
      listView.setOnItemClickListener((parent, view, position, id) -> {
        RssItem rssItem = (RssItem) rssListAdapter.getItem(position);
        openWebScreen(rssItem);
      });
      stateLayout.setStateContent();
    }

    @Override public void onError(String message) {
      getDialogHelper().showAlertDialog(message);
      // The alert shows the helper's message, and the previous list contents stay visible.
      stateLayout.setStateContent();
    }
  };

  public HeadlineScreen(ScreenProperties screenProperties, Bundle extras) {
    super(screenProperties, extras);

    // The bound view fields are null until this call, so the toolbar and list setup must follow
    // it.
    setContentAndBind(R.layout.screen_listview);

    mynetToolbar.setTitle(R.string.Mansetler);
    mynetToolbar.setNavigationToBack(null);
    mynetToolbar.hideLogo();

    rssListAdapter = RssListAdapter.create(getContext());
    headlineHelper = HeadlineHelper.create();

    listView.setAdapter(rssListAdapter);

    //Initialize
    headlineHelper.setRssHelperCallback(rssHelperCallback);
    headlineHelper.request();
  }

  @Override protected String getScreenBannerId() {
    return "/28687765/10_Mobil_Finans_App_Android_HaberlerMansetlerListeSmart_1";
  }

  @Override public void sendScreenEvent() {
    eventScreenList(R.string.Mansetler);
  }

  @Override public boolean isParentScreen() {
    return false;
  }

  /**
   * The item's link is both the analytics value and the web view URL.
   */
  private void openWebScreen(RssItem rssItem) {
    FlurryHelper.eventAction("Man\u015fet Haber Item Click", "news_url",
            rssItem.getLink());
    history().goTo(WebViewScreen.class)
        .withExtraString("EXTRAS_TITLE", getString(R.string.Mansetler))
        .withExtraString("EXTRAS_URL", rssItem.getLink())
        .withExtraString("EXTRAS_BANNER_ID",
            "/28687765/10_Mobil_Finans_App_Android_HaberlerMansetlerDetaySmart_1")
        .commit();
  }
}
