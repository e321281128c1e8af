/*
 * Binds `AboutScreen`'s toolbar, its version text view and three clickable rows from an inflated
 * view tree. It keeps references to the clickable rows so they can be released later. The
 * constructor must run before any of those fields are used. `unbind` must be called at most once,
 * and it clears every reference it set.
 */
package com.mirovel.android.mynet.view.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import mynet.finans.mobile.R;

public class AboutScreen_ViewBinding implements Unbinder {
  private AboutScreen target;

  private View viewContactUs;

  private View viewRisk;

  private View viewPrivacy;

  /**
   * `findRequiredView` throws if an id is missing from `source`, so the layout must contain all
   * five views. Click handlers use ButterKnife's debouncing listener, which drops repeated clicks
   * that arrive before a pending one has run.
   */
  public AboutScreen_ViewBinding(AboutScreen target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenAbout_mynetToolbar, "field 'toolbar'", MynetToolbar.class);
    target.textView_version = Utils.findRequiredViewAsType(source, R.id.screenAbout_textView_version, "field 'textView_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screenAbout_relativeLayout_contactUs, "method 'onContackUsClick'");
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContackUsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenAbout_relativeLayout_risk, "method 'onRiskClicked'");
    viewRisk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRiskClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenAbout_relativeLayout_privacy, "method 'onClickPrivacy'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPrivacy();
      }
    });
  }

  @Override
  public void unbind() {
    AboutScreen target = this.target;
    // A second `unbind` fails here, because the first call already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textView_version = null;

    // Removing the listeners stops the row views from holding a reference to the screen after
    // unbinding.
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewRisk.setOnClickListener(null);
    viewRisk = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
