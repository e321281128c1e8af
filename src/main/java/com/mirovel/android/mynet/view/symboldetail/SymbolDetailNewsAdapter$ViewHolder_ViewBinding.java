/*
 * Wires a SymbolDetailNewsAdapter row holder to its views. The constructor fills the title and
 * time TextView fields and puts a click listener on the row container that calls the holder's
 * onRowClick. unbind removes that listener and clears every reference it holds.
 */
package com.mirovel.android.mynet.view.symboldetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class SymbolDetailNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SymbolDetailNewsAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the listener it was given.
   */
  private View containerView;

  public SymbolDetailNewsAdapter$ViewHolder_ViewBinding(final SymbolDetailNewsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView_header = Utils.findRequiredViewAsType(source, R.id.rowNewsList_textView_newsTitle, "field 'textView_header'", TextView.class);
    target.textView_time = Utils.findRequiredViewAsType(source, R.id.rowNewsList_textView_newsTime, "field 'textView_time'", TextView.class);
    containerView = Utils.findRequiredView(source, R.id.rowNewsList_relativeLayout_container, "method 'onRowClick'");
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a fast
    // double tap calls onRowClick once.
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRowClick();
      }
    });
  }

  @Override
  public void unbind() {
    SymbolDetailNewsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_header = null;
    target.textView_time = null;

    // The listener is removed before the view reference is dropped, so a later click cannot reach
    // the unbound holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
