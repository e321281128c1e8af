/*
 * Connects a SymbolDetailDataAdapter header holder to its row views. The constructor finds the
 * title and subtitle TextViews in the inflated row and stores them in the holder's fields. unbind
 * clears those fields and the target reference.
 */
package com.mirovel.android.mynet.view.symboldetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class SymbolDetailDataAdapter$SymbolDetailDataHeaderViewHolder_ViewBinding implements Unbinder {
  private SymbolDetailDataAdapter.SymbolDetailDataHeaderViewHolder target;

  public SymbolDetailDataAdapter$SymbolDetailDataHeaderViewHolder_ViewBinding(SymbolDetailDataAdapter.SymbolDetailDataHeaderViewHolder target,
      View source) {
    this.target = target;

    // A required lookup, so the row layout must contain both ids and both must be TextViews.
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.rowSymbolDetailDataHeader_textView_title, "field 'textView_title'", TextView.class);
    target.textView_subTitle = Utils.findRequiredViewAsType(source, R.id.rowSymbolDetailDataHeader_textView_subtitle, "field 'textView_subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SymbolDetailDataAdapter.SymbolDetailDataHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_title = null;
    target.textView_subTitle = null;
  }
}
