/*
 * Fills the toolbar field of an ErrorScreen from the required view screenError_mirovelToolbar, and
 * clears it on unbind.
 */
package com.mirovel.android.mynet.view.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import mynet.finans.mobile.R;

public class ErrorScreen_ViewBinding implements Unbinder {
  private ErrorScreen target;

  public ErrorScreen_ViewBinding(ErrorScreen target, View source) {
    this.target = target;

    target.mirovelToolbar = Utils.findRequiredViewAsType(source, R.id.screenError_mirovelToolbar, "field 'mirovelToolbar'", MynetToolbar.class);
  }

  @Override
  public void unbind() {
    ErrorScreen target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mirovelToolbar = null;
  }
}
