/*
 * Connects a SymbolDetailDataAdapter item holder to its row views. The constructor finds the name
 * and value TextViews in the inflated row and stores them in the holder's fields. unbind clears
 * those fields and the target reference.
 */
package com.mirovel.android.mynet.view.symboldetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class SymbolDetailDataAdapter$SymbolDetailDataItemViewHolder_ViewBinding implements Unbinder {
  private SymbolDetailDataAdapter.SymbolDetailDataItemViewHolder target;

  public SymbolDetailDataAdapter$SymbolDetailDataItemViewHolder_ViewBinding(SymbolDetailDataAdapter.SymbolDetailDataItemViewHolder target,
      View source) {
    this.target = target;

    // A required lookup, so the row layout must contain both ids and both must be TextViews.
    target.textView_name = Utils.findRequiredViewAsType(source, R.id.rowSymbolDetailDataItem_textView_name, "field 'textView_name'", TextView.class);
    target.textView_value = Utils.findRequiredViewAsType(source, R.id.rowSymbolDetailDataItem_textView_value, "field 'textView_value'", TextView.class);
  }

  @Override
  public void unbind() {
    SymbolDetailDataAdapter.SymbolDetailDataItemViewHolder target = this.target;
    // Clearing twice throws, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_name = null;
    target.textView_value = null;
  }
}
