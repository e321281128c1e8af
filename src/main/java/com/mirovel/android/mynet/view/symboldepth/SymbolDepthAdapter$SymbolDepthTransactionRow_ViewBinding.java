/*
 * Connects the five fields of a transaction row holder to views in its inflated layout and clears
 * them again. The constructor resolves each id under the source view with a type check. unbind may
 * run only once, and it nulls the same fields.
 */
package com.mirovel.android.mynet.view.symboldepth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class SymbolDepthAdapter$SymbolDepthTransactionRow_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind so a repeated call can be rejected.
   */
  private SymbolDepthAdapter.SymbolDepthTransactionRow target;

  public SymbolDepthAdapter$SymbolDepthTransactionRow_ViewBinding(SymbolDepthAdapter.SymbolDepthTransactionRow target,
      View source) {
    this.target = target;

    // Every lookup is required and typed, so a missing id or a view of another class fails here
    // rather than later in the adapter.
    target.linearLayout_depthContainer = Utils.findRequiredViewAsType(source, R.id.rowSymbolDepthTransaction_linearLayout_depthContainer, "field 'linearLayout_depthContainer'", LinearLayout.class);
    target.textView_transactionTime = Utils.findRequiredViewAsType(source, R.id.rowSymbolDepthTransaction_textView_time, "field 'textView_transactionTime'", TextView.class);
    target.textView_transactionPrice = Utils.findRequiredViewAsType(source, R.id.rowSymbolDepthTransaction_textView_price, "field 'textView_transactionPrice'", TextView.class);
    target.textView_transactionAmount = Utils.findRequiredViewAsType(source, R.id.rowSymbolDepthTransaction_textView_amount, "field 'textView_transactionAmount'", TextView.class);
    target.textView_buySell = Utils.findRequiredViewAsType(source, R.id.rowSymbolDepthTransaction_textView_buySell, "field 'textView_buySell'", TextView.class);
  }

  @Override
  public void unbind() {
    SymbolDepthAdapter.SymbolDepthTransactionRow target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_depthContainer = null;
    target.textView_transactionTime = null;
    target.textView_transactionPrice = null;
    target.textView_transactionAmount = null;
    target.textView_buySell = null;
  }
}
