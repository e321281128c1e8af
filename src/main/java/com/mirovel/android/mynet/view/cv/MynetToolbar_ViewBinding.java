/*
 * Binding helper that fills MynetToolbar's view fields from the inflated layout and clears them
 * again on unbind. Its constructor runs when ButterKnife.bind is called on the toolbar. Each
 * lookup is by id and throws an exception naming the field when the view is missing or of the
 * wrong type.
 */
package com.mirovel.android.mynet.view.cv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mynet.finans.mobile.R;

public class MynetToolbar_ViewBinding implements Unbinder {
  private MynetToolbar target;

  public MynetToolbar_ViewBinding(MynetToolbar target, View source) {
    this.target = target;

    target.view_menuLogoTitleContainer = Utils.findRequiredView(source, R.id.layoutMynetToolbar_linearLayout_menuLogoTitleContainer, "field 'view_menuLogoTitleContainer'");
    target.imageView_navigation = Utils.findRequiredViewAsType(source, R.id.layoutMynetToolbar_imageView_navigation, "field 'imageView_navigation'", ImageView.class);
    target.imageView_logo = Utils.findRequiredViewAsType(source, R.id.layoutMynetToolbar_imageView_logo, "field 'imageView_logo'", ImageView.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.layoutMynetToolbar_textView_title, "field 'textView_title'", TextView.class);
    target.textView_subTitle = Utils.findRequiredViewAsType(source, R.id.layoutMynetToolbar_textView_subTitle, "field 'textView_subTitle'", TextView.class);
    target.linearLayout_menuItemContent = Utils.findRequiredViewAsType(source, R.id.layoutMynetToolbar_linearLaoyut_menuItemContent, "field 'linearLayout_menuItemContent'", LinearLayout.class);
  }

  /**
   * A second unbind throws because the first one nulls target before clearing the fields; after
   * unbinding, the toolbar's view fields are null.
   */
  @Override
  public void unbind() {
    MynetToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_menuLogoTitleContainer = null;
    target.imageView_navigation = null;
    target.imageView_logo = null;
    target.textView_title = null;
    target.textView_subTitle = null;
    target.linearLayout_menuItemContent = null;
  }
}
