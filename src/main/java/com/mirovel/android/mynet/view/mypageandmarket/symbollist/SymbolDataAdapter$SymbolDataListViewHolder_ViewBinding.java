/*
 * Wires a SymbolDataListViewHolder to its row view by looking up eight required child views by id,
 * casting each to its declared type, and storing them in the holder's fields; a missing view makes
 * the lookup throw. No listeners are set here, so unbind only clears the target and nulls those
 * fields. A second unbind call throws because the target is already null.
 */
package com.mirovel.android.mynet.view.mypageandmarket.symbollist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class SymbolDataAdapter$SymbolDataListViewHolder_ViewBinding implements Unbinder {
  private SymbolDataAdapter.SymbolDataListViewHolder target;

  /**
   * source is the row's root view, and every lookup below searches within it.
   */
  public SymbolDataAdapter$SymbolDataListViewHolder_ViewBinding(
      SymbolDataAdapter.SymbolDataListViewHolder target, View source) {
    this.target = target;

    // The string passed to each lookup names the field and only appears in the error thrown when
    // the view is missing; the container is typed only as ViewGroup, while the background must be
    // a LinearLayout.
    target.viewGroup_container = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_linearLayout_container, "field 'viewGroup_container'", ViewGroup.class);
    target.viewGroup_background = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_linearLayout_background, "field 'viewGroup_background'", LinearLayout.class);
    target.textView_symbolCode = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_textView_code, "field 'textView_symbolCode'", TextView.class);
    target.textView_symbolDesc = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_textView_description, "field 'textView_symbolDesc'", TextView.class);
    target.textView_updateTime = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_textView_time, "field 'textView_updateTime'", TextView.class);
    target.textView_firstColumn = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_textView_firstColumn, "field 'textView_firstColumn'", TextView.class);
    target.textView_secondColumn = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_textView_secondColumn, "field 'textView_secondColumn'", TextView.class);
    target.imageView_arrow = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataList_imageView_arrow, "field 'imageView_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    SymbolDataAdapter.SymbolDataListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup_container = null;
    target.viewGroup_background = null;
    target.textView_symbolCode = null;
    target.textView_symbolDesc = null;
    target.textView_updateTime = null;
    target.textView_firstColumn = null;
    target.textView_secondColumn = null;
    target.imageView_arrow = null;
  }
}
