/*
 * Binds a news row holder to its row view. The constructor fills the title and time text views and
 * attaches a debounced click listener to the row container that calls onRowClick. The container is
 * kept in view2131231238 so that unbind can detach that listener after nulling the holder's
 * fields. A second unbind throws IllegalStateException because the target was already cleared.
 */
package com.mirovel.android.mynet.view.news.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class NewsListAdapter$NewsListEntityViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.NewsListEntityViewHolder target;

  private View view2131231238;

  public NewsListAdapter$NewsListEntityViewHolder_ViewBinding(final NewsListAdapter.NewsListEntityViewHolder target, View source) {
    this.target = target;

    View view;
    target.textView_newsTitle = Utils.findRequiredViewAsType(source, R.id.rowNewsList_textView_newsTitle, "field 'textView_newsTitle'", TextView.class);
    target.textView_newsTime = Utils.findRequiredViewAsType(source, R.id.rowNewsList_textView_newsTime, "field 'textView_newsTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rowNewsList_relativeLayout_container, "method 'onRowClick'");
    view2131231238 = view;
    // Debouncing suppresses rapid repeat taps, so a quick double tap does not fire onRowClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRowClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsListAdapter.NewsListEntityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_newsTitle = null;
    target.textView_newsTime = null;

    // The anonymous listener captures the target holder, so it is removed before the view
    // reference is dropped.
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
  }
}
