/*
 * Butter Knife view binding for LicenseInformationScreen. The constructor finds each required view
 * in the source hierarchy, writes it into the screen's package-visible fields, and hooks the buy
 * row and the register/login row to the screen's click methods. unbind undoes all of this and can
 * run only once per binding. The two clickable views are kept so their listeners can be removed
 * later.
 */
package com.mirovel.android.mynet.view.license.info;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.RefreshLayout;
import cv.StateLayout;

import mynet.finans.mobile.R;

public class LicenseInformationScreen_ViewBinding implements Unbinder {
  private LicenseInformationScreen target;

  private View viewBuyLicenses;

  private View viewRegisterOrLogin;

  public LicenseInformationScreen_ViewBinding(LicenseInformationScreen target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted field name is used in that error message.
    target.mynetToolbar = Utils.findRequiredViewAsType(source, R.id.screenLicenseInformation_mynetToolbar, "field 'mynetToolbar'", MynetToolbar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenLicenseInformation_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.screenLicenseInformation_refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.textView_user = Utils.findRequiredViewAsType(source, R.id.layoutLicenseListUser_textView_user, "field 'textView_user'", TextView.class);
    target.linearLayout_licenseListContainer = Utils.findRequiredViewAsType(source, R.id.screenLicenseInformation_linearLayout_licenseListContainer, "field 'linearLayout_licenseListContainer'", LinearLayout.class);
    target.linearLayout_attentionContainer = Utils.findRequiredViewAsType(source, R.id.screenLicenseInformation_linearLayout_attentionContainer, "field 'linearLayout_attentionContainer'", LinearLayout.class);
    target.linearLayout_aboutContainer = Utils.findRequiredViewAsType(source, R.id.screenLicenseInformation_linearLayout_aboutContainer, "field 'linearLayout_aboutContainer'", LinearLayout.class);
    target.scrollView_licenseList = Utils.findRequiredViewAsType(source, R.id.screenLicenseInformation_scrollView, "field 'scrollView_licenseList'", ScrollView.class);
    // Only the clicked view is needed here, so it is looked up without a type.
    view = Utils.findRequiredView(source, R.id.screenLicenseInformation_linearLayout_buyLicenses, "method 'onLicenseBuyClick'");
    viewBuyLicenses = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a posted
    // runnable, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLicenseBuyClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenLicenseInformation_linearLayout_registerOrLogin, "method 'onRegisterLoginClick'");
    viewRegisterOrLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRegisterLoginClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LicenseInformationScreen target = this.target;
    // A second unbind throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mynetToolbar = null;
    target.stateLayout = null;
    target.refreshLayout = null;
    target.textView_user = null;
    target.linearLayout_licenseListContainer = null;
    target.linearLayout_attentionContainer = null;
    target.linearLayout_aboutContainer = null;
    target.scrollView_licenseList = null;

    // Removing the listeners stops the views from keeping the screen reachable through the
    // anonymous listener classes.
    viewBuyLicenses.setOnClickListener(null);
    viewBuyLicenses = null;
    viewRegisterOrLogin.setOnClickListener(null);
    viewRegisterOrLogin = null;
  }
}
