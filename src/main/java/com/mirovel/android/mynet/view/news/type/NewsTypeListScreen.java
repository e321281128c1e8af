/*
 * Screen that lists news categories. At construction it binds its views, registers the click
 * listener and asks NewsCategoryListHelper for the categories. The callback builds the displayed
 * list with a fixed headlines entry first, then the returned categories, then a fixed economic
 * calendar entry. Taps on the two fixed entries open their own screens, and any other entry opens
 * NewsListScreen with that category in the extras.
 */
package com.mirovel.android.mynet.view.news.type;

import android.os.Bundle;

import butterknife.BindView;

import com.mirovel.android.core.configuration.model.NewsType;
import com.mirovel.android.core.modulesportal.news.newscategory.NewsCategoryListCallback;
import com.mirovel.android.core.modulesportal.news.newscategory.NewsCategoryListHelper;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.model.flurry.FlurryHelper;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.calendar.CalendarScreen;
import com.mirovel.android.mynet.view.cv.MynetToolbar;
import com.mirovel.android.mynet.view.news.list.NewsListScreen;
import com.mirovel.android.mynet.view.news.rss.headline.HeadlineScreen;

import java.util.List;

import mynet.finans.mobile.R;

import org.parceler.Parcels;

public class NewsTypeListScreen extends BaseScreenView {

    @BindView(R.id.screenNewsTypeList_toolbar)
    MynetToolbar mynetToolbar;

    @BindView(R.id.screenNewsTypeList_newsTypeListRecyclerView)
    NewsTypeListRecyclerView newsTypeListRecyclerView;

    private List<NewsType> newsTypeList;
    private NewsCategoryListHelper newsCategoryListHelper;

    /**
     * If the response has 3 categories, the list holds 5 rows: the headlines entry, those 3, then
     * the calendar entry.
     */
    private NewsCategoryListCallback newsCategoryListCallback = new NewsCategoryListCallback() {
        @Override
        public void onNewsCategories(List<NewsType> newsTypes) {
            // Clearing first means a repeated callback replaces the rows instead of adding
            // duplicates.
            newsTypeList.clear();
            newsTypeList.add(NewsType.create("MANSETLER", getString(R.string.Mansetler), null));

            newsTypeList.addAll(newsTypes);
            newsTypeList.add(NewsType.create("EKONOMIK_TAKVIM", getString(R.string.Ekonomik_Takvim), null));

            newsTypeListRecyclerView.updateList(newsTypeList);
        }
    };


    /**
     * Dispatches on the entry id. Only the two ids created in the callback get dedicated screens,
     * so a server category with either id would be routed the same way.
     */
    private OnNewsTypeClickListener listener = newsType -> {
        FlurryHelper.eventAction("Haberler Category Click", "category_name", newsType.getDesc());
        if (newsType.getId().equals("MANSETLER")) {
            history().goTo(HeadlineScreen.class).commit();
        } else if (newsType.getId().equals("EKONOMIK_TAKVIM")) {
            history().goTo(CalendarScreen.class).commit();
        } else {
            Bundle extras = new Bundle();
            // Parcels.wrap lets the NewsType model travel in a Bundle as a Parcelable. The list
            // screen reads it back under this key.
            extras.putParcelable("EXTRAS_NEWS_CATEGORY", Parcels.wrap(newsType));
            history().goTo(NewsListScreen.class).withExtras(extras).commit();
        }
    };

    public NewsTypeListScreen(ScreenProperties properties, Bundle getExtras) {
        super(properties, getExtras);
        // Must come before any use of mynetToolbar or newsTypeListRecyclerView, since binding is
        // what assigns those fields.
        setContentAndBind(R.layout.screen_news_type_list);

        mynetToolbar.setTitle(R.string.Haberler);
        newsTypeListRecyclerView.setOnNewsTypeClickListener(listener);

        // Created before requestCategories, because the callback writes into this list and would
        // fail on null if it ran first.
        newsTypeList = new DefaultArrayList<>(NewsType.EMPTY);
        newsCategoryListHelper = NewsCategoryListHelper.create(newsCategoryListCallback);
        newsCategoryListHelper.requestCategories();

    }

    @Override
    protected String getScreenBannerId() {
        return "/00000000/YOUR_AD_UNIT_ID";
    }

    @Override
    public void sendScreenEvent() {
        eventScreenList(R.string.Haberler);
    }
}
