/*
 * Shows a paged list of news for one news type passed in through the screen's data bundle,
 * together with a symbol search box. The constructor binds the views and wires pull-to-refresh,
 * list clicks and the autocomplete. It then hands the news type to onNewsTypeChanged, which
 * configures News3ListHelper and starts the first request. The helper reports back through
 * newsListCallback, which switches the StateLayout between progress, message and content and feeds
 * items to NewsListRecyclerView. Typed text goes to MynetSymbolSearchHelper, whose results return
 * to the autocomplete processor, and item or search clicks push detail or search-result screens
 * with extras built from currentNewsType.
 */
package com.mirovel.android.mynet.view.news.list;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.NewsType;
import com.mirovel.android.core.modulesportal.news3.helper.News3ListCallback;
import com.mirovel.android.core.modulesportal.news3.helper.News3ListHelper;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchProperty;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchResponse;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.ads.MynetBannerHelper;
import com.mirovel.android.mynet.model.symbolsearch.MynetSymbolSearchHelper;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.news.detail.NewsDetailScreen;
import com.mirovel.android.mynet.view.news.search.NewsSearchResultScreen;
import com.mirovel.android.mynet.view.symbolsearch.SymbolSearchAutoCompleteViewProcessor;

import cv.FontAutoCompleteTextView;
import cv.RefreshLayout;
import cv.StateLayout;

import java.util.ArrayList;
import java.util.List;

import mynet.finans.mobile.R;

import org.parceler.Parcels;

public class NewsListScreen extends BaseScreenView {

    @BindView(R.id.screenNewsList_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.screenNewsList_mynetToolbar)
    MynetToolbar toolbar;
    @BindView(R.id.screenNewsList_newsListRecyclerView)
    NewsListRecyclerView newsListRecyclerView;
    @BindView(R.id.screenNewsList_refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.screenNewsList_autoCompleteTextView_search)
    FontAutoCompleteTextView autoCompleteTextView;

    /**
     * Owns the paging of news requests; it is created in the constructor and shared by the refresh
     * listener, the previous-click callback and onNewsTypeChanged.
     */
    private News3ListHelper newsListHelper;
    /**
     * Set from the bundle in the constructor and read by item clicks, search clicks and the banner
     * lookup; it stays null when the screen is built without data.
     */
    private NewsType currentNewsType;

    /**
     * Receives the lifecycle of each news request from newsListHelper; both onComplete and onError
     * stop the refresh spinner, so a pull-to-refresh ends whichever way the request finishes.
     */
    private News3ListCallback newsListCallback = new News3ListCallback() {
        @Override
        public void onStart(RequestInfo requestInfo, News3ListRequestType requestType) {
            // The request type is ignored, so whichever request starts, the whole layout switches
            // to the progress state.
            stateLayout.setStateProgress();
        }

        @Override
        public void onComplete(ResponseInfo response, News3ListRequestType requestType, List<News3Entity> currentList, boolean hasPrevious) {
            // An empty result replaces the list with a message; the list is only updated when
            // items exist.
            if (currentList.isEmpty()) {
                stateLayout.setStateMessage().message(getLabelString(R.string.label_info_news_empty));
                refreshLayout.setRefreshing(false);
            } else {
                // hasPrevious is handed to the list along with the items; the list's
                // previous-click callback then drives requestPrevious.
                newsListRecyclerView.updateList(currentList, hasPrevious);
                stateLayout.setStateContent();
                refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onError(ResponseInfo data, News3ListRequestType requestType) {
            // Every error restores the content state. With no successful response yet, every
            // error raises a dialog. Once data has arrived, stale items remain visible, and errors
            // stay silent except the second connection failure in a row.
            refreshLayout.setRefreshing(false);
            if (data.getSuccessCount() == 0) {
                stateLayout.setStateContent();
                getDialogHelper().showAlertDialog(data.getRequestResult());
            } else if (data.getErrorCountSequential() == 2 && data.getRequestResult() == RequestResult.FAIL_CONNECTION) {
                stateLayout.setStateContent();
                getDialogHelper().showAlertDialog(data.getRequestResult());
            } else {
                stateLayout.setStateContent();
            }
        }
    };

    /**
     * Pull-to-refresh asks the helper for fresh items; the spinner is cleared later in onComplete
     * or onError.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            newsListHelper.requestRefresh();
        }
    };

    private NewsListRecyclerView.Callback newsListRecyclerViewCallback = new NewsListRecyclerView.Callback() {
        @Override
        public void onNewsItemClick(News3Entity entity) {
            // The detail screen receives the tapped entity, the current news type and that type's
            // description as its title.
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRAS_NEWS_ENTITY", Parcels.wrap(entity));
            bundle.putParcelable("EXTRAS_NEWS_TYPE", Parcels.wrap(currentNewsType));
            bundle.putString("EXTRAS_NEWS_TITLE", currentNewsType.getDesc());
            history().goTo(NewsDetailScreen.class).withExtras(bundle).commit();

        }

        @Override
        public void onPreviousClick() {
            // The list shows its own loading indicator before the helper asks for earlier items;
            // onStart also switches the layout to progress.
            newsListRecyclerView.showPreviousProgress();
            newsListHelper.requestPrevious();
        }
    };

    /**
     * Calls mynetSymbolSearchHelper, which is assigned in the constructor; this callback can only
     * fire after the constructor has set it on the processor.
     */
    private SymbolSearchAutoCompleteViewProcessor.Callback autoCompleteCallback = new SymbolSearchAutoCompleteViewProcessor.Callback() {
        @Override
        public void onTextChanged(String query) {
            // Every text change starts a search, and because the constructor sets the minimum
            // length to 1, a single character is enough.
            mynetSymbolSearchHelper.requestSearch(query);
        }

        @Override
        public void onSearchClick(String query, List<SymbolSearchItem> items) {
            // Back is pressed and the keyboard hidden even when no navigation follows.
            onBackPressed();
            hideKeyboard();
            // Only the first suggestion is forwarded; an empty list or a null first item leaves
            // the screen without navigating.
            if (!items.isEmpty() && items.get(0) != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("BUNDLE_NEWS_TYPE", Parcels.wrap(currentNewsType));
                bundle.putParcelable("BUNDLE_SYMBOL_ARRAY", Parcels.wrap(items.get(0)));
                history().goTo(NewsSearchResultScreen.class).withExtras(bundle).commit();
            }

        }
    };

    private MynetSymbolSearchHelper.Callback symbolSearchHelperCallback = new MynetSymbolSearchHelper.Callback() {
        @Override
        public void onSearchComplete(List<SymbolSearchItem> result, SymbolSearchResponse symbolSearchResponse) {
            super.onSearchComplete(result, symbolSearchResponse);
            // A null or empty result still updates the processor, using an empty list, so the
            // processor always receives a list paired with the query that produced it.
            if (result != null && !result.isEmpty()) {
                symbolSearchAutoCompleteViewProcessor.updateList(symbolSearchResponse.getQuery(), result);
            } else {
                symbolSearchAutoCompleteViewProcessor.updateList(symbolSearchResponse.getQuery(), new ArrayList<SymbolSearchItem>());
            }
        }

    };

    private MynetSymbolSearchHelper mynetSymbolSearchHelper;
    private SymbolSearchAutoCompleteViewProcessor symbolSearchAutoCompleteViewProcessor;


    public NewsListScreen(ScreenProperties properties, Bundle data) {
        super(properties, data);
        // The layout must be inflated before ButterKnife.bind, and binding must come before any
        // view field is touched below.
        setContentView(R.layout.screen_news_list);
        ButterKnife.bind(this);
        toolbar.setNavigationToBack(null);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        newsListRecyclerView.setCallback(newsListRecyclerViewCallback);
        // Search is limited to the BIST group, includes stock serial codes and accepts queries of
        // one character or more.
        mynetSymbolSearchHelper = MynetSymbolSearchHelper.create(symbolSearchHelperCallback);
        mynetSymbolSearchHelper.searchProperty().setMinLength(1);

        SymbolSearchProperty symbolSearchProperty = mynetSymbolSearchHelper.searchProperty();

        symbolSearchProperty.includeGroup(Group.BIST); //BIST

        symbolSearchProperty.includeStockSerialCodes();
        symbolSearchAutoCompleteViewProcessor = new SymbolSearchAutoCompleteViewProcessor(getActivity(), autoCompleteTextView);
        symbolSearchAutoCompleteViewProcessor.setCallback(autoCompleteCallback);
        newsListHelper = News3ListHelper.create(this, newsListCallback);
        // Each news request asks for 15 items.
        newsListHelper.options().setCount(15);
        // Without data no request is made and only a parse error message is shown, while
        // currentNewsType stays null.
        if (data != null) {
            currentNewsType = Parcels.unwrap(data.getParcelable("EXTRAS_NEWS_CATEGORY"));
            toolbar.setTitle(currentNewsType.getDesc());
            onNewsTypeChanged(currentNewsType);
        } else {
            stateLayout.setStateMessage().message(getLabelString(R.string.label_error_parse));
        }
    }

    private void onNewsTypeChanged(NewsType newsType) {
        currentNewsType = newsType;
        newsListRecyclerView.scrollToPosition(0);
        // Sources and category must be set before requestInit so that the first request uses the
        // new type.
        newsListHelper.options().setSources(currentNewsType.getSources()).setCategories(currentNewsType.getCategory());
        // Clearing the list with hasPrevious false and showing progress hides the items of a prior
        // type while the first page loads.
        newsListRecyclerView.updateList(new ArrayList<News3Entity>(), false);
        stateLayout.setStateProgress();
        newsListHelper.requestInit();
    }

    @Override
    public boolean isParentScreen() {
        return false;
    }

    @Override
    protected String getScreenBannerId() {
        // The banner id is chosen from currentNewsType, which is null when the screen was built
        // without data.
        return MynetBannerHelper.getIdByNews(currentNewsType);
    }

    @Override
    public void sendScreenEvent() {
        // The toolbar title is the news type description set in the constructor, so the screen
        // event is reported per news type.
        eventScreenList(toolbar.getTitle());
    }
}
