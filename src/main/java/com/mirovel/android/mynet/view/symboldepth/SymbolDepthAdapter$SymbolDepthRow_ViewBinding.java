/*
 * Connects the ten fields of a depth-level row holder to views in its inflated row layout, and
 * clears them again. The constructor looks up each view by id under the source view and stores it
 * on the target. Each lookup fails if the view is missing, or if a text field's view is not a
 * TextView. unbind nulls the same fields and may run only once.
 */
package com.mirovel.android.mynet.view.symboldepth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class SymbolDepthAdapter$SymbolDepthRow_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private SymbolDepthAdapter.SymbolDepthRow target;

  public SymbolDepthAdapter$SymbolDepthRow_ViewBinding(SymbolDepthAdapter.SymbolDepthRow target,
      View source) {
    this.target = target;

    // The buy and sell side views are fetched untyped because the row only reads their
    // backgrounds; the quoted field name is what appears in the error if the id is not found.
    target.view_depthBuy = Utils.findRequiredView(source, R.id.rowSymbolDepth_view_depthBuy, "field 'view_depthBuy'");
    target.textView_depthBuyOrderCount = Utils.findRequiredViewAsType(source, R.id.rowSymbolDepth_textView_depthBuyOrderCount, "field 'textView_depthBuyOrderCount'", TextView.class);
    target.textView_depthBuyAmount = Utils.findRequiredViewAsType(source, R.id.rowSymbolDepth_textView_depthBuyAmount, "field 'textView_depthBuyAmount'", TextView.class);
    target.textView_depthBuyPrice = Utils.findRequiredViewAsType(source, R.id.rowSymbolDepth_textView_depthBuyPrice, "field 'textView_depthBuyPrice'", TextView.class);
    target.textView_depthBuyTime = Utils.findRequiredViewAsType(source, R.id.rowSymbolDepth_textView_depthBuyTime, "field 'textView_depthBuyTime'", TextView.class);
    target.view_depthSell = Utils.findRequiredView(source, R.id.rowSymbolDepth_view_depthSell, "field 'view_depthSell'");
    target.textView_depthSellPrice = Utils.findRequiredViewAsType(source, R.id.rowSymbolDepth_textView_depthSellPrice, "field 'textView_depthSellPrice'", TextView.class);
    target.textView_depthSellAmount = Utils.findRequiredViewAsType(source, R.id.rowSymbolDepth_textView_depthSellAmount, "field 'textView_depthSellAmount'", TextView.class);
    target.textView_depthSellOrderCount = Utils.findRequiredViewAsType(source, R.id.rowSymbolDepth_textView_depthSellOrderCount, "field 'textView_depthSellOrderCount'", TextView.class);
    target.textView_depthSellTime = Utils.findRequiredViewAsType(source, R.id.rowSymbolDepth_textView_depthSellTime, "field 'textView_depthSellTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SymbolDepthAdapter.SymbolDepthRow target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views.
    target.view_depthBuy = null;
    target.textView_depthBuyOrderCount = null;
    target.textView_depthBuyAmount = null;
    target.textView_depthBuyPrice = null;
    target.textView_depthBuyTime = null;
    target.view_depthSell = null;
    target.textView_depthSellPrice = null;
    target.textView_depthSellAmount = null;
    target.textView_depthSellOrderCount = null;
    target.textView_depthSellTime = null;
  }
}
