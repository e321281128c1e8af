/*
 * Binds the trailing previous-items row holder to its row view. The constructor finds the progress
 * bar and the text view and puts a debounced click listener on the frame container that calls
 * onPreviousRowClick. view2131231237 keeps that container so unbind can detach the listener after
 * nulling the holder's fields. As with the other bindings, unbind works once and throws
 * IllegalStateException on a second call.
 */
package com.mirovel.android.mynet.view.news.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class NewsListAdapter$NewsListPreviousViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.NewsListPreviousViewHolder target;

  private View view2131231237;

  public NewsListAdapter$NewsListPreviousViewHolder_ViewBinding(final NewsListAdapter.NewsListPreviousViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.rowNewsListPrevious_progressBar, "field 'progressBar'", ProgressBar.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.rowNewsListPrevious_textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rowNewsList_frameLayout_container, "method 'onPreviousRowClick'");
    view2131231237 = view;
    // Rapid repeat taps are suppressed, so one burst of taps asks for previous items once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPreviousRowClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsListAdapter.NewsListPreviousViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.textView = null;

    // The listener captures the holder, so it is cleared before the container reference is
    // dropped.
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
  }
}
