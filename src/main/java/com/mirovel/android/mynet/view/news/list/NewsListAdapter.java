/*
 * Feeds a RecyclerView with news rows plus one optional trailing row for loading earlier items.
 * Positions below the list size are ENTITY rows, each bound to a News3Entity. The single position
 * after them exists only when showPrevious is set and the list is non-empty; it is a PREVIOUS row
 * that shows either a progress bar or its text, depending on showPreviousProgress. Taps on both
 * row kinds go to the shared NewsListRecyclerView.Callback. The setters only store state; the
 * caller must notify the adapter for the rows to reflect it.
 */
package com.mirovel.android.mynet.view.news.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;

import java.util.ArrayList;
import java.util.List;

import mynet.finans.mobile.R;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsListViewHolder>
{
  /**
   * The adapter's own list: updateList copies entries into it, so later changes to the caller's
   * list don't alter the rows.
   */
  private List<News3Entity>          newsEntityList;
  private NewsListRecyclerView.Callback       callback;
  private LayoutInflater                  layoutInflater;
  /**
   * Read by onCreateViewHolder, so a change affects only holders inflated after it.
   */
  private int                             rowLayoutResourceId;
  private int                             rowLayoutPreviousResourceId;
  private boolean                         showPreviousProgress;
  private boolean                         showPrevious;


  public NewsListAdapter(Context context) {
    layoutInflater = LayoutInflater.from(context);

    newsEntityList = new ArrayList<>();

    rowLayoutResourceId = R.layout.row_news_list;
    rowLayoutPreviousResourceId = R.layout.row_news_list_previous;
  }

  @Override public NewsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == NewsListAdapter.ENTITY) {
      return new NewsListEntityViewHolder(layoutInflater.inflate(rowLayoutResourceId, parent, false));
    } else {
      return new NewsListPreviousViewHolder(layoutInflater.inflate(rowLayoutPreviousResourceId, parent, false));
    }
  }

  public void setRowLayoutResourceId(int rowLayoutResourceId) {
    this.rowLayoutResourceId = rowLayoutResourceId;
  }

  public void setRowLayoutPreviousResourceId(int rowLayoutPreviousResourceId) {
    this.rowLayoutPreviousResourceId = rowLayoutPreviousResourceId;
  }

  @Override public void onBindViewHolder(NewsListViewHolder holder, int position) {
    if (holder instanceof NewsListEntityViewHolder) {
      NewsListEntityViewHolder newsListEntityViewHolder = (NewsListEntityViewHolder) holder;

      // Entity positions index the list directly, because the PREVIOUS row, if present, always
      // sits after the last entity.
      News3Entity newsEntity = newsEntityList.get(position);
      newsListEntityViewHolder.newsEntity = newsEntity;

      newsListEntityViewHolder.textView_newsTitle.setText(newsEntity.getTitle());
      newsListEntityViewHolder.textView_newsTime.setText(newsEntity.getDateFormatted("DD.MM.YYYY, hh:mm:ss"));
    } else {
      NewsListPreviousViewHolder newsListPreviousViewHolder = (NewsListPreviousViewHolder) holder;

      // While loading, the progress bar replaces the text, so the row cannot show both at once.
      if (showPreviousProgress) {
        newsListPreviousViewHolder.progressBar.setVisibility(View.VISIBLE);
        newsListPreviousViewHolder.textView.setVisibility(View.GONE);
      } else {
        newsListPreviousViewHolder.progressBar.setVisibility(View.GONE);
        newsListPreviousViewHolder.textView.setVisibility(View.VISIBLE);
      }
    }

    // Each row gets its adapter position as its content description; for example, the third row
    // gets "2".
    holder.itemView.setContentDescription(Integer.toString(position));
  }

  @Override public int getItemCount() {
    // Worked cases: 10 items with showPrevious give 11 rows, the last being PREVIOUS; 10 items
    // without it give 10; an empty list gives 0 even with showPrevious, so a lone previous row
    // never appears.
    if (newsEntityList.size() > 0 && showPrevious) {
      return newsEntityList.size() + 1;
    } else if (newsEntityList.size() > 0) {
      return newsEntityList.size();
    } else {
      return 0;
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Any position at or past the list size is PREVIOUS; given getItemCount, the only such
    // position is size itself.
    if (position < newsEntityList.size()) {
      return NewsListAdapter.ENTITY;
    } else {
      return NewsListAdapter.PREVIOUS;
    }
  }

  public void updateList(List<News3Entity> newsEntityList) {
    // Clearing first makes this a full replace, not an append; passing the adapter's own list here
    // would empty it.
    this.newsEntityList.clear();
    this.newsEntityList.addAll(newsEntityList);
  }

  public void setCallback(NewsListRecyclerView.Callback callback) {
    this.callback = callback;
  }

  public void setPreviousProgress(boolean showPreviousProgress) {
    this.showPreviousProgress = showPreviousProgress;
  }

  public void setShowPrevious(boolean showPrevious) {
    this.showPrevious = showPrevious;
  }

  protected class NewsListEntityViewHolder extends NewsListViewHolder
  {
    @BindView(R.id.rowNewsList_textView_newsTitle)
    TextView textView_newsTitle;
    @BindView(R.id.rowNewsList_textView_newsTime)
    TextView textView_newsTime;

    /**
     * Reassigned on every bind, so a recycled holder reports the entity it currently shows.
     */
    private News3Entity  newsEntity;

    public NewsListEntityViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.rowNewsList_relativeLayout_container)
    public void onRowClick() {
      // Taps are ignored when no callback is set or the entity's content URL is null or empty.
      if (callback != null && newsEntity.getContentUrl() != null && !newsEntity.getContentUrl().isEmpty()) {
        callback.onNewsItemClick(newsEntity);
      }
    }
  }


  protected class NewsListPreviousViewHolder extends NewsListViewHolder
  {
    @BindView(R.id.rowNewsListPrevious_progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rowNewsListPrevious_textView)
    TextView textView;

    public NewsListPreviousViewHolder(View itemView) {
      super (itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.rowNewsList_frameLayout_container)
    public void onPreviousRowClick() {
      // Without a callback, taps on the previous row do nothing.
      if (callback != null) {
        callback.onPreviousClick();
      }
    }

  }

  protected static class NewsListViewHolder extends RecyclerView.ViewHolder
  {
    public NewsListViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * View type ids returned by getItemViewType; ENTITY is the only id checked in
   * onCreateViewHolder, and every other value builds a previous row.
   */
  private static final int ENTITY  = 0;
  private static final int PREVIOUS = 1;

}
