/*
 * Wires a CurrencyGoldScreen to its layout. The toolbar field is filled from its view. The
 * currency and gold rows get click listeners that call onCurrencyClick and onGoldClick. unbind
 * clears the toolbar field, removes both listeners, and may run only once.
 */
package com.mirovel.android.mynet.view.currencygold;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import mynet.finans.mobile.R;

public class CurrencyGoldScreen_ViewBinding implements Unbinder {
  private CurrencyGoldScreen target;

  private View view7f080149;

  private View view7f08014a;

  public CurrencyGoldScreen_ViewBinding(final CurrencyGoldScreen target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenCurrencyGold_toolbar, "field 'toolbar'", MynetToolbar.class);
    view = Utils.findRequiredView(source, R.id.screenCurrencyGold_linearLayout_currency, "method 'onCurrencyClick'");
    // The row is kept here only so that unbind can remove its listener, because the screen has no
    // field for it.
    view7f080149 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap starts
    // only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrencyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenCurrencyGold_linearLayout_gold, "method 'onGoldClick'");
    view7f08014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoldClick();
      }
    });
  }

  @Override
  public void unbind() {
    CurrencyGoldScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // The listeners are removed through this binder's own references, which stay set until these
    // lines null them.
    view7f080149.setOnClickListener(null);
    view7f080149 = null;
    view7f08014a.setOnClickListener(null);
    view7f08014a = null;
  }
}
