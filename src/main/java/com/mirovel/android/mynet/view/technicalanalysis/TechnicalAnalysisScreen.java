/*
 * Builds a stock-chart screen for one symbol passed in the arguments: it reads the symbol and its
 * permission set, configures the chart areas and indicators, and sends the first data request.
 * Control loops through two helpers. The data helper owns the request properties (period, bar
 * count, date range, extra symbols) and reports progress to technicalAnalysisCallback; the view
 * helper draws the result and reports crosshair, indicator, series-type and date changes to
 * technicalAnalysisViewCallback. Every user control changes the shared properties on the data
 * helper and then calls request() again. The constructor must run initProperties before
 * initIndicators and initRequest, because both later steps use the helpers it creates.
 */
package com.mirovel.android.mynet.view.technicalanalysis;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.chart.model.ChartCurrencyType;
import com.mirovel.android.core.modulesportal.chart.model.Indicator;
import com.mirovel.android.core.modulesportal.chart.model.IndicatorFactory;
import com.mirovel.android.core.modulesportal.chart.model.PeriodType;
import com.mirovel.android.core.modulesportal.chart.model.SymbolGraphData;
import com.mirovel.android.core.modulesportal.chart.model.TechnicalAnalysisProperties;
import com.mirovel.android.core.modulesportal.chart.technicalanalysis.TechnicalAnalysisCallback;
import com.mirovel.android.core.modulesportal.chart.technicalanalysis.TechnicalAnalysisHelper;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.view.dialog.MirovelListDialog;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.core.view.stockchart.StockChartView;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.technicalanalysis.model.AreaViewProperty;
import com.mirovel.android.mynet.view.technicalanalysis.model.ChartViewPart;
import com.mirovel.android.mynet.view.technicalanalysis.model.CrosshairData;
import com.mirovel.android.mynet.view.technicalanalysis.model.CrosshairElementData;
import com.mirovel.android.mynet.view.technicalanalysis.model.CrosshairElementPointData;
import com.mirovel.android.mynet.view.technicalanalysis.model.CrosshairViewProperty;
import com.mirovel.android.mynet.view.technicalanalysis.model.DateFormatProperty;
import com.mirovel.android.mynet.view.technicalanalysis.model.ExtraSymbolViewData;
import com.mirovel.android.mynet.view.technicalanalysis.model.IndicatorViewData;
import com.mirovel.android.mynet.view.technicalanalysis.model.IndicatorViewDataFactory;
import com.mirovel.android.mynet.view.technicalanalysis.model.LineData;
import com.mirovel.android.mynet.view.technicalanalysis.model.SymbolSeriesProperty;
import com.mirovel.android.mynet.view.technicalanalysis.model.SymbolSeriesType;
import com.mirovel.android.mynet.view.technicalanalysis.model.TechnicalAnalysisViewProperty;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import cv.StateLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import mynet.finans.mobile.R;

import org.parceler.Parcels;

/**
 * view for technical analysis and make information transfer between the other classes of technical analysis
 * <p>
 */

public class TechnicalAnalysisScreen extends BaseScreenView {

    /**
     * Tag passed to every FLog call in this screen.
     */
    private static final String LOG_TAG = "TechnicalAnalysisScreen";
    @BindView(R.id.activityTechnicalAnalysis_linearLayout_leftButtonContainer)
    LinearLayout linearLayout_leftButtonContainer;
    @BindView(R.id.activityTechnicalAnalysis_linearLayout_rightButtonContainer)
    LinearLayout linearLayout_rightButtonContainer;

    /**
     * Symbol object that is passed by application
     */
    private Symbol symbol;
    /**
     * Selected or default period type
     */
    private PeriodType currentSelectedPeriod;
    /**
     * Current chartViewPart on switch button
     */
    private ChartViewPart currentChartViewPartOnSwitch;
    /**
     * helper for request chart messages
     */
    private TechnicalAnalysisHelper technicalAnalysisDataHelper;
    /**
     * helper for show chart indicator data and add extra symbol to chart if needed
     */
    private TechnicalAnalysisViewHelper technicalAnalysisViewHelper;

    /**
     * extra added symbol list for chart
     */
    private ArrayList<Symbol> addedExtraSymbols;

    /**
     * One line color per added symbol slot, picked by position in onClickAddSymbol, so three extra
     * symbols get a color each.
     */
    private int[] addSymbolColorList = {R.color.ta_addSymbol_1, R.color.ta_addSymbol_2, R.color.ta_addSymbol_3};

    /**
     * generated object from butterknife of view technical analysis activity
     **/
    @BindView(R.id.activityTechnicalAnalysis_stockChartView)
    StockChartView stockChartView;

    /**
     * Fourteen rows for the crosshair readout; onCrosshairValueChanged fills them from index 0
     * upward and clears the rest.
     */
    @BindViews({R.id.activityTechnicalAnalysis_textView_indicatorDisplayFirst,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplaySecond,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayThird,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayFourth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayFifth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplaySixth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplaySeventh,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayEigth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayNinth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayTenth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayEleventh,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayTwelveth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayThirteenth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayFourteenth})
    protected List<TextView> displayValueTextViewList;
    @BindView(R.id.activityTechnicalAnalysis_imageButton_dateSelectClose)
    ImageButton imageButton_dateSelectClose;
    @BindView(R.id.activityTechnicalAnalysis_imageButton_dateSelectOpen)
    ImageButton imageButton_dateSelectOpen;
    @BindView(R.id.activityTechnicalAnalysis_imageButton_indicatorNext)
    ImageButton imageButton_indicatorNext;
    @BindView(R.id.activityTechnicalAnalysis_imageButton_indicatorPrevious)
    ImageButton imageButton_indicatorPrevious;
    @BindView(R.id.activityTechnicalAnalysis_imageButton_symbolSeriesType)
    ImageButton imageButton_symbolSeriesType;
    @BindView(R.id.activityTechnicalAnalysis_linearLayout_dateSelectContainer)
    LinearLayout linearLayout_dateSelectContainer;

    @BindView(R.id.activityTechnicalAnalysis_relativeLayout_container)
    RelativeLayout relativeLayout_container;
    @BindView(R.id.activityTechnicalAnalysis_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.activityTechnicalAnalysis_textView_addSymbol)
    TextView textView_addSymbol;
    @BindView(R.id.activityTechnicalAnalysis_textView_addTrend)
    TextView textView_addTrend;
    @BindView(R.id.activityTechnicalAnalysis_textView_barSelect)
    TextView textView_barSelect;
    @BindView(R.id.activityTechnicalAnalysis_textView_description)
    TextView textView_description;
    @BindView(R.id.activityTechnicalAnalysis_textView_endDateSelect)
    TextView textView_endDateSelect;
    @BindView(R.id.activityTechnicalAnalysis_textView_indicatorSwitchChartPart)
    TextView textView_indicatorSwitchChartPart;
    @BindView(R.id.activityTechnicalAnalysis_textView_indicatorSwitchCurrentName)
    TextView textView_indicatorSwitchName;
    @BindView(R.id.activityTechnicalAnalysis_textView_periodSelect)
    TextView textView_periodSelect;
    @BindView(R.id.activityTechnicalAnalysis_textView_startDateSelect)
    TextView textView_startDateSelect;
    @BindView(R.id.activityTechnicalAnalysis_textView_symbol)
    TextView textView_symbol;
    /**
     * model for the start date of common interest and to keep the value of any changes
     */
    private FDate startDate;
    /**
     * model for the end date value of common interest and for keeping the value
     */
    private FDate endDate;
    /**
     * model to maintain the start date value when changed on the date selection panel
     */
    private FDate selectedStartDate;
    /**
     * model to maintain the end date value when changed on the date selection panel
     */
    private FDate selectedEndDate;

    /**
     * Receives request lifecycle events from the data helper: onStart locks the controls, and
     * onComplete or onError unlocks them.
     */
    private TechnicalAnalysisCallback technicalAnalysisCallback = new TechnicalAnalysisCallback() {
        @Override
        public void onStart() {
            FLog.e(LOG_TAG, "onStart");
            // Progress state plus disabled controls keep the user from firing a second request
            // while one is running.
            stateLayout.setStateProgress();
            setChildViewsProgressState();
        }

        @Override
        public void onComplete(TechnicalAnalysisProperties technicalAnalysisProperties, List<SymbolGraphData> symbolDataList, FDate startDate, FDate endDate, ChartCurrencyType chartCurrencyType) {
            FLog.i(LOG_TAG, "onComplete");
            // Only the symbol series reach the view helper; it redraws the chart, and its own
            // callback then reports the new dates.
            technicalAnalysisViewHelper.update(symbolDataList);

            stateLayout.setStateContent();
            setChildViewContentState();
        }

        @Override
        public void onError(RequestResult requestResult) {
            FLog.e(LOG_TAG, "onError");
            setChildViewContentState();
            // Generic label is the fallback for any RequestResult not matched below.
            String errorMessage = getLabelString(R.string.label_error_technicalanalysis);
            if (requestResult == RequestResult.FAIL_CONNECTION) {
                errorMessage = getLabelString(R.string.label_error_no_connection);
            } else if (requestResult == RequestResult.FAIL_SERVER) {
                errorMessage = getLabelString(R.string.label_error_server);
            } else if (requestResult == RequestResult.FAIL_PARSE) {
                errorMessage = getLabelString(R.string.label_error_parse);
            }

            // The controls are re-enabled above, but the layout shows the message instead of the
            // chart, so the user can change settings and retry.
            stateLayout
                    .setStateMessage()
                    .message(errorMessage);

        }
    };
    /**
     * Receives chart events from the view helper and mirrors them into the text rows, the
     * indicator switch label, the series button icon and the date fields.
     */
    private TechnicalAnalysisViewCallback technicalAnalysisViewCallback = new TechnicalAnalysisViewCallback() {
        @Override
        public void onCrosshairValueChanged(CrosshairData crosshairData) {

            // Rows 0 to 4 always hold date, open, close, high and low; prices use the main
            // symbol's digit count and the date format follows the selected period.
            setUpperText(0, "Tarih", DateUtilities.format(crosshairData.getDateTime(), technicalAnalysisViewHelper.getTechnicalAnalysisViewProperty().getDateFormatProperty().getDateFormatWithPeriodForLabel(currentSelectedPeriod)), getResources().getColor(R.color.white));
            FNumber openNumber = FNumber.create(crosshairData.getOpen());
            openNumber.dC(symbol.getDigitCount());
            setUpperText(1, "Açılış", openNumber.toString(), getResources().getColor(R.color.white));
            FNumber closeNumber = FNumber.create(crosshairData.getClose());
            closeNumber.dC(symbol.getDigitCount());
            setUpperText(2, "Kapanış", closeNumber.toString(), getResources().getColor(R.color.white));
            FNumber highNumber = FNumber.create(crosshairData.getHigh());
            highNumber.dC(symbol.getDigitCount());
            setUpperText(3, "Yüksek", highNumber.toString(), getResources().getColor(R.color.ta_value_positive));
            FNumber lowNumber = FNumber.create(crosshairData.getLow());
            lowNumber.dC(symbol.getDigitCount());
            setUpperText(4, "Düşük", lowNumber.toString(), getResources().getColor(R.color.ta_value_negative));

            // Next free row index. Every optional row below takes this index and then increments
            // it, so rows stay packed with no gaps.
            int displayTextViewCount = 5;

            FLog.e(LOG_TAG, "currentActiveIndicatorLower: " + technicalAnalysisViewHelper.getCurrentActiveIndicatorLower());

            // Upper-area indicator points with value 0 are skipped, so an indicator with no value
            // at this bar takes no row.
            for (int i = 0; i < crosshairData.getCrosshairUpperAreaIndicatorDataList().size(); i++) {
                CrosshairElementData data = crosshairData.getCrosshairUpperAreaIndicatorDataList().get(i);
                for (int j = 0; j < data.getCrosshairElementPointDataList().size(); j++) {
                    CrosshairElementPointData pointData = data.getCrosshairElementPointDataList().get(j);
                    if (pointData.getValue() != 0) {
                        FNumber valueNumber = FNumber.create(pointData.getValue());
                        valueNumber.dC(pointData.getDigitCount());
                        setUpperText(displayTextViewCount, pointData.getName(), valueNumber.toString(), pointData.getColor());
                        displayTextViewCount++;
                    }

                }
            }

            // Volume is listed only when no lower indicator is active, because volume then fills
            // the lower area. A zero volume is also skipped.
            if (technicalAnalysisViewHelper.getCurrentActiveIndicatorLower() == null) {
                if (crosshairData.getVolume() != 0) {
                    FNumber volumeNumber = FNumber.create(crosshairData.getVolume());
                    volumeNumber.dC(symbol.getDigitCount());
                    setUpperText(displayTextViewCount, "Hacim", volumeNumber.toString(), getResources().getColor(R.color.red));
                    displayTextViewCount++;
                }
            }


            for (int i = 0; i < crosshairData.getCrosshairLowerAreaIndicatorDataList().size(); i++) {
                CrosshairElementData data = crosshairData.getCrosshairLowerAreaIndicatorDataList().get(i);
                for (int j = 0; j < data.getCrosshairElementPointDataList().size(); j++) {
                    CrosshairElementPointData pointData = data.getCrosshairElementPointDataList().get(j);
                    if (pointData.getValue() != 0) {
                        FNumber valueNumber = FNumber.create(pointData.getValue());
                        valueNumber.dC(pointData.getDigitCount());
                        setUpperText(displayTextViewCount, pointData.getName(), valueNumber.toString(), pointData.getColor());
                        displayTextViewCount++;
                    }
                }
            }

            // Extra symbol points are listed even when their value is 0, unlike the indicator
            // loops above.
            for (int i = 0; i < crosshairData.getCrosshairExtraSymbolDataList().size(); i++) {
                CrosshairElementData data = crosshairData.getCrosshairExtraSymbolDataList().get(i);
                for (int j = 0; j < data.getCrosshairElementPointDataList().size(); j++) {
                    CrosshairElementPointData pointData = data.getCrosshairElementPointDataList().get(j);
                    FNumber valueNumber = FNumber.create(pointData.getValue());
                    valueNumber.dC(pointData.getDigitCount());
                    setUpperText(displayTextViewCount, pointData.getName(), valueNumber.toString(), pointData.getColor());
                    displayTextViewCount++;
                }
            }

            // Clears the text of every row from the first unused index onward, so rows left over
            // from a longer earlier readout do not linger.
            setVisibilityGoneToRemainingTextViews(displayTextViewCount);


        }

        @Override
        public void onUpperIndicatorChanged(IndicatorViewData indicatorViewData) {
            // The label shows only the area the switch currently points at, so a change in the
            // other area leaves it untouched.
            if (currentChartViewPartOnSwitch == ChartViewPart.UPPER) {
                textView_indicatorSwitchName.setText(indicatorViewData.getName());
            }
        }

        @Override
        public void onLowerIndicatorChanged(IndicatorViewData indicatorViewData) {
            if (currentChartViewPartOnSwitch == ChartViewPart.LOWER) {
                // A null lower indicator means the lower area shows volume.
                if (indicatorViewData == null) {
                    textView_indicatorSwitchName.setText("VOLUME");
                } else {
                    textView_indicatorSwitchName.setText(indicatorViewData.getName());
                }

            }
        }

        @Override
        public void onSymbolSeriesTypeChanged(SymbolSeriesType symbolSeriesType) {
            // The icon shows the series type now in use; a type other than these three leaves the
            // icon as it was.
            if (symbolSeriesType == SymbolSeriesType.CANDLE) {
                imageButton_symbolSeriesType.setImageResource(R.drawable.icon_ta_candle);
            } else if (symbolSeriesType == SymbolSeriesType.BAR) {
                imageButton_symbolSeriesType.setImageResource(R.drawable.icon_ta_bars);
            } else if (symbolSeriesType == SymbolSeriesType.LINE) {
                imageButton_symbolSeriesType.setImageResource(R.drawable.icon_ta_line);
            }

        }

        @Override
        public void onDatesChanged(FDate startDate, FDate endDate) {
            // The view helper reports the loaded range here; this is the only place the committed
            // startDate and endDate are set.
            textView_startDateSelect.setText(DateUtilities.format(startDate, "DD.MM.YYYY"));
            textView_endDateSelect.setText(DateUtilities.format(endDate, "DD.MM.YYYY"));
            TechnicalAnalysisScreen.this.startDate = startDate;
            TechnicalAnalysisScreen.this.endDate = endDate;
            // Pending picks are reset to the new committed range, so the date panel starts from
            // what is actually shown.
            selectedStartDate = TechnicalAnalysisScreen.this.startDate;
            selectedEndDate = TechnicalAnalysisScreen.this.endDate;
        }
    };
    /**
     * Permission set read from the arguments; it hides controls and decides whether volume is
     * shown.
     */
    private ModulePermissionTechnicalAnalysis modulePermission;

    /**
     * Arguments must carry the "EXTRAS_SYMBOL" and "EXTRAS_PERMISSION" parcels; without a bundle
     * the screen shows a toast and steps back in history.
     */
    public TechnicalAnalysisScreen(ScreenProperties screenProperties, Bundle arguments) {
        super(screenProperties, arguments);

        // Layout must be inflated and bound before the init steps, since they touch the bound
        // views.
        setContentAndBind(R.layout.activity_technical_analysis);
        if (arguments != null) {
            symbol = (Symbol) Parcels.unwrap(arguments.getParcelable("EXTRAS_SYMBOL"));
            modulePermission = ModulePermissionTechnicalAnalysis.createFromModulePermission((ModulePermission) Parcels.unwrap(arguments.getParcelable("EXTRAS_PERMISSION")));
            // Order matters: initProperties creates both helpers, initIndicators registers
            // indicators on them, and initRequest sends the request that uses those indicators.
            initProperties();
            initIndicators();
            initRequest();

        } else {
            Toast.makeText(getActivity(), "Grafik ekranında bir problem oluştu. Lütfen tekrar deneyiniz", Toast.LENGTH_SHORT).show();
            history().back().commit();
        }


    }

    @Override
    public void sendScreenEvent() {
        eventScreen("Teknik Analiz");
    }

    /**
     * Applies permissions to the controls, fills the symbol header, builds the chart layout and
     * creates the two helpers that share one properties object.
     */
    private void initProperties() {

        // Each disabled permission hides its control instead of disabling it. The progress and
        // content states later toggle only enabled, so a hidden control stays hidden.
        if (!modulePermission.isAddSymbol()) {
            textView_addSymbol.setVisibility(View.GONE);
        }
        if (!modulePermission.isDrawTrend()) {
            textView_addTrend.setVisibility(View.GONE);
        }
        if (!modulePermission.isSelectDate()) {
            imageButton_dateSelectOpen.setVisibility(View.GONE);
        }


        stateLayout.setStateProgress();
        textView_symbol.setText(symbol.getCode());

        textView_description.setText(symbol.getDescription());


        // Upper price area takes 80% of the chart height and the lower area below takes the other
        // 20%. The bottom axis size is set only here, on the upper area.
        AreaViewProperty.Builder arvaBilder = AreaViewProperty.createBuilderUpper(getActivity());
        arvaBilder.setSizeAreaHeightInPercent(.80f);
        arvaBilder.setLeftAxisTextColor(R.color.white);
        arvaBilder.setBottomAxisTextColor(R.color.white);
        arvaBilder.setLeftAxisLineCount(8);
        arvaBilder.setBottomAxisSize(12);
        arvaBilder.setRightAxisSize(0);
        arvaBilder.setLeftAxisSize(42);
        AreaViewProperty areaViewPropertyUpper = arvaBilder.build();


        arvaBilder = AreaViewProperty.createBuilderLower(getActivity());
        arvaBilder.setSizeAreaHeightInPercent(.20f);
        arvaBilder.setLeftAxisTextColor(R.color.white);
        arvaBilder.setBottomAxisTextColor(R.color.white);
        arvaBilder.setLeftAxisLineCount(2);
        arvaBilder.setRightAxisSize(0);
        arvaBilder.setLeftAxisSize(42);
        AreaViewProperty areaViewPropertyLower = arvaBilder.build();

        // Crosshair draws both vertical and horizontal lines; the symbol series and date formats
        // use their defaults.
        TechnicalAnalysisViewProperty technicalAnalysisViewProperty =
                TechnicalAnalysisViewProperty.create(
                        CrosshairViewProperty.create(getActivity(), CrosshairViewProperty.CrosshairType.VERTICAL_HORIZONTAL, 1, R.color.ta_value_positive, R.color.white, 8),
                        areaViewPropertyUpper,
                        areaViewPropertyLower,
                        SymbolSeriesProperty.createDefault(getActivity()),
                        DateFormatProperty.createDefault()
                );

        // Data helper is created first because the view helper reads its
        // TechnicalAnalysisProperties, so both work on the same properties.
        technicalAnalysisDataHelper = TechnicalAnalysisHelper.create(symbol, modulePermission, technicalAnalysisCallback);
        technicalAnalysisViewHelper = new TechnicalAnalysisViewHelper(stockChartView, symbol, modulePermission, technicalAnalysisViewProperty, technicalAnalysisDataHelper.getTechnicalAnalysisProperties(), technicalAnalysisViewCallback);

        // Starts empty; onClickAddSymbol replaces its contents with each new selection.
        addedExtraSymbols = new ArrayList<>();
    }

    /**
     * Defines five upper-area and seven lower-area indicators. Each one is registered twice: the
     * calculation on the data properties and its drawing data on the view helper.
     */
    private void initIndicators() {

        //upper

        Indicator indicatorEMA = IndicatorFactory.createEma(5);
        // Each view data wraps its calculation together with a display name, a target area and one
        // LineData per drawn line; multi-line indicators such as Bollinger take one LineData per
        // band.
        IndicatorViewData indicatorViewDataEMA = IndicatorViewDataFactory.createEma(indicatorEMA, "EMA (5)", ChartViewPart.UPPER, LineData.create(getActivity(), "EMA", R.color.indicator_ema, 1));

        Indicator indicatorBollinger = IndicatorFactory.createBollinger(20, 2, 2);
        IndicatorViewData indicatorViewDataBollinger = IndicatorViewDataFactory.createBollinger(indicatorBollinger, "Bollinger (20,2,2)", ChartViewPart.UPPER, LineData.create(getActivity(), "BB Upper", R.color.indicator_bbupper, 1), LineData.create(getActivity(), "BB Middle", R.color.indicator_bbmiddle, 1), LineData.create(getActivity(), "BB Lower", R.color.indicator_bblow, 1));

        Indicator indicatorSar = IndicatorFactory.createSar(0.02f, 0.20f);
        IndicatorViewData indicatorViewDataSar = IndicatorViewDataFactory.createSar(indicatorSar, "SAR (0,02 - 0,20)", ChartViewPart.UPPER, LineData.create(getActivity(), "SAR", R.color.indicator_sar, 1));

        Indicator indicatorSma = IndicatorFactory.createSma(12);
        IndicatorViewData indicatorViewDataSma = IndicatorViewDataFactory.createSma(indicatorSma, "SMA (12)", ChartViewPart.UPPER, LineData.create(getActivity(), "SMA", R.color.indicator_sma, 1));

        Indicator indicatorWma = IndicatorFactory.createWma(12);
        IndicatorViewData indicatorViewDataWma = IndicatorViewDataFactory.createWma(indicatorWma, "WMA (12)", ChartViewPart.UPPER, LineData.create(getActivity(), "WMA", R.color.indicator_wma, 1));


        //lower
        Indicator indicatorRsi = IndicatorFactory.createRsi(14);
        IndicatorViewData indicatorViewDataRsi = IndicatorViewDataFactory.createRsi(indicatorRsi, "RSI (14)", ChartViewPart.LOWER, LineData.create(getActivity(), "RSI", R.color.indicator_rsi, 1));

        Indicator indicatorCci = IndicatorFactory.createCci(14);
        IndicatorViewData indicatorViewDataCci = IndicatorViewDataFactory.createCci(indicatorCci, "CCI (14)", ChartViewPart.LOWER, LineData.create(getActivity(), "CCI", R.color.indicator_cci, 1));

        Indicator indicatorStocSlow = IndicatorFactory.createStochSlow(5, 3, 3);
        IndicatorViewData indicatorViewDataStocSlow = IndicatorViewDataFactory.createStochSlow(indicatorStocSlow, "STOCH (5, 3, 3)", ChartViewPart.LOWER, LineData.create(getActivity(), "Stoch D", R.color.indicator_stochd, 1), LineData.create(getActivity(), "Stoch K", R.color.indicator_stcochk, 1));

        Indicator indicatorTsf = IndicatorFactory.createTsf(5);
        IndicatorViewData indicatorViewDataTsf = IndicatorViewDataFactory.createTsf(indicatorTsf, "TSF (5)", ChartViewPart.LOWER, LineData.create(getActivity(), "TSF", R.color.indicator_tsf, 1));

        Indicator indicatorAroon = IndicatorFactory.createAroon(25);
        IndicatorViewData indicatorViewDataAroon = IndicatorViewDataFactory.createAroon(indicatorAroon, "AROON (25)", ChartViewPart.LOWER, LineData.create(getActivity(), "Aroon Upper", R.color.indicator_aroupper, 1), LineData.create(getActivity(), "Aroon Lower", R.color.indicator_arolower, 1));

        Indicator indicatorMacd = IndicatorFactory.createMacd(12, 26, 9);
        IndicatorViewData indicatorViewDataMacd = IndicatorViewDataFactory.createMacd(indicatorMacd, "MACD (12,26,9)", ChartViewPart.LOWER, LineData.create(getActivity(), "MACD", R.color.indicator_macd, 1), LineData.create(getActivity(), "Signal", R.color.indicator_macdsignal, 1));

        Indicator indicatorAdx = IndicatorFactory.createAdx(14);
        IndicatorViewData indicatorViewDataAdx = IndicatorViewDataFactory.createForAdx(indicatorAdx, "ADX (14)", ChartViewPart.LOWER, LineData.create(getActivity(), "ADX", R.color.indicator_adx, 1));
        /**
         * helper for add all indicator data to chart for select
         */
        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().addIndicator(indicatorEMA);
        // Both lists are filled in the same order, upper first and then lower.
        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().addIndicator(indicatorBollinger);
        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().addIndicator(indicatorSar);
        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().addIndicator(indicatorSma);
        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().addIndicator(indicatorWma);

        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().addIndicator(indicatorRsi);
        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().addIndicator(indicatorCci);
        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().addIndicator(indicatorStocSlow);
        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().addIndicator(indicatorTsf);
        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().addIndicator(indicatorAroon);
        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().addIndicator(indicatorMacd);
        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().addIndicator(indicatorAdx);

        // The view helper's next/previous switching moves through the indicators it has been
        // given.
        technicalAnalysisViewHelper.addIndicatorViewData(indicatorViewDataEMA);
        technicalAnalysisViewHelper.addIndicatorViewData(indicatorViewDataBollinger);
        technicalAnalysisViewHelper.addIndicatorViewData(indicatorViewDataSar);
        technicalAnalysisViewHelper.addIndicatorViewData(indicatorViewDataSma);
        technicalAnalysisViewHelper.addIndicatorViewData(indicatorViewDataWma);

        technicalAnalysisViewHelper.addIndicatorViewData(indicatorViewDataRsi);
        technicalAnalysisViewHelper.addIndicatorViewData(indicatorViewDataCci);
        technicalAnalysisViewHelper.addIndicatorViewData(indicatorViewDataStocSlow);
        technicalAnalysisViewHelper.addIndicatorViewData(indicatorViewDataTsf);
        technicalAnalysisViewHelper.addIndicatorViewData(indicatorViewDataAroon);
        technicalAnalysisViewHelper.addIndicatorViewData(indicatorViewDataMacd);
        technicalAnalysisViewHelper.addIndicatorViewData(indicatorViewDataAdx);

        // EMA is the upper indicator shown at start. RSI takes the lower area only when volume is
        // not allowed; otherwise the lower area starts with volume.
        indicatorViewDataEMA.setIsVisible(true);
        if (!modulePermission.isShowVolume()) {
            indicatorViewDataRsi.setIsVisible(true);
            // Switch starts on the lower area (see initRequest), so the label shows the lower
            // indicator.
            textView_indicatorSwitchName.setText("RSI (14)");
        }
    }

    /**
     * Sets the first request to the last 100 daily bars, prepares the chart series and sends the
     * request.
     */
    private void initRequest() {
        /**
         * initialize period variable with daily value
         */
        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().setPeriod(PeriodType.GUNLUK);
        technicalAnalysisDataHelper.getTechnicalAnalysisProperties().setTypeLast(100);

        // Chart is set up before request() so the series exist when the first onComplete arrives.
        technicalAnalysisViewHelper.initChart();
        technicalAnalysisViewHelper.setStockSeriesVisible(true);//set stock series visible
        technicalAnalysisViewHelper.setSymbolLineSeriesVisible(true);
        // Volume bars follow the same permission that initIndicators used to choose RSI or volume.
        if (modulePermission.isShowVolume()) {
            technicalAnalysisViewHelper.setVolumeBarSeriesVisible(true);
        } else {
            technicalAnalysisViewHelper.setVolumeBarSeriesVisible(false);
        }

        // Result comes back through technicalAnalysisCallback.
        technicalAnalysisDataHelper.request(); //send request to api

        // Set after request(); the crosshair labels and the date limits read this period.
        currentSelectedPeriod = PeriodType.GUNLUK;
        currentChartViewPartOnSwitch = ChartViewPart.LOWER;
    }

    /**
     * Next and previous move the active indicator in whichever area the switch points at; the
     * chart-part label toggles that area between upper and lower.
     */
    @OnClick({R.id.activityTechnicalAnalysis_imageButton_indicatorNext, R.id.activityTechnicalAnalysis_imageButton_indicatorPrevious, R.id.activityTechnicalAnalysis_textView_indicatorSwitchChartPart})
    public void onClickIndicatorSwitch(View view) {

        if (view == imageButton_indicatorNext) {
            technicalAnalysisViewHelper.setNextVisible(currentChartViewPartOnSwitch);


        } else if (view == imageButton_indicatorPrevious) {

            technicalAnalysisViewHelper.setPreviousVisible(currentChartViewPartOnSwitch);

        } else if (view == textView_indicatorSwitchChartPart) {
            // Toggle between the areas, updating the part label ("ALT"/"ÜST") and the current
            // indicator name for the area now chosen.
            if (currentChartViewPartOnSwitch == ChartViewPart.UPPER) {
                currentChartViewPartOnSwitch = ChartViewPart.LOWER;
                textView_indicatorSwitchChartPart.setText("ALT");
                // Null lower indicator again means volume.
                if (technicalAnalysisViewHelper.getCurrentActiveIndicatorLower() == null) {
                    textView_indicatorSwitchName.setText("VOLUME");
                } else {
                    textView_indicatorSwitchName.setText(technicalAnalysisViewHelper.getCurrentActiveIndicatorLower().getName());
                }
            } else {
                textView_indicatorSwitchChartPart.setText("ÜST");
                currentChartViewPartOnSwitch = ChartViewPart.UPPER;
                textView_indicatorSwitchName.setText(technicalAnalysisViewHelper.getCurrentActiveIndicatorUpper().getName());
            }
        }
    }

    /**
     * Offers six drawing tools; the clicked item string chooses the tool.
     */
    @OnClick(R.id.activityTechnicalAnalysis_textView_addTrend)
    public void onClickTrendButton() {

        dialog()
                .list(String.class)
                .title("Trend Ekle")
                .items("Çizgi", "Fibonacci Çizgileri", "Fibonacci Yayı", "Fibonacci Üçgeni", "Hız Çizgileri", "Paralel Ekle")
                .onItemClick((dialog, value, position) -> {
                    // Matching is on the exact item text, so a renamed item must also be renamed
                    // in its branch or the click does nothing.
                    if (value.equals("Çizgi")) {
                        technicalAnalysisViewHelper.addTrendSimpleGuideSticker(R.color.red);
                    } else if (value.equals("Fibonacci Çizgileri")) {

                        technicalAnalysisViewHelper.addTrendFibonacciRetracementSticker(R.color.red);
                    } else if (value.equals("Fibonacci Yayı")) {

                        technicalAnalysisViewHelper.addTrendFibonacciArcSticker(R.color.red);
                    } else if (value.equals("Hız Çizgileri")) {
                        technicalAnalysisViewHelper.addTrendSpeedLineSticker(R.color.red);
                    } else if (value.equals("Fibonacci Üçgeni")) {
                        technicalAnalysisViewHelper.addTrendFibonacciFansSticker(R.color.red);
                    } else if (value.equals("Paralel Ekle")) {
                        // Parallel line is the only tool added without a color argument.
                        technicalAnalysisViewHelper.addTrendParallelSimpleGuideSticker();
                    }

                })
                .widthPercentage(.5f)

                .positive(R.string.Kapat)
                .show();


    }

    @OnClick(R.id.activityTechnicalAnalysis_imageButton_symbolSeriesType)
    public void onClickSymbolSeriesTypeButton() {
        // Only asks the view helper to move to the next series type; the icon is updated when
        // onSymbolSeriesTypeChanged comes back.
        technicalAnalysisViewHelper.changeSymbolSeriesType(); //when click counts from 1 to 3 returns to 1.
    }

    /**
     * Lists every period by display value with the current one marked, then stores the picked one
     * and requests new data.
     */
    @OnClick(R.id.activityTechnicalAnalysis_textView_periodSelect)
    public void onClickPeriodSelect(final TextView textView) {

        dialog()
                .list(String.class)
                .title("Periyot Seçimi")
                .items(new String[]{
                        PeriodType.DAKIKALIK.getDisplayValue(),
                        PeriodType.BES_DAKIKALIK.getDisplayValue(),
                        PeriodType.SAATLIK.getDisplayValue(),
                        PeriodType.GUNLUK.getDisplayValue(),
                        PeriodType.HAFTALIK.getDisplayValue(),
                        PeriodType.AYLIK.getDisplayValue(),
                        PeriodType.YILLIK.getDisplayValue()
                }, (MirovelListDialog.SelectedProvider<String>) item -> {
                    // Marks the item whose display value matches currentSelectedPeriod as
                    // selected.
                    if (item.equals(currentSelectedPeriod.getDisplayValue())) {
                        return true;
                    }
                    return false;
                })
                .onItemClick((dialog, value, position) -> {
                    // Maps the picked display value back to its PeriodType. If nothing matches,
                    // the period stays unchanged but is still sent again below.
                    if (value.equals(PeriodType.GUNLUK.getDisplayValue())) {
                        currentSelectedPeriod = PeriodType.GUNLUK;
                    } else if (value.equals(PeriodType.SAATLIK.getDisplayValue())) {
                        currentSelectedPeriod = PeriodType.SAATLIK;
                    } else if (value.equals(PeriodType.BES_DAKIKALIK.getDisplayValue())) {
                        currentSelectedPeriod = PeriodType.BES_DAKIKALIK;
                    } else if (value.equals(PeriodType.DAKIKALIK.getDisplayValue())) {
                        currentSelectedPeriod = PeriodType.DAKIKALIK;
                    } else if (value.equals(PeriodType.HAFTALIK.getDisplayValue())) {
                        currentSelectedPeriod = PeriodType.HAFTALIK;
                    } else if (value.equals(PeriodType.AYLIK.getDisplayValue())) {
                        currentSelectedPeriod = PeriodType.AYLIK;
                    } else if (value.equals(PeriodType.YILLIK.getDisplayValue())) {
                        currentSelectedPeriod = PeriodType.YILLIK;
                    }

                    // Period is written to the shared properties before request() so the new
                    // request uses it; the view helper also reads currentSelectedPeriod for label
                    // formats.
                    technicalAnalysisDataHelper.getTechnicalAnalysisProperties().setPeriod(currentSelectedPeriod);
                    textView.setText(value);
                    technicalAnalysisDataHelper.request();

                })
                .widthPercentage(.5f)
                .positive("Kapat")
                .show();

    }

    /**
     * Picks how many of the latest bars to load; the dialog marks the item equal to the button's
     * current text.
     */
    @OnClick(R.id.activityTechnicalAnalysis_textView_barSelect)
    public void onClickBarSelect(final TextView textView) {


        dialog()
                .list(String.class)
                .title("Bar Seçimi")
                .items(new String[]{"100", "200", "300"}, (MirovelListDialog.SelectedProvider<String>) item -> {
                    if (item.equals(textView.getText().toString())) {
                        return true;
                    }
                    return false;
                })
                .onItemClick((dialog, value, position) -> {

                    // Items are fixed numeric strings, so parseInt always succeeds.
                    technicalAnalysisDataHelper.getTechnicalAnalysisProperties().setTypeLast(Integer.parseInt(value.toString()));

                    textView.setText(value);
                    technicalAnalysisDataHelper.request();

                })
                .positive("Kapat")
                .widthPercentage(.5f)
                .show();

    }

    /**
     * Opens the date panel in place of the button bars and seeds the pending picks from the
     * committed range.
     */
    @OnClick(R.id.activityTechnicalAnalysis_imageButton_dateSelectOpen)
    public void onClickDateSelectOpen() {

        linearLayout_dateSelectContainer.setVisibility(View.VISIBLE);
        linearLayout_leftButtonContainer.setVisibility(View.GONE);
        linearLayout_rightButtonContainer.setVisibility(View.GONE);
        // Picks start from the range now shown, so earlier unapproved picks are dropped.
        selectedStartDate = startDate;
        selectedEndDate = endDate;

        textView_startDateSelect.setText(DateUtilities.format(selectedStartDate, "DD.MM.YYYY"));
        textView_endDateSelect.setText(DateUtilities.format(selectedEndDate, "DD.MM.YYYY"));
    }

    /**
     * Closes the date panel, brings the button bars back and drops unapproved picks by resetting
     * them to the committed range.
     */
    @OnClick(R.id.activityTechnicalAnalysis_imageButton_dateSelectClose)
    public void onClickDateSelectClose() {

        linearLayout_dateSelectContainer.setVisibility(View.GONE);
        linearLayout_leftButtonContainer.setVisibility(View.VISIBLE);
        linearLayout_rightButtonContainer.setVisibility(View.VISIBLE);

        selectedStartDate = startDate;
        selectedEndDate = endDate;

        textView_startDateSelect.setText(DateUtilities.format(selectedStartDate, "DD.MM.YYYY"));
        textView_endDateSelect.setText(DateUtilities.format(selectedEndDate, "DD.MM.YYYY"));
    }

    /**
     * Opens a date picker on the pending start date, falling back to the committed one, and stores
     * the pick as the new pending start without requesting.
     */
    @OnClick(R.id.activityTechnicalAnalysis_textView_startDateSelect)
    public void onClickDateSelectStart() {

        // Pending start is null before the first onDatesChanged; if the committed start is also
        // null the getYear call below fails.
        FDate dateToBeSetted = selectedStartDate != null ? selectedStartDate : startDate;

        // Picker months run from 0 while FDate months run from 1, so a pick of month index 2
        // becomes FDate month 3 and the seed month is lowered by one on the way in.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (datePicker, year, month, day) -> {
                    //Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second, Integer millisecond
                    selectedStartDate = new FDate(year, month + 1, day, 0, 0, 0, 0);
                    textView_startDateSelect.setText(DateUtilities.format(selectedStartDate, "DD.MM.YYYY"));
                },
                dateToBeSetted.getYear().intValue(),
                dateToBeSetted.getMonth().intValue() - 1,
                dateToBeSetted.getDay().intValue()
        );

        // Latest pickable day is one day after today, so today can be chosen in any time zone;
        // onClickDateApprove still refuses future dates.
        GregorianCalendar tomorrow = new GregorianCalendar();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        datePickerDialog.setThemeDark(true);
        datePickerDialog.setMaxDate(tomorrow);

        datePickerDialog.show(getActivity().getFragmentManager(), "DatePickerDialogStart");
    }

    /**
     * Same flow as the start picker but for the pending end date; the pick is only stored until
     * approval.
     */
    @OnClick(R.id.activityTechnicalAnalysis_textView_endDateSelect)
    public void onClickDateSelectEnd() {

        // Falls back to the committed end when no pending end exists yet.
        FDate dateToBeSetted = selectedEndDate != null ? selectedEndDate : endDate;
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (datePicker, year, month, day) -> {
                    //Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second, Integer millisecond
                    selectedEndDate = new FDate(year, month + 1, day, 0, 0, 0, 0);
                    textView_endDateSelect.setText(DateUtilities.format(selectedEndDate, "DD.MM.YYYY"));
                },
                dateToBeSetted.getYear().intValue(),
                dateToBeSetted.getMonth().intValue() - 1,
                dateToBeSetted.getDay().intValue()
        );

        GregorianCalendar tomorrow = new GregorianCalendar();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        datePickerDialog.setThemeDark(true);
        datePickerDialog.setMaxDate(tomorrow);

        datePickerDialog.show(getActivity().getFragmentManager(), "DatePickerDialogStart");


    }

    @OnClick(2131230809)
    public void onClickDateApprove() {
        // Checks run in this order so that every later branch can dereference both selected dates:
        // nulls first, then equal dates, reversed range, future dates, the fixed earliest date,
        // and finally a maximum span per period. Limits are 365 days for daily, 61 for hourly, 7
        // for five-minute and 2 for one-minute bars; weekly, monthly and yearly bars have no span
        // limit here. Only when every check passes is a from/to request sent.
        FLog.i(LOG_TAG, selectedStartDate != null && selectedEndDate != null ? "difference: " + selectedEndDate.numDaysFrom(selectedStartDate) : "null");

        //Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second, Integer millisecond
        FDate earliestDate = new FDate(1985, 12, 26, 0, 0, 0, 0);
        if (selectedStartDate == null && selectedEndDate == null) {
            showWarningDialog(R.string.label_error_technicalanalysis_date);
        } else if (selectedStartDate == null) {
            showWarningDialog(R.string.label_error_technicalanalysis_start_date);
        } else if (selectedEndDate == null) {
            showWarningDialog(R.string.label_error_technicalanalysis_end_date);
        } else if (selectedStartDate.equals(selectedEndDate)) {
            showWarningDialog(R.string.label_error_technicalanalysis_start_end_date_2);
        } else if (selectedEndDate.lt(selectedStartDate)) {
            showWarningDialog(R.string.label_error_technicalanalysis_start_end_date_1);
        } else if (selectedStartDate.isInTheFuture(FDate.TIME_ZONE_ISTANBUL) || selectedEndDate.isInTheFuture(FDate.TIME_ZONE_ISTANBUL)) {
            showWarningDialog(R.string.Gelecekten_bir_tarih_secilemez);
        } else if (selectedStartDate.lt(earliestDate)) {
            showWarningDialog(R.string.label_error_technicalanalysis_start_end_date_3);
        } else if (currentSelectedPeriod == PeriodType.GUNLUK && selectedStartDate.numDaysFrom(selectedEndDate) > 365) {
            showWarningDialog(R.string.label_error_technicalanalysis_max_daily);
        } else if (currentSelectedPeriod == PeriodType.SAATLIK && selectedStartDate.numDaysFrom(selectedEndDate) > 61) {
            showWarningDialog(R.string.label_error_technicalanalysis_max_hourly);
        } else if (currentSelectedPeriod == PeriodType.BES_DAKIKALIK && selectedStartDate.numDaysFrom(selectedEndDate) > 7) {
            showWarningDialog(R.string.label_error_technicalanalysis_max_five);
        } else if (currentSelectedPeriod == PeriodType.DAKIKALIK && selectedStartDate.numDaysFrom(selectedEndDate) > 2) {
            showWarningDialog(R.string.label_error_technicalanalysis_max_minutely);
        } else {
            // All checks passed: the approved range goes to the shared properties before the
            // request reads it.
            FLog.wtf(LOG_TAG, "SelectedStartDate: " + selectedStartDate + " - SelectedEndDate: " + selectedEndDate);
            technicalAnalysisDataHelper.getTechnicalAnalysisProperties().setTypeFromToDate(selectedStartDate, selectedEndDate);
            technicalAnalysisDataHelper.request();
            // Closing resets the pending picks to the committed range; the range just sent takes
            // over only when onDatesChanged reports it after the load.
            onClickDateSelectClose();
        }

    }

    /**
     * Opens the symbol search dialog with the current extra symbols, and on return rebuilds every
     * extra-symbol store from the returned list and requests again.
     */
    @OnClick(R.id.activityTechnicalAnalysis_textView_addSymbol)
    public void onClickAddSymbol() {
        dialog(TechnicalAnalysisSymbolSearchScreen.class)
                .callback(bundle -> {
                    // Null bundle or a missing key leaves everything as it was.
                    if (bundle != null) {
                        if (bundle.containsKey("BUNDLE_EXTRA_SYMBOLS")) {
                            List<SymbolSearchItem> symbolList = getSymbolListFromParcelable(bundle.getParcelableArrayList("BUNDLE_EXTRA_SYMBOLS"));

                            // Skips the rebuild and the request when the selection did not change.
                            // Two empty lists do not count as equal, so an empty return still
                            // clears and requests.
                            if (listEquals(symbolList, addedExtraSymbols)) {
                                return;
                            }

                            // All three stores (screen list, request properties, view helper) are
                            // cleared together so they stay in step.
                            addedExtraSymbols.clear();
                            technicalAnalysisDataHelper.getTechnicalAnalysisProperties().clearExtraSymbols();
                            technicalAnalysisViewHelper.clearExtraSymbols();

                            // Loop variable shadows the symbol field; inside the loop symbol is
                            // the added symbol, not the main one.
                            for (Symbol symbol : symbolList) {
                                addedExtraSymbols.add(symbol);
                                // Color index is the symbol's position after adding: first symbol
                                // gets color 0, second 1, third 2, so the list must hold no more
                                // than the three colors defined.
                                ExtraSymbolViewData extraSymbolViewData = ExtraSymbolViewData.create(symbol, LineData.create(getActivity(), symbol.getCode(), addSymbolColorList[addedExtraSymbols.size() - 1], 1));
                                technicalAnalysisDataHelper.getTechnicalAnalysisProperties().addExtraSymbol(symbol);
                                technicalAnalysisViewHelper.addExtraSymbolViewData(extraSymbolViewData);
                            }

                            // One request covers the whole new set, after all symbols are added.
                            technicalAnalysisDataHelper.request();
                        }
                    }
                })
                .withExtraParcelableArrayList("BUNDLE_EXTRA_SYMBOLS", getParcelableListFromSymbol(addedExtraSymbols))
                .widthPercentage(.6f)
                .heightPercentage(.9f)
                .show();

    }

    /**
     * Unwraps each parcel from the dialog result back into a SymbolSearchItem, keeping order.
     */
    private List<SymbolSearchItem> getSymbolListFromParcelable(List<Parcelable> list) {
        List<SymbolSearchItem> symbolList = new ArrayList<>();
        for (Parcelable symbolParcel : list) {
            symbolList.add(Parcels.unwrap(symbolParcel));
        }

        return symbolList;
    }

    /**
     * Wraps each extra symbol in a parcel so the search dialog can receive the current selection.
     */
    private ArrayList<Parcelable> getParcelableListFromSymbol(List<Symbol> list) {
        ArrayList<Parcelable> parcelableList = new ArrayList<>();
        for (Symbol symbol : list) {
            parcelableList.add(Parcels.wrap(symbol));
        }
        return parcelableList;
    }

    /**
     * Every date validation error is shown through this single alert path.
     */
    private void showWarningDialog(int label_resourceID) {
        getDialogHelper().showAlertDialog(label_resourceID);
    }

    /**
     * Clears the text of every readout row from index range to the end; the rows stay visible and
     * only their text becomes empty.
     */
    private void setVisibilityGoneToRemainingTextViews(int range) {

        for (int i = range; i < displayValueTextViewList.size(); i++) {
            displayValueTextViewList.get(i).setText("");

        }

    }

    /**
     * Clears all fourteen readout rows.
     */
    private void setTextEmptyToAllTextViews() {
        for (int i = 0; i < displayValueTextViewList.size(); i++) {
            displayValueTextViewList.get(i).setText("");
        }
    }

    /**
     * Disables every control that could start a request or change its settings while one is
     * loading, and clears the readout.
     */
    private void setChildViewsProgressState() {
        imageButton_symbolSeriesType.setEnabled(false);
        imageButton_indicatorNext.setEnabled(false);
        imageButton_indicatorPrevious.setEnabled(false);
        imageButton_dateSelectClose.setEnabled(false);
        imageButton_dateSelectOpen.setEnabled(false);
        textView_indicatorSwitchChartPart.setEnabled(false);
        textView_startDateSelect.setEnabled(false);
        textView_endDateSelect.setEnabled(false);
        textView_addSymbol.setEnabled(false);
        textView_addTrend.setEnabled(false);
        textView_barSelect.setEnabled(false);
        textView_periodSelect.setEnabled(false);

        textView_indicatorSwitchName.setTextColor(getResources().getColor(R.color.white));

        // Crosshair values from the previous load would be stale, so all rows are emptied.
        setTextEmptyToAllTextViews();
    }

    /**
     * Re-enables the controls disabled by setChildViewsProgressState; the readout stays empty
     * until the crosshair moves.
     */
    private void setChildViewContentState() {
        imageButton_symbolSeriesType.setEnabled(true);
        imageButton_indicatorNext.setEnabled(true);
        imageButton_indicatorPrevious.setEnabled(true);
        imageButton_dateSelectClose.setEnabled(true);
        imageButton_dateSelectOpen.setEnabled(true);
        textView_indicatorSwitchChartPart.setEnabled(true);
        textView_startDateSelect.setEnabled(true);
        textView_endDateSelect.setEnabled(true);
        textView_addSymbol.setEnabled(true);
        textView_addTrend.setEnabled(true);
        textView_barSelect.setEnabled(true);
        textView_periodSelect.setEnabled(true);

        textView_indicatorSwitchName.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Writes "label: content" into the row at position, with the label in the smaller text size
     * and the content in the larger.
     */
    private void setUpperText(int position, String displayLabel, String displayContent, int textColor) {

        // Position must be below the fourteen bound rows.
        TextView textView = displayValueTextViewList.get(position);

        String displayLabeltext = displayLabel + ": ";

        SpannableString spannableStringDisplayLabel = new SpannableString(displayLabeltext);
        // SPAN_INCLUSIVE_INCLUSIVE over the whole string gives every label character the smaller
        // size.
        spannableStringDisplayLabel.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.size_ta_subText)), 0, displayLabeltext.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        SpannableString spannableStringDisplayContent = new SpannableString(displayContent);
        spannableStringDisplayContent.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.size_ta_text)), 0, displayContent.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);


        textView.setVisibility(View.VISIBLE);
        // Row is made visible on every write, and the text color applies to label and content
        // alike.
        textView.setText(TextUtils.concat(spannableStringDisplayLabel, spannableStringDisplayContent));
        textView.setTextColor(textColor);
        textView.setBackgroundColor(Color.TRANSPARENT);


    }


    /**
     * Returns true only when both lists are non-empty, have the same size and every symbol code in
     * newList also appears in the old list. Matching is by code membership, so [A, A] and [A, B]
     * count as equal.
     */
    private static <T extends Symbol> boolean listEquals(List<T> newList, List<Symbol> symbolListOnTechnicalAnalysis) {
        if (newList.size() != symbolListOnTechnicalAnalysis.size()) {
            return false;
        }

        // Starts false for empty lists, so two empty lists never compare equal.
        boolean equals = newList.size() > 0;

        // Loop does not stop at the first miss; the flag just stays false.
        for (T e : newList) {
            if (!contains(symbolListOnTechnicalAnalysis, e)) {
                equals = false;

            }
        }

        return equals;
    }

    /**
     * Looks for an entry whose code equals the given symbol's code.
     */
    private static <T extends Symbol> boolean contains(List<T> symbolListOnTechnicalAnalysis, Symbol symbol) {
        for (T s : symbolListOnTechnicalAnalysis) {
            // Null symbols or null codes never match, so they are skipped without throwing.
            if (symbol != null && symbol.getCode() != null && s != null && s.getCode() != null) {
                if (symbol.getCode().equals(s.getCode())) {
                    return true;
                }
            }

        }
        return false;
    }
}
