/*
 * Connects CalendarScreen's annotated fields to views found under a given root, and routes clicks
 * on the four tab TextViews to onTabClick. The constructor looks up each view by id and fails if a
 * view is missing or of the wrong type. It keeps the four tab views so that unbind can detach
 * their listeners. unbind releases every reference and may be called only once per instance.
 */
package com.mirovel.android.mynet.view.calendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.mynet.view.cv.MynetToolbar;

import cv.ViewViewPager;

import mynet.finans.mobile.R;

public class CalendarScreen_ViewBinding implements Unbinder {
  private CalendarScreen target;

  /**
   * The four tab views are held only so unbind can remove their click listeners.
   */
  private View view2131296334;

  private View view2131296337;

  private View view2131296338;

  private View view2131296336;

  public CalendarScreen_ViewBinding(CalendarScreen target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.screenCalendar_mynetToolbar, "field 'toolbar'", MynetToolbar.class);
    target.viewViewPager = Utils.findRequiredViewAsType(source, R.id.screenCalendar_viewViewPager, "field 'viewViewPager'", ViewViewPager.class);
    target.linearLayout_tabContainer = Utils.findRequiredViewAsType(source, R.id.screenCalendar_linearLayout_tabContainer, "field 'linearLayout_tabContainer'", LinearLayout.class);
    // This is done in two steps because the same view both fills a field and receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.screenCalendar_textView_now, "field 'textView_now' and method 'onTabClick'");
    target.textView_now = Utils.castView(view, R.id.screenCalendar_textView_now, "field 'textView_now'", TextView.class);
    view2131296334 = view;
    // A debouncing listener drops a click that arrives right after another one, so rapid taps
    // yield a single onTabClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenCalendar_textView_today, "field 'textView_today' and method 'onTabClick'");
    target.textView_today = Utils.castView(view, R.id.screenCalendar_textView_today, "field 'textView_today'", TextView.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenCalendar_textView_thisWeek, "field 'textView_thisWeek' and method 'onTabClick'");
    target.textView_thisWeek = Utils.castView(view, R.id.screenCalendar_textView_thisWeek, "field 'textView_thisWeek'", TextView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.screenCalendar_textView_thisMonth, "field 'textView_thisMonth' and method 'onTabClick'");
    target.textView_thisMonth = Utils.castView(view, R.id.screenCalendar_textView_thisMonth, "field 'textView_thisMonth'", TextView.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // The list views only fill fields and get no listeners, so unbind has nothing to detach for
    // them.
    target.calendarListView_now = Utils.findRequiredViewAsType(source, R.id.screenCalendar_calendarListView_now, "field 'calendarListView_now'", CalendarListView.class);
    target.calendarListView_today = Utils.findRequiredViewAsType(source, R.id.screenCalendar_calendarListView_today, "field 'calendarListView_today'", CalendarListView.class);
    target.calendarListView_thisWeek = Utils.findRequiredViewAsType(source, R.id.screenCalendar_calendarListView_thisWeek, "field 'calendarListView_thisWeek'", CalendarListView.class);
    target.calendarListView_thisMonth = Utils.findRequiredViewAsType(source, R.id.screenCalendar_calendarListView_thisMonth, "field 'calendarListView_thisMonth'", CalendarListView.class);
  }

  @Override
  public void unbind() {
    CalendarScreen target = this.target;
    // A null target means unbind has already run, so a second call fails instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so a repeat call is caught by the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.viewViewPager = null;
    target.linearLayout_tabContainer = null;
    target.textView_now = null;
    target.textView_today = null;
    target.textView_thisWeek = null;
    target.textView_thisMonth = null;
    target.calendarListView_now = null;
    target.calendarListView_today = null;
    target.calendarListView_thisWeek = null;
    target.calendarListView_thisMonth = null;

    // Removing the listeners stops the tab views from keeping the screen reachable through the
    // anonymous click listeners.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
