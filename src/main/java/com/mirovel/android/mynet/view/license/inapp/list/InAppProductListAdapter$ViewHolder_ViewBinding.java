/*
 * Connects an InAppProductListAdapter.ViewHolder to the views of its row. The constructor looks up
 * the four text views by id and stores them in the holder. It then puts a debounced click listener
 * on the row container that calls onRowClick. unbind undoes all of this and can run only once.
 */
package com.mirovel.android.mynet.view.license.inapp.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class InAppProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InAppProductListAdapter.ViewHolder target;

  /**
   * Holds the row container so unbind can take its click listener off again.
   */
  private View view2131231224;

  public InAppProductListAdapter$ViewHolder_ViewBinding(final InAppProductListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.textView_license = Utils.findRequiredViewAsType(source, R.id.rowInnAppProduct_textView_license, "field 'textView_license'", TextView.class);
    target.textView_desc = Utils.findRequiredViewAsType(source, R.id.rowInnAppProduct_textView_desc, "field 'textView_desc'", TextView.class);
    target.textView_period = Utils.findRequiredViewAsType(source, R.id.rowInnAppProduct_textView_period, "field 'textView_period'", TextView.class);
    target.textView_price = Utils.findRequiredViewAsType(source, R.id.rowInnAppProduct_textView_price, "field 'textView_price'", TextView.class);
    // Required lookups throw when the id is not in the inflated row, so a layout that drops one of
    // these views fails here at bind time.
    view = Utils.findRequiredView(source, R.id.rowInnAppProduct_linearLayout_container, "method 'onRowClick'");
    view2131231224 = view;
    // The debouncing listener filters rapid repeated clicks, so one tap does not report the row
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
    InAppProductListAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_license = null;
    target.textView_desc = null;
    target.textView_period = null;
    target.textView_price = null;

    view2131231224.setOnClickListener(null);
    view2131231224 = null;
  }
}
