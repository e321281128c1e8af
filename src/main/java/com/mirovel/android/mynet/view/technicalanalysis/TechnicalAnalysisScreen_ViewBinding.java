/*
 * Connects a TechnicalAnalysisScreen to views under a layout root. The constructor looks each view
 * up by id, stores it in the matching field of the screen, and gives each clickable one a listener
 * that forwards the tap to a screen method. Each clickable view is also kept here, so unbind can
 * detach its listener after the screen's fields are nulled. The object supports one bind and one
 * unbind: target doubles as the bound flag.
 */
package com.mirovel.android.mynet.view.technicalanalysis;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.core.view.stockchart.StockChartView;

import cv.StateLayout;

import mynet.finans.mobile.R;

public class TechnicalAnalysisScreen_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings are
   * already gone, and unbind uses that to refuse a second call.
   */
  private TechnicalAnalysisScreen target;

  /**
   * These view fields each hold one clickable view, thirteen in all, so unbind can remove its
   * listener even though the screen's own field for it is nulled first; viewDateApprove has no
   * screen field at all.
   */
  private View viewIndicatorNext;

  private View viewIndicatorPrevious;

  private View viewIndicatorSwitchChartPart;

  private View viewSymbolSeriesType;

  private View viewStartDateSelect;

  private View viewEndDateSelect;

  private View viewBarSelect;

  private View viewPeriodSelect;

  private View viewAddTrend;

  private View viewAddSymbol;

  private View viewDateSelectOpen;

  private View viewDateSelectClose;

  private View viewDateApprove;

  /**
   * source is the root to search. Every lookup here is required, so if the layout lacks any of
   * these ids, construction fails with an exception whose text names the field or method, taken
   * from the description strings passed in. target is final because each anonymous listener below
   * captures it.
   */
  public TechnicalAnalysisScreen_ViewBinding(final TechnicalAnalysisScreen target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView returns it untyped so the listener and the
    // private field can take it, and castView then checks its type before it is stored on the
    // screen.
    View view;
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.relativeLayout_container = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_relativeLayout_container, "field 'relativeLayout_container'", RelativeLayout.class);
    target.stockChartView = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_stockChartView, "field 'stockChartView'", StockChartView.class);
    // Next, previous and the chart-part text all route to the same onClickIndicatorSwitch and pass
    // the clicked view, so the screen tells them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_imageButton_indicatorNext, "field 'imageButton_indicatorNext' and method 'onClickIndicatorSwitch'");
    target.imageButton_indicatorNext = Utils.castView(view, R.id.activityTechnicalAnalysis_imageButton_indicatorNext, "field 'imageButton_indicatorNext'", ImageButton.class);
    viewIndicatorNext = view;
    // The debouncing wrapper calls doClick only for a click it accepts, so a burst of rapid taps
    // reaches the screen as fewer calls rather than one per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIndicatorSwitch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_imageButton_indicatorPrevious, "field 'imageButton_indicatorPrevious' and method 'onClickIndicatorSwitch'");
    target.imageButton_indicatorPrevious = Utils.castView(view, R.id.activityTechnicalAnalysis_imageButton_indicatorPrevious, "field 'imageButton_indicatorPrevious'", ImageButton.class);
    viewIndicatorPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIndicatorSwitch(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_indicatorSwitchChartPart, "field 'textView_indicatorSwitchChartPart' and method 'onClickIndicatorSwitch'");
    target.textView_indicatorSwitchChartPart = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_indicatorSwitchChartPart, "field 'textView_indicatorSwitchChartPart'", TextView.class);
    viewIndicatorSwitchChartPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickIndicatorSwitch(v);
      }
    });
    // The current indicator name is display-only and gets no listener, so it has no private field
    // here.
    target.textView_indicatorSwitchName = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorSwitchCurrentName, "field 'textView_indicatorSwitchName'", TextView.class);
    // The series-type handler takes no argument, unlike the indicator switch.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_imageButton_symbolSeriesType, "field 'imageButton_symbolSeriesType' and method 'onClickSymbolSeriesTypeButton'");
    target.imageButton_symbolSeriesType = Utils.castView(view, R.id.activityTechnicalAnalysis_imageButton_symbolSeriesType, "field 'imageButton_symbolSeriesType'", ImageButton.class);
    viewSymbolSeriesType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSymbolSeriesTypeButton();
      }
    });
    // Three containers are bound for the screen to use; none of them gets a click listener.
    target.linearLayout_dateSelectContainer = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_linearLayout_dateSelectContainer, "field 'linearLayout_dateSelectContainer'", LinearLayout.class);
    target.linearLayout_leftButtonContainer = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_linearLayout_leftButtonContainer, "field 'linearLayout_leftButtonContainer'", LinearLayout.class);
    target.linearLayout_rightButtonContainer = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_linearLayout_rightButtonContainer, "field 'linearLayout_rightButtonContainer'", LinearLayout.class);
    // Start and end date texts each go to their own handler, with no argument.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_startDateSelect, "field 'textView_startDateSelect' and method 'onClickDateSelectStart'");
    target.textView_startDateSelect = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_startDateSelect, "field 'textView_startDateSelect'", TextView.class);
    viewStartDateSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateSelectStart();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_endDateSelect, "field 'textView_endDateSelect' and method 'onClickDateSelectEnd'");
    target.textView_endDateSelect = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_endDateSelect, "field 'textView_endDateSelect'", TextView.class);
    viewEndDateSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateSelectEnd();
      }
    });
    // Symbol and description texts are bound without listeners.
    target.textView_symbol = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_symbol, "field 'textView_symbol'", TextView.class);
    target.textView_description = Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_description, "field 'textView_description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_barSelect, "field 'textView_barSelect' and method 'onClickBarSelect'");
    target.textView_barSelect = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_barSelect, "field 'textView_barSelect'", TextView.class);
    viewBarSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam checks that the clicked view is a TextView before the call. The numbers name
        // parameter 0 of doClick and parameter 0 of onClickBarSelect, and appear only in the
        // exception text if the cast fails.
        target.onClickBarSelect(Utils.castParam(v, "doClick", 0, "onClickBarSelect", 0, TextView.class));
      }
    });
    // Same pattern as the bar selector: the handler receives the clicked view already typed as a
    // TextView.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_periodSelect, "field 'textView_periodSelect' and method 'onClickPeriodSelect'");
    target.textView_periodSelect = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_periodSelect, "field 'textView_periodSelect'", TextView.class);
    viewPeriodSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPeriodSelect(Utils.castParam(v, "doClick", 0, "onClickPeriodSelect", 0, TextView.class));
      }
    });
    // Trend and add-symbol buttons call their handlers with no argument.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_addTrend, "field 'textView_addTrend' and method 'onClickTrendButton'");
    target.textView_addTrend = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_addTrend, "field 'textView_addTrend'", TextView.class);
    viewAddTrend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTrendButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_addSymbol, "field 'textView_addSymbol' and method 'onClickAddSymbol'");
    target.textView_addSymbol = Utils.castView(view, R.id.activityTechnicalAnalysis_textView_addSymbol, "field 'textView_addSymbol'", TextView.class);
    viewAddSymbol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddSymbol();
      }
    });
    // The open and close buttons of the date selector each have their own handler.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_imageButton_dateSelectOpen, "field 'imageButton_dateSelectOpen' and method 'onClickDateSelectOpen'");
    target.imageButton_dateSelectOpen = Utils.castView(view, R.id.activityTechnicalAnalysis_imageButton_dateSelectOpen, "field 'imageButton_dateSelectOpen'", ImageButton.class);
    viewDateSelectOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateSelectOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_imageButton_dateSelectClose, "field 'imageButton_dateSelectClose' and method 'onClickDateSelectClose'");
    target.imageButton_dateSelectClose = Utils.castView(view, R.id.activityTechnicalAnalysis_imageButton_dateSelectClose, "field 'imageButton_dateSelectClose'", ImageButton.class);
    viewDateSelectClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateSelectClose();
      }
    });
    // The approve text is looked up only to attach its listener. Its description names just the
    // method, so the screen has no field for this view and unbind has nothing on the target to
    // null for it.
    view = Utils.findRequiredView(source, R.id.activityTechnicalAnalysis_textView_dateApprove, "method 'onClickDateApprove'");
    viewDateApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDateApprove();
      }
    });
    // Fourteen required text views are collected into one list in id order, first through
    // fourteenth, so index 0 is the first display view and index 13 the last. listFilteringNull
    // drops null entries, but since every lookup is required none can be null here, and the list
    // always holds all fourteen.
    target.displayValueTextViewList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayFirst, "field 'displayValueTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplaySecond, "field 'displayValueTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayThird, "field 'displayValueTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayFourth, "field 'displayValueTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayFifth, "field 'displayValueTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplaySixth, "field 'displayValueTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplaySeventh, "field 'displayValueTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayEigth, "field 'displayValueTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayNinth, "field 'displayValueTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayTenth, "field 'displayValueTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayEleventh, "field 'displayValueTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayTwelveth, "field 'displayValueTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayThirteenth, "field 'displayValueTextViewList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.activityTechnicalAnalysis_textView_indicatorDisplayFourteenth, "field 'displayValueTextViewList'", TextView.class));
  }

  /**
   * Valid once per binding: a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    TechnicalAnalysisScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any repeated call fails at the check above.
    this.target = null;

    // After this the screen no longer holds the layout's views, and any screen code touching these
    // fields sees null.
    target.stateLayout = null;
    target.relativeLayout_container = null;
    target.stockChartView = null;
    target.imageButton_indicatorNext = null;
    target.imageButton_indicatorPrevious = null;
    target.textView_indicatorSwitchChartPart = null;
    target.textView_indicatorSwitchName = null;
    target.imageButton_symbolSeriesType = null;
    target.linearLayout_dateSelectContainer = null;
    target.linearLayout_leftButtonContainer = null;
    target.linearLayout_rightButtonContainer = null;
    target.textView_startDateSelect = null;
    target.textView_endDateSelect = null;
    target.textView_symbol = null;
    target.textView_description = null;
    target.textView_barSelect = null;
    target.textView_periodSelect = null;
    target.textView_addTrend = null;
    target.textView_addSymbol = null;
    target.imageButton_dateSelectOpen = null;
    target.imageButton_dateSelectClose = null;
    target.displayValueTextViewList = null;

    // Each kept view loses its listener, which held the target through the captured parameter, and
    // then the reference here is cleared; this also covers the approve view, which has no screen
    // field.
    viewIndicatorNext.setOnClickListener(null);
    viewIndicatorNext = null;
    viewIndicatorPrevious.setOnClickListener(null);
    viewIndicatorPrevious = null;
    viewIndicatorSwitchChartPart.setOnClickListener(null);
    viewIndicatorSwitchChartPart = null;
    viewSymbolSeriesType.setOnClickListener(null);
    viewSymbolSeriesType = null;
    viewStartDateSelect.setOnClickListener(null);
    viewStartDateSelect = null;
    viewEndDateSelect.setOnClickListener(null);
    viewEndDateSelect = null;
    viewBarSelect.setOnClickListener(null);
    viewBarSelect = null;
    viewPeriodSelect.setOnClickListener(null);
    viewPeriodSelect = null;
    viewAddTrend.setOnClickListener(null);
    viewAddTrend = null;
    viewAddSymbol.setOnClickListener(null);
    viewAddSymbol = null;
    viewDateSelectOpen.setOnClickListener(null);
    viewDateSelectOpen = null;
    viewDateSelectClose.setOnClickListener(null);
    viewDateSelectClose = null;
    viewDateApprove.setOnClickListener(null);
    viewDateApprove = null;
  }
}
