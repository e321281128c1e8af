/*
 * Binds a NewsCategoryViewHolder to its row layout with Butter Knife. The constructor looks up the
 * text view and the row container in the source view, stores the text view on the holder, and
 * sends debounced clicks on the container to onNewsCategoryClick. unbind undoes this.
 */
package com.mirovel.android.mynet.view.news.type;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class NewsTypeListAdapter$NewsCategoryViewHolder_ViewBinding implements Unbinder {
  private NewsTypeListAdapter.NewsCategoryViewHolder target;

  /**
   * Keeps the click-bound container view so unbind can detach its listener after the holder
   * reference is gone.
   */
  private View view2131231250;

  public NewsTypeListAdapter$NewsCategoryViewHolder_ViewBinding(
      final NewsTypeListAdapter.NewsCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.rowSingleText_textView_text, "field 'textView_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rowSingleText_relativeLayout_container, "method 'onNewsCategoryClick'");
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNewsCategoryClick();
      }
    });
  }

  @Override
  public void unbind() {
    NewsTypeListAdapter.NewsCategoryViewHolder target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_name = null;

    view2131231250.setOnClickListener(null);
    view2131231250 = null;
  }
}
