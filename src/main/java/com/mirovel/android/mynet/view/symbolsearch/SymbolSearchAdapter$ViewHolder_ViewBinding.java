/*
 * Wires a SymbolSearchAdapter row holder to its views. The code and description text views and the
 * add/remove checkbox are stored in the holder. The checkbox gets a touch listener that calls
 * onCheckBoxTouch, and the row content area gets a click listener that calls onClickContent.
 * unbind clears the fields and both listeners, and it throws if called twice.
 */
package com.mirovel.android.mynet.view.symbolsearch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class SymbolSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SymbolSearchAdapter.ViewHolder target;

  private View view7f080237;

  private View view7f08023c;

  /**
   * The lint suppression covers a touch listener that never calls performClick. The holder's
   * return value goes back to the framework, so returning false lets the checkbox still handle the
   * touch itself.
   */
  @SuppressLint("ClickableViewAccessibility")
  public SymbolSearchAdapter$ViewHolder_ViewBinding(final SymbolSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textView_code = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearch_textView_code, "field 'textView_code'", TextView.class);
    // All three lookups are required, so the row layout must contain each of these ids or the
    // lookup throws.
    target.textView_desc = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearch_textView_desc, "field 'textView_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rowSymbolSearch_checkBox_addRemove, "field 'checkBox_addRemove' and method 'onCheckBoxTouch'");
    target.checkBox_addRemove = Utils.castView(view, R.id.rowSymbolSearch_checkBox_addRemove, "field 'checkBox_addRemove'", CheckBox.class);
    view7f080237 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onCheckBoxTouch(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rowSymbolSearch_touchableRelativeLayout_content, "method 'onClickContent'");
    view7f08023c = view;
    // Clicks are debounced through a shared flag that is reset on the next main-thread pass, so a
    // click that arrives before that reset is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickContent();
      }
    });
  }

  @Override
  public void unbind() {
    SymbolSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_code = null;
    target.textView_desc = null;
    target.checkBox_addRemove = null;

    // Clearing the listeners stops the row views from calling into a holder that has been unbound.
    view7f080237.setOnTouchListener(null);
    view7f080237 = null;
    view7f08023c.setOnClickListener(null);
    view7f08023c = null;
  }
}
