/*
 * A RecyclerView that builds its own NewsTypeListAdapter and a vertical LinearLayoutManager.
 * Callers work only with this view, which forwards the click listener and list updates to the
 * adapter.
 */
package com.mirovel.android.mynet.view.news.type;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.configuration.model.NewsType;

import java.util.List;

public class NewsTypeListRecyclerView extends RecyclerView {

    private NewsTypeListAdapter newsTypeListAdapter;

    public NewsTypeListRecyclerView(Context context) {
        super(context);
        init();
    }

    public NewsTypeListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NewsTypeListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each constructor runs this, so the adapter exists before setOnNewsTypeClickListener or
     * updateList can reach it.
     */
    private void init() {
        newsTypeListAdapter = new NewsTypeListAdapter(getContext());
        setAdapter(newsTypeListAdapter);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setOnNewsTypeClickListener(OnNewsTypeClickListener listener) {
        newsTypeListAdapter.setOnNewsTypeClickListener(listener);
    }

    public void updateList(List<NewsType> newsCategoryList) {
        newsTypeListAdapter.updateList(newsCategoryList);
        // Needed because the adapter's updateList only swaps the data and does not refresh the
        // rows.
        newsTypeListAdapter.notifyDataSetChanged();
    }

}
