/*
 * Connects a SymbolDetailScreen to the views of its layout. The constructor finds each required
 * view in the source view by resource id, casts it into a typed field of the screen where the
 * screen keeps one, and attaches tap handlers that call the screen's click methods. Every view
 * that carries a handler is also held in a field of this object, so unbind can later remove its
 * listener. unbind must run after the constructor and only once: it clears each view field it set
 * on the screen and detaches all seven listeners, and the object cannot be reused afterwards.
 */
package com.mirovel.android.mynet.view.symboldetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.core.view.linechart.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class SymbolDetailScreen_ViewBinding implements Unbinder {
  /**
   * The screen being bound. unbind sets this to null, which is how a second call to unbind is
   * detected.
   */
  private SymbolDetailScreen target;

  /**
   * Views kept only so unbind can detach their click listeners. Each listener captures the screen,
   * so these views are cleared there as well.
   */
  private View alarmView;

  private View addRemoveView;

  private View depth1PlusView;

  private View commentsView;

  private View backView;

  private View buyLicenseView;

  private View technicalAnalysisView;

  /**
   * Each lookup goes through Butterknife's Utils. It throws IllegalStateException, naming the
   * description string, when an id is absent from source or a view has the wrong class. A layout
   * that lacks any of these ids therefore fails here, instead of leaving a null field behind.
   */
  public SymbolDetailScreen_ViewBinding(SymbolDetailScreen target, View source) {
    this.target = target;

    View view;
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.screenSymbolDetail_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.view_license = Utils.findRequiredView(source, R.id.screenSymbolDetail_layout_license, "field 'view_license'");
    target.textView_licensDesc = Utils.findRequiredViewAsType(source, R.id.layoutLicense_textView_description, "field 'textView_licensDesc'", TextView.class);
    // A view that is both a field and a click target is found once untyped, cast into the screen
    // field, and then kept in alarmView for unbinding. The add/remove, depth and comments views
    // follow the same three steps.
    view = Utils.findRequiredView(source, R.id.screenSymbolDetail_imageView_alarm, "field 'imageView_alarm' and method 'onAddAlarmClick'");
    target.imageView_alarm = Utils.castView(view, R.id.screenSymbolDetail_imageView_alarm, "field 'imageView_alarm'", ImageView.class);
    alarmView = view;
    // DebouncingOnClickListener drops any tap that arrives before the main thread has run the
    // re-enable step queued by the previous tap. A quick double tap therefore calls
    // onAddAlarmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddAlarmClick();
      }
    });
    target.textView_symbolCode = Utils.findRequiredViewAsType(source, R.id.screenSymbolDetail_textView_code, "field 'textView_symbolCode'", TextView.class);
    target.textView_symbolDescription = Utils.findRequiredViewAsType(source, R.id.screenSymbolDetail_textView_desc, "field 'textView_symbolDescription'", TextView.class);
    target.textView_time = Utils.findRequiredViewAsType(source, R.id.screenSymbolDetail_textView_time, "field 'textView_time'", TextView.class);
    target.textView_last = Utils.findRequiredViewAsType(source, R.id.screenSymbolDetail_textView_last, "field 'textView_last'", TextView.class);
    target.textView_changePercentage = Utils.findRequiredViewAsType(source, R.id.screenSymbolDetail_textView_changePercentage, "field 'textView_changePercentage'", TextView.class);
    target.viewGroup_direction = Utils.findRequiredViewAsType(source, R.id.screenSymbolDetail_frameLayout_direction, "field 'viewGroup_direction'", ViewGroup.class);
    target.imageView_direction = Utils.findRequiredViewAsType(source, R.id.screenSymbolDetail_imageView_direction, "field 'imageView_direction'", ImageView.class);
    target.stateLayout_chartState = Utils.findRequiredViewAsType(source, R.id.screenSymbolDetail_stateLayout_chartState, "field 'stateLayout_chartState'", StateLayout.class);
    view = Utils.findRequiredView(source, R.id.screenSymbolDetail_imageView_addRemove, "field 'imageView_addRemove' and method 'onAddRemoveClick'");
    target.imageView_addRemove = Utils.castView(view, R.id.screenSymbolDetail_imageView_addRemove, "field 'imageView_addRemove'", ImageView.class);
    addRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddRemoveClick();
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.screenSymbolDetail_lineChart, "field 'lineChart'", LineChart.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.screenSymbolDetail_viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.screenSymbolDetail_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.screenSymbolDetail_appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.screenSymbolDetail_button_depth1Plus, "field 'button_depth1Plus' and method 'onClickDepth1Plus'");
    target.button_depth1Plus = Utils.castView(view, R.id.screenSymbolDetail_button_depth1Plus, "field 'button_depth1Plus'", Button.class);
    depth1PlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDepth1Plus();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenSymbolDetail_button_comments, "field 'button_comments' and method 'onClickComments'");
    target.button_comments = Utils.castView(view, R.id.screenSymbolDetail_button_comments, "field 'button_comments'", Button.class);
    commentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickComments();
      }
    });
    // The back, buy-license and technical-analysis views are bound only for their click methods,
    // so the screen has no field for them. They are still stored here so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.screenSymbolDetail_imageView_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLicense_textView_buyLicense, "method 'onClickLicense'");
    buyLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.screenSymbolDetail_imageView_technicalAnalysis, "method 'onClickTechnicalAnalysis'");
    technicalAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTechnicalAnalysis();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field. The screen's fields can still be
    // nulled below while this binding already counts as cleared.
    SymbolDetailScreen target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.view_license = null;
    target.textView_licensDesc = null;
    target.imageView_alarm = null;
    target.textView_symbolCode = null;
    target.textView_symbolDescription = null;
    target.textView_time = null;
    target.textView_last = null;
    target.textView_changePercentage = null;
    target.viewGroup_direction = null;
    target.imageView_direction = null;
    target.stateLayout_chartState = null;
    target.imageView_addRemove = null;
    target.lineChart = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.button_depth1Plus = null;
    target.button_comments = null;

    // Removing the listeners drops the anonymous listener objects, each of which holds the screen,
    // so the views no longer keep it reachable. The view fields are nulled afterwards to release
    // the views themselves.
    alarmView.setOnClickListener(null);
    alarmView = null;
    addRemoveView.setOnClickListener(null);
    addRemoveView = null;
    depth1PlusView.setOnClickListener(null);
    depth1PlusView = null;
    commentsView.setOnClickListener(null);
    commentsView = null;
    backView.setOnClickListener(null);
    backView = null;
    buyLicenseView.setOnClickListener(null);
    buyLicenseView = null;
    technicalAnalysisView.setOnClickListener(null);
    technicalAnalysisView = null;
  }
}
