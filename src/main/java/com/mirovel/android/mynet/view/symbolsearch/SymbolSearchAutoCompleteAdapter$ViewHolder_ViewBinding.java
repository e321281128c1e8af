/*
 * Stores the code and description text views of a SymbolSearchAutoCompleteAdapter row in its
 * holder, with no listeners attached. unbind clears both fields and throws if called a second
 * time.
 */
package com.mirovel.android.mynet.view.symbolsearch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class SymbolSearchAutoCompleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SymbolSearchAutoCompleteAdapter.ViewHolder target;

  public SymbolSearchAutoCompleteAdapter$ViewHolder_ViewBinding(
      SymbolSearchAutoCompleteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups are required, so the inflated row layout must contain these two ids or the
    // lookup throws.
    target.textView_symbolCode = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearch_textView_code, "field 'textView_symbolCode'", TextView.class);
    target.textView_symbolDescription = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearch_textView_desc, "field 'textView_symbolDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SymbolSearchAutoCompleteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_symbolCode = null;
    target.textView_symbolDescription = null;
  }
}
