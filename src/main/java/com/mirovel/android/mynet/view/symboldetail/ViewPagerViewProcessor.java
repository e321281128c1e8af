/*
 * Manages the two pages of the symbol detail pager: a data list and a news list. Both are
 * RecyclerViews that already sit inside the ViewPager's layout and are found there by id. The
 * constructor gives each list a vertical LinearLayoutManager and its own adapter, then installs a
 * pager adapter that returns those same views as pages. Callers push data through
 * updateSymbolDetail, updateSymbolDetailData and updateNewsList. setHasNews decides whether the
 * news page exists, and the change only shows at the next pager refresh, which updateSymbolDetail
 * triggers.
 */
package com.mirovel.android.mynet.view.symboldetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetail;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetailData;

import java.util.List;

import mynet.finans.mobile.R;

public class ViewPagerViewProcessor {

    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;

    private RecyclerView dataRecyclerView;
    private SymbolDetailDataAdapter symbolDetailDataAdapter;
    private RecyclerView newsListView;
    private SymbolDetailNewsAdapter newsListAdapter;
    /**
     * Starts as false, so the pager shows only the data page until setHasNews(true) is followed by
     * a refresh.
     */
    private boolean hasNews;

    private SymbolDetailNewsAdapter.SymbolDetailNewsListCallback newsListCallback;


    public ViewPagerViewProcessor(ViewPager viewPager, SymbolDetailNewsAdapter.SymbolDetailNewsListCallback newsListCallback) {
        this.viewPager = viewPager;
        this.newsListCallback = newsListCallback;
        init();
    }

    private void init() {
        // Both lists are looked up inside viewPager, so its layout must contain these ids. The
        // adapters created here are built once and reused for every update.
        newsListView = (RecyclerView) this.viewPager.findViewById(R.id.screenSymbolDetail_listview_news);
        dataRecyclerView = (RecyclerView) this.viewPager.findViewById(R.id.screenSymbolDetail_recyclerView_data);

        dataRecyclerView.setLayoutManager(new LinearLayoutManager(this.viewPager.getContext(), RecyclerView.VERTICAL, false));
        symbolDetailDataAdapter = new SymbolDetailDataAdapter(viewPager.getContext());
        dataRecyclerView.setAdapter(symbolDetailDataAdapter);

        newsListView.setLayoutManager(new LinearLayoutManager(this.viewPager.getContext(), RecyclerView.VERTICAL, false));
        newsListAdapter = new SymbolDetailNewsAdapter(viewPager.getContext(), newsListCallback);
        newsListView.setAdapter(newsListAdapter);

        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
    }

    public void setHasNews(boolean hasNews) {
        this.hasNews = hasNews;
    }

    /**
     * Refreshes the pager first, so a changed hasNews adds or removes the news tab. Then it hands
     * the row list to the data adapter.
     */
    public void updateSymbolDetail(SymbolDetail symbolDetail) {
        viewPagerAdapter.notifyDataSetChanged();
        updateSymbolDetailData(symbolDetail.getSymbolDetailDataList());
    }

    public void updateNewsList(List<News3Entity> news3List) {
        newsListAdapter.updateData(news3List);
    }

    public void updateSymbolDetailData(List<SymbolDetailData> symbolDetailDataList) {
        symbolDetailDataAdapter.updateList(symbolDetailDataList);
        // Redraws all rows after the list is replaced; no per-item change is reported.
        symbolDetailDataAdapter.notifyDataSetChanged();
    }

    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Position 0 is the data list and every other position is the news list. The view is
            // returned without being added to container, because it is already a child of the
            // pager.
            if (position == 0) {
                return dataRecyclerView;
            }
            return newsListView;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return viewPager.getContext().getString(R.string.Veriler);
            }
            return viewPager.getContext().getString(R.string.Haberler);
        }

        @Override
        public int getCount() {
            // With hasNews true there are two tabs, titled by R.string.Veriler and
            // R.string.Haberler. With hasNews false only the Veriler tab shows.
            return hasNews ? 2 : 1;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its view, so an identity comparison matches a page to its
            // object.
            return view == (View) object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are views from the layout and stay attached
        }
    }
}
