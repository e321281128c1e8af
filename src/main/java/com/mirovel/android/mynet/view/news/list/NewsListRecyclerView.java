/*
 * A news list view that sets itself up: each constructor creates its own NewsListAdapter and a
 * vertical LinearLayoutManager, and the public methods forward to that adapter. updateList
 * replaces the rows, sets whether the previous row appears, resets that row to text mode and
 * refreshes everything. showPreviousProgress switches that row to its progress bar and refreshes.
 * The Callback is what the host implements to receive item and previous-row taps.
 */
package com.mirovel.android.mynet.view.news.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;

import java.util.List;

public class NewsListRecyclerView extends RecyclerView
{
  private NewsListAdapter  newsListAdapter;

  public NewsListRecyclerView(Context context) {
    super(context);
    init();
  }

  public NewsListRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public NewsListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private void init() {
    newsListAdapter = new NewsListAdapter(getContext());

    setAdapter(newsListAdapter);
    setLayoutManager(new LinearLayoutManager(getContext()));
  }

  /**
   * Affects only rows inflated later, so it is best set before the first updateList fills the
   * list.
   */
  public void setRowLayoutResourceId(int rowLayoutResourceId) {
    if (newsListAdapter != null) {
      newsListAdapter.setRowLayoutResourceId(rowLayoutResourceId);
    }
  }

  public void setRowLayoutPreviousResourceId(int rowLayoutPreviousResourceId) {
    if (newsListAdapter != null) {
      newsListAdapter.setRowLayoutPreviousResourceId(rowLayoutPreviousResourceId);
    }
  }

  public void updateList(List<News3Entity> newsEntityList, boolean showPrevious) {
    newsListAdapter.updateList(newsEntityList);
    newsListAdapter.setShowPrevious(showPrevious);
    // Every new list resets the previous row to text, ending any progress begun by
    // showPreviousProgress.
    newsListAdapter.setPreviousProgress(false);
    newsListAdapter.notifyDataSetChanged();
  }

  public void showPreviousProgress() {
    newsListAdapter.setPreviousProgress(true);
    // notifyDataSetChanged rebinds every row, not only the previous row.
    newsListAdapter.notifyDataSetChanged();
  }

  public void setCallback(Callback callback) {
    newsListAdapter.setCallback(callback);
  }

  public interface Callback {
    void onNewsItemClick(News3Entity newsEntity);
    void onPreviousClick();
  }
}
