/*
 * Binding helper that fills InAppProductDetailScreen's view fields by id, wires the buy button to
 * onBuyLicenseClick, and undoes both on unbind. Each lookup throws an exception naming the field
 * or method when the view is missing or of the wrong type.
 */
package com.mirovel.android.mynet.view.license.inapp.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class InAppProductDetailScreen_ViewBinding implements Unbinder {
  private InAppProductDetailScreen target;

  /**
   * Holds the buy button so unbind can remove the click listener set here; the screen keeps no
   * field for that button.
   */
  private View view7f08026d;

  public InAppProductDetailScreen_ViewBinding(InAppProductDetailScreen target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenInAppProductDetail_mynetToolbar, "field 'toolbar'", MynetToolbar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenInAppProductDetail_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.textView_license = Utils.findRequiredViewAsType(source, R.id.rowInnAppProduct_textView_license, "field 'textView_license'", TextView.class);
    target.textView_price = Utils.findRequiredViewAsType(source, R.id.rowInnAppProduct_textView_price, "field 'textView_price'", TextView.class);
    target.textView_period = Utils.findRequiredViewAsType(source, R.id.rowInnAppProduct_textView_period, "field 'textView_period'", TextView.class);
    target.textView_startDate = Utils.findRequiredViewAsType(source, R.id.screenInAppProductDetail_textView_startDate, "field 'textView_startDate'", TextView.class);
    target.textView_endDate = Utils.findRequiredViewAsType(source, R.id.screenInAppProductDetail_textView_endDate, "field 'textView_endDate'", TextView.class);
    target.textView_detail = Utils.findRequiredViewAsType(source, R.id.screenInAppProductDetail_textView_detail, "field 'textView_detail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screenInAppProductDetail_button_buyLicense, "method 'onBuyLicenseClick'");
    view7f08026d = view;
    // DebouncingOnClickListener ignores further clicks until its pending re-enable has run on the
    // main thread, so a quick double tap calls onBuyLicenseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBuyLicenseClick();
      }
    });
  }

  /**
   * A second unbind throws because target is cleared first; afterwards the screen's fields are
   * null and the buy button no longer calls back into the screen.
   */
  @Override
  public void unbind() {
    InAppProductDetailScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.stateLayout = null;
    target.textView_license = null;
    target.textView_price = null;
    target.textView_period = null;
    target.textView_startDate = null;
    target.textView_endDate = null;
    target.textView_detail = null;

    view7f08026d.setOnClickListener(null);
    view7f08026d = null;
  }
}
