/*
 * Lists news for one symbol, chosen by the news type and symbol passed in the extras, and opens
 * the detail screen on tap. The constructor inflates and binds the layout, hides the search
 * container, wires pull-to-refresh and the list callback, and creates News3ListHelper. With both
 * extras present, it sets the title, configures the helper and issues the initial request. Every
 * request passes through the shared callback: onStart shows progress, onComplete shows either the
 * list or an empty message, and onError decides whether to alert. Refresh and "previous" requests
 * go through the same helper, so they hit the same callback.
 */
package com.mirovel.android.mynet.view.news.search;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.NewsType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.news3.helper.News3ListCallback;
import com.mirovel.android.core.modulesportal.news3.helper.News3ListHelper;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.string.StringUtilities;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.news.detail.NewsDetailScreen;
import com.mirovel.android.mynet.view.news.list.NewsListRecyclerView;

import cv.RefreshLayout;
import cv.StateLayout;

import java.util.List;

import mynet.finans.mobile.R;

import org.parceler.Parcels;

public class NewsSearchResultScreen extends BaseScreenView {
  private News3ListHelper newsListHelper;

  private NewsType currentNewsType;

  @BindView(R.id.screenNewsList_stateLayout) StateLayout stateLayout;
  @BindView(R.id.screenNewsList_mynetToolbar) MynetToolbar toolbar;
  @BindView(R.id.screenNewsList_newsListRecyclerView) NewsListRecyclerView newsListRecyclerView;
  @BindView(R.id.screenNewsList_refreshLayout) RefreshLayout refreshLayout;
  @BindView(R.id.screenNewsList_frameLayout_searchContainer) FrameLayout frameLayout_searchContainer;

  private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override public void onRefresh() {
      // Pull-to-refresh. The spinner is turned off by every result.
      newsListHelper.requestRefresh();
    }
  };

  private NewsListRecyclerView.Callback newsListRecyclerViewCallback =
      new NewsListRecyclerView.Callback() {
        // Items exist only after requestInit, which runs only when currentNewsType is non-null, so
        // getDesc() is reached with a type set.
        @Override public void onNewsItemClick(News3Entity newsItem) {
          Bundle bundle = new Bundle();

          bundle.putParcelable("EXTRAS_NEWS_ENTITY", Parcels.wrap(newsItem));
          bundle.putParcelable("EXTRAS_NEWS_TYPE", Parcels.wrap(currentNewsType));
          bundle.putString("EXTRAS_NEWS_TITLE", currentNewsType.getDesc());
          history().goTo(NewsDetailScreen.class).withExtras(bundle).commit();
        }

        @Override public void onPreviousClick() {
          // The list's own "previous" spinner is shown first, and then older news is requested.
          // The next callback result replaces the list.
          newsListRecyclerView.showPreviousProgress();
          newsListHelper.requestPrevious();
        }
      };

  private News3ListCallback newsListCallback = new News3ListCallback() {
    @Override public void onStart(RequestInfo requestInfo, News3ListRequestType requestType) {
      // The request type is ignored, so a refresh or a "previous" load also switches the whole
      // screen to progress.
      stateLayout.setStateProgress();
    }

    @Override
    public void onComplete(ResponseInfo responseInfo, News3ListRequestType requestType,
        List<News3Entity> newsList, boolean hasMoreNewsInServer) {
      // An empty page replaces the content with a message instead of clearing the list. Both
      // branches stop the refresh spinner.
      if (newsList.isEmpty()) {
        stateLayout.setStateMessage().message(getLabelString(R.string.label_info_news_empty));
        refreshLayout.setRefreshing(false);
      } else {
        // hasMoreNewsInServer is passed through so the list can decide whether to offer loading
        // more.
        newsListRecyclerView.updateList(newsList, hasMoreNewsInServer);
        stateLayout.setStateContent();
        refreshLayout.setRefreshing(false);
      }
    }

    @Override
    public void onError(ResponseInfo responseInfo, News3ListRequestType requestType) {
      // Every failure leaves progress. With no success yet, every failure alerts. After a
      // success, only exactly the second consecutive failure alerts, and only if it is a
      // connection failure. A count of 1 or 3, or any other result, stays silent.
      refreshLayout.setRefreshing(false);
      if (responseInfo.getSuccessCount() == 0) {
        stateLayout.setStateContent();
        getDialogHelper().showAlertDialog(responseInfo.getRequestResult());
      } else if (responseInfo.getErrorCountSequential() == 2 && responseInfo.getRequestResult()
          == RequestResult.FAIL_CONNECTION) {
        stateLayout.setStateContent();
        getDialogHelper().showAlertDialog(responseInfo.getRequestResult());
      } else {
        stateLayout.setStateContent();
      }
    }
  };

  public NewsSearchResultScreen(ScreenProperties screenProperties, Bundle extras) {
    super(screenProperties, extras);

    // The layout must be inflated before ButterKnife.bind, and every field use below depends on
    // that binding.
    setContentView(R.layout.screen_news_list);

    ButterKnife.bind(this);

    // This screen only shows results, so the search box from the shared layout is hidden.
    frameLayout_searchContainer.setVisibility(View.GONE);

    toolbar.setNavigationToBack(null);
    refreshLayout.setOnRefreshListener(onRefreshListener);

    newsListRecyclerView.setCallback(newsListRecyclerViewCallback);

    newsListHelper = News3ListHelper.create(this, newsListCallback);

    // With null extras nothing is requested and the state layout is left untouched. With a missing
    // type or symbol, the not-found message is shown.
    if (extras != null) {
      currentNewsType = Parcels.unwrap(extras.getParcelable("BUNDLE_NEWS_TYPE"));
      Parcelable symbolParcelable = extras.getParcelable("BUNDLE_SYMBOL_ARRAY");
      if (currentNewsType != null && symbolParcelable != null) {
        Symbol symbol = Parcels.unwrap(symbolParcelable);
        // The title is taken from the symbol that was passed in, before it may be swapped for its
        // underlying security below.
        toolbar.setTitle(symbol.getCode() + " ("+ symbol.getDescription() +")");
        stateLayout.setStateProgress();

        // Each page asks the server for 15 news items.
        newsListHelper.options().setCount(15);

        Group.NewsProperty newsProperty;
        // A symbol with an underlying security is replaced by that security. The news then comes
        // from its code and its group's sources, not from the original's.
        if (StringUtilities.notEmpty(symbol.getUnderlyingSecurity())) {
          symbol = MirovelCore.symbol().getSymbolByCode(symbol.getUnderlyingSecurity());
          Group group = MirovelCore.portal().getGroupList().getById(symbol.getGroupId());

          newsProperty = group.getNewsProperty();

          newsListHelper.options().setSymbols(symbol.getCode());
        } else {
          newsProperty =
              MirovelCore.portal().getGroupList().getById(symbol.getGroupId()).getNewsProperty();

          newsListHelper.options().setSymbols(symbol.getCode());
        }

        // Without a news property no source filter is set, so only the symbol filter and count
        // apply.
        if (newsProperty != null) {
          newsListHelper.options().setSources(newsProperty.getSources());
        }

        newsListHelper.requestInit();
      } else {
        stateLayout.setStateMessage().message(getString(R.string.Aramaniza_uygun_sonuc_bulunamadi));
      }
    }
  }

  @Override public void sendScreenEvent() {
    eventScreenList(R.string.Haber_Arama);
  }

  @Override public boolean isParentScreen() {
    return false;
  }
}
