/*
 * Binds MainActivity's banner container, main container and tab bar, the five tab views, and the
 * sponsor tab's text and image to their layout views. It also sends each tab's click to its
 * handler on the activity. Each clickable tab is kept in a private field so unbind can remove its
 * listener. unbind clears the activity's ten view fields and the five listeners, and throws
 * IllegalStateException if called again.
 */
package com.mirovel.android.mynet.view.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cv.ContainerLayout;

import mynet.finans.mobile.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this lets unbind tell a second call from the first.
   */
  private MainActivity target;

  /**
   * The tab views that hold click listeners, kept so unbind can detach them after the activity's
   * fields are nulled.
   */
  private View view_sponsor;
  private View view_myPageTab;
  private View view_marketsTab;
  private View view_currencyGoldTab;
  private View view_newsTab;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at bind time if the id is missing from source or the view is not of
    // the given type.
    target.viewGroup_bannerContainer = Utils.findRequiredViewAsType(source, R.id.activityMain_frameLayout_bannerContainer, "field 'viewGroup_bannerContainer'", ViewGroup.class);
    target.containerLayout_mainContainer = Utils.findRequiredViewAsType(source, R.id.activityMain_containerLayout_mainContainer, "field 'containerLayout_mainContainer'", ContainerLayout.class);
    target.linearLayout_tabContainer = Utils.findRequiredViewAsType(source, R.id.activityMain_layout_tabContainer, "field 'linearLayout_tabContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutMainTab_linearLayout_sponsor, "field 'linearLayout_sponsorTab' and method 'onTabSponsorClick'");
    target.linearLayout_sponsorTab = Utils.castView(view, R.id.layoutMainTab_linearLayout_sponsor, "field 'linearLayout_sponsorTab'", LinearLayout.class);
    view_sponsor = view;
    // Debounced, so a quick double tap on a tab runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabSponsorClick();
      }
    });
    // The my-page tab view is stored in the activity's linearLayout_favoritesTab field.
    view = Utils.findRequiredView(source, R.id.layoutMainTab_linearLayout_myPageTab, "field 'linearLayout_favoritesTab' and method 'onTabMyPageClick'");
    target.linearLayout_favoritesTab = Utils.castView(view, R.id.layoutMainTab_linearLayout_myPageTab, "field 'linearLayout_favoritesTab'", LinearLayout.class);
    view_myPageTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabMyPageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMainTab_linearLayout_marketsTab, "field 'linearLayout_marketsTab' and method 'onTabMarketsClick'");
    target.linearLayout_marketsTab = Utils.castView(view, R.id.layoutMainTab_linearLayout_marketsTab, "field 'linearLayout_marketsTab'", LinearLayout.class);
    view_marketsTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabMarketsClick();
      }
    });
    // The currency-and-gold tab view is stored in linearLayout_analysisTab and calls
    // onTabCurrencyGoldClick.
    view = Utils.findRequiredView(source, R.id.layoutMainTab_linearLayout_currencyGoldTab, "field 'linearLayout_analysisTab' and method 'onTabCurrencyGoldClick'");
    target.linearLayout_analysisTab = Utils.castView(view, R.id.layoutMainTab_linearLayout_currencyGoldTab, "field 'linearLayout_analysisTab'", LinearLayout.class);
    view_currencyGoldTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabCurrencyGoldClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMainTab_linearLayout_newsTab, "field 'linearLayout_newsTab' and method 'onTabNewsClick'");
    target.linearLayout_newsTab = Utils.castView(view, R.id.layoutMainTab_linearLayout_newsTab, "field 'linearLayout_newsTab'", LinearLayout.class);
    view_newsTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabNewsClick();
      }
    });
    // The sponsor text and image are bound without listeners of their own.
    target.textView_sponsor = Utils.findRequiredViewAsType(source, R.id.layoutMainTab_textView_sponsor, "field 'textView_sponsor'", TextView.class);
    target.imageView_sponsor = Utils.findRequiredViewAsType(source, R.id.layoutMainTab_imageView_sponsor, "field 'imageView_sponsor'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against a second unbind, since target is cleared just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewGroup_bannerContainer = null;
    target.containerLayout_mainContainer = null;
    target.linearLayout_tabContainer = null;
    target.linearLayout_sponsorTab = null;
    target.linearLayout_favoritesTab = null;
    target.linearLayout_marketsTab = null;
    target.linearLayout_analysisTab = null;
    target.linearLayout_newsTab = null;
    target.textView_sponsor = null;
    target.imageView_sponsor = null;

    // Detached through the kept views, because the activity's matching fields were already nulled
    // above.
    view_sponsor.setOnClickListener(null);
    view_sponsor = null;
    view_myPageTab.setOnClickListener(null);
    view_myPageTab = null;
    view_marketsTab.setOnClickListener(null);
    view_marketsTab = null;
    view_currencyGoldTab.setOnClickListener(null);
    view_currencyGoldTab = null;
    view_newsTab.setOnClickListener(null);
    view_newsTab = null;
  }
}
