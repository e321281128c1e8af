/*
 * Assigns TutorialView's three views from a source view by id and type, and fails if any is
 * missing or mismatched. There are no listeners, so unbind only nulls the fields. It can run once
 * per binding.
 */
package com.mirovel.android.mynet.view.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class TutorialView_ViewBinding implements Unbinder {
  private TutorialView target;

  public TutorialView_ViewBinding(TutorialView target, View source) {
    this.target = target;

    target.imageView_screenshot = Utils.findRequiredViewAsType(source, R.id.layoutTutorialSingle_imageView_screenshot, "field 'imageView_screenshot'", ImageView.class);
    target.textView_content = Utils.findRequiredViewAsType(source, R.id.layoutTutorialSingle_textView_content, "field 'textView_content'", TextView.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.layoutTutorialSingle_textView_title, "field 'textView_title'", TextView.class);
  }

  @Override public void unbind() {
    TutorialView target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_screenshot = null;
    target.textView_content = null;
    target.textView_title = null;
  }
}
