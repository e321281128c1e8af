/*
 * Builds and drives a two-area chart on a StockChartView: the main area holds the symbol's price
 * series, upper indicators and extra symbols, and the lower area holds volume bars or lower
 * indicator lines. initChart must run first, because it creates the areas, the three symbol series
 * and the label providers that the other methods use. Callers register indicator and extra-symbol
 * view data, then pass each data load to update, which refills the series and attaches the visible
 * ones. The next/previous methods cycle indicators per area, changeSymbolSeriesType rotates line,
 * candle and bar, and the crosshair label provider reports values at the touched x through the
 * callback.
 */
package com.mirovel.android.mynet.view.technicalanalysis;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.chart.model.ExtraSymbolData;
import com.mirovel.android.core.modulesportal.chart.model.IndicatorData;
import com.mirovel.android.core.modulesportal.chart.model.SymbolGraphData;
import com.mirovel.android.core.modulesportal.chart.model.TechnicalAnalysisProperties;
import com.mirovel.android.core.utilities.collections.ListMap;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.view.stockchart.StockChartView;
import com.mirovel.android.core.view.stockchart.core.Appearance;
import com.mirovel.android.core.view.stockchart.core.Area;
import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.core.AxisRange;
import com.mirovel.android.core.view.stockchart.core.Crosshair;
import com.mirovel.android.core.view.stockchart.core.Plot;
import com.mirovel.android.core.view.stockchart.points.AbstractPoint;
import com.mirovel.android.core.view.stockchart.points.BarPoint;
import com.mirovel.android.core.view.stockchart.points.StockPoint;
import com.mirovel.android.core.view.stockchart.series.BarSeries;
import com.mirovel.android.core.view.stockchart.series.LinearSeries;
import com.mirovel.android.core.view.stockchart.series.SeriesBase;
import com.mirovel.android.core.view.stockchart.series.StockSeries;
import com.mirovel.android.core.view.stockchart.stickers.AbstractSticker;
import com.mirovel.android.core.view.stockchart.stickers.FibonacciSticker;
import com.mirovel.android.core.view.stockchart.stickers.SimpleGuideSticker;
import com.mirovel.android.core.view.stockchart.stickers.SpeedLinesSticker;
import com.mirovel.android.mynet.view.technicalanalysis.model.ChartViewPart;
import com.mirovel.android.mynet.view.technicalanalysis.model.CrosshairData;
import com.mirovel.android.mynet.view.technicalanalysis.model.CrosshairElementData;
import com.mirovel.android.mynet.view.technicalanalysis.model.CrosshairElementPointData;
import com.mirovel.android.mynet.view.technicalanalysis.model.CrosshairViewProperty;
import com.mirovel.android.mynet.view.technicalanalysis.model.ElementViewData;
import com.mirovel.android.mynet.view.technicalanalysis.model.ExtraSymbolViewData;
import com.mirovel.android.mynet.view.technicalanalysis.model.IndicatorViewData;
import com.mirovel.android.mynet.view.technicalanalysis.model.LineData;
import com.mirovel.android.mynet.view.technicalanalysis.model.SymbolSeriesType;
import com.mirovel.android.mynet.view.technicalanalysis.model.TechnicalAnalysisViewProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mynet.finans.mobile.R;

/**
 * Keeps only references: every area and series it creates lives inside stockChartView, and the
 * ListMaps index view data by indicator query or by symbol mobile code.
 */
public class TechnicalAnalysisViewHelper {

    private static final String TAG = "TechnicalAnalysisViewHelper";

    /**
     * Taken from the chart view and used for resource colors, sticker construction and the toast.
     */
    private Context context;
    private StockChartView stockChartView;
    private TechnicalAnalysisProperties technicalAnalysisProperties;
    /**
     * Assigned in createSeriesAndAreas and null until initChart runs; the crosshair provider
     * checks for that null.
     */
    private Area mainArea;
    /**
     * Holds the volume bars or the lines of the active lower indicator; setVisibleLowerIndicator
     * empties it completely when switching.
     */
    private Area lowerArea;
    /**
     * OHLC series shown as candles or bars. Its points carry the formatted date as ID, which the
     * main bottom axis shows, and its index mapping drives the crosshair.
     */
    private StockSeries symbolStockSeries;
    /**
     * Line view of the same rows. It and the stock series are always attached together, and
     * visibility decides which one shows.
     */
    private LinearSeries symbolLineSeries;
    /**
     * Each point holds two values, 0 then the volume, so the crosshair reads the volume at value
     * index 1.
     */
    private BarSeries symbolVolumeBarSeries;
    /**
     * Main symbol. Its digit count formats the price labels, and clearExtraSymbols compares its
     * mobile code.
     */
    private Symbol symbol;
    /**
     * Extra symbols keyed by mobile code. update looks up each incoming ExtraSymbolData by that
     * key and casts the value to ExtraSymbolViewData.
     */
    private ListMap<String, ElementViewData> extraSymbolViewDataListMap;
    /**
     * Every registered indicator keyed by its query, whichever area it belongs to; update fills
     * the points through this map.
     */
    private ListMap<String, ElementViewData> indicatorViewDataListMap;
    /**
     * Virtual axis ids that addElementViewDataToChart adds for extra symbols; update removes each
     * of them from mainArea before adding new ones.
     */
    private List<Integer> addedVirtualAxisIds;
    private TechnicalAnalysisViewProperty technicalAnalysisViewProperty;
    /**
     * One instance reused for every crosshair move. Its lists are cleared and refilled each time
     * before it is passed to the callback.
     */
    private CrosshairData crosshairData;
    /**
     * Subsets of indicatorViewDataListMap split by ChartViewPart; the next/previous methods step
     * through these by key.
     */
    private ListMap<String, IndicatorViewData> upperIndicatorViewDataListMap;
    private ListMap<String, IndicatorViewData> lowerIndicatorViewDataListMap;
    private TechnicalAnalysisViewCallback technicalAnalysisCallback;
    /**
     * Starts as LINE. update applies it to the price series and changeSymbolSeriesType rotates it.
     */
    private SymbolSeriesType currentSymbolSeriesType;
    /**
     * Set by addElementViewDataToChart and by the setVisible methods. A null lower value is what
     * setVisibleLowerIndicator stores when it switches back to volume bars.
     */
    private IndicatorViewData currentActiveIndicatorUpper;
    private IndicatorViewData currentActiveIndicatorLower;
    /**
     * Derived from the ModulePermission in the constructor; update reads isShowVolume from it for
     * every row.
     */
    private ModulePermissionTechnicalAnalysis modulePermission;
    /**
     * Bold, anti-aliased paints sized from each area's left-axis text size.
     */
    private Paint mainAreaLeftAxisPaint;
    private Paint lowerAreaLeftAxisPaint;

    /**
     * Only stores collaborators and builds empty maps; no area or series exists until initChart is
     * called.
     */
    public TechnicalAnalysisViewHelper(StockChartView stockChartView,
                                       Symbol symbol,
                                       ModulePermission modulePermission,
                                       TechnicalAnalysisViewProperty technicalAnalysisViewProperty,
                                       TechnicalAnalysisProperties technicalAnalysisProperties,
                                       TechnicalAnalysisViewCallback technicalAnalysisCallback) {

        this.context = stockChartView.getContext();
        this.stockChartView = stockChartView;
        this.technicalAnalysisProperties = technicalAnalysisProperties;
        this.symbol = symbol;
        this.extraSymbolViewDataListMap = new ListMap<>();
        this.indicatorViewDataListMap = new ListMap<>();
        this.addedVirtualAxisIds = new ArrayList<>();
        this.technicalAnalysisViewProperty = technicalAnalysisViewProperty;
        this.crosshairData = new CrosshairData();
        this.upperIndicatorViewDataListMap = new ListMap<>();
        this.lowerIndicatorViewDataListMap = new ListMap<>();
        this.technicalAnalysisCallback = technicalAnalysisCallback;
        this.currentSymbolSeriesType = SymbolSeriesType.LINE;

        // Converted once here, so update can check the volume permission per row.
        this.modulePermission = ModulePermissionTechnicalAnalysis.createFromModulePermission(modulePermission);

        // The two paints differ only in text size, taken from the main and the lower area
        // properties.
        mainAreaLeftAxisPaint = new Paint();
        mainAreaLeftAxisPaint.setTextSize(technicalAnalysisViewProperty.getMainAreaViewProperty().getLeftAxisTextSize());
        mainAreaLeftAxisPaint.setAntiAlias(true);
        mainAreaLeftAxisPaint.setTypeface(Typeface.DEFAULT_BOLD);

        lowerAreaLeftAxisPaint = new Paint();
        lowerAreaLeftAxisPaint.setTextSize(technicalAnalysisViewProperty.getLowerAreaViewProperty().getLeftAxisTextSize());
        lowerAreaLeftAxisPaint.setAntiAlias(true);
        lowerAreaLeftAxisPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Registers an indicator in the all-indicators map and in exactly one area map: UPPER goes to
     * the upper map, and any other ChartViewPart, LOWER included, goes to the lower map. The chart
     * areas are not touched here; the next update attaches the lines.
     */
    public void addIndicatorViewData(IndicatorViewData indicatorViewData) {
        FLog.d(TAG, "addIndictorViewData: " + indicatorViewData);
        indicatorViewDataListMap.add(indicatorViewData.getIndicator().getQuery(), indicatorViewData);

        if (indicatorViewData.getChartViewPart() == ChartViewPart.UPPER) {
            upperIndicatorViewDataListMap.add(indicatorViewData.getIndicator().getQuery(), indicatorViewData);
            FLog.wtf(TAG, "addIntdicatorViewData to Upper");
        } else {
            lowerIndicatorViewDataListMap.add(indicatorViewData.getIndicator().getQuery(), indicatorViewData);
            FLog.wtf(TAG, "addIntdicatorViewData to Lower");
        }
    }


    /**
     * Keyed by the extra symbol's mobile code, which must match the code on incoming
     * ExtraSymbolData for update to find this entry.
     */
    public void addExtraSymbolViewData(ExtraSymbolViewData extraSymbolViewData) {
        extraSymbolViewDataListMap.add(extraSymbolViewData.getSymbol().getMobileCode(), extraSymbolViewData);
    }


    /**
     * Detaches each extra symbol's first line series and its virtual axis from mainArea, then
     * empties the map. An entry whose mobile code equals the main symbol's is not detached but is
     * still dropped from the map. mainArea must already exist, so call this only after initChart.
     */
    public void clearExtraSymbols() {
        for (int i = 0; i < extraSymbolViewDataListMap.size(); i++) {
            if (!((ExtraSymbolViewData) extraSymbolViewDataListMap.valueAt(i)).getSymbol().getMobileCode().equals(symbol.getMobileCode())) {
                // Only the first linear series is removed, which matches the single line that
                // update fills for each extra symbol.
                mainArea.getSeries().remove(extraSymbolViewDataListMap.valueAt(i).getFirstLinearSeries());
                mainArea.removeVirtualAxis(((ExtraSymbolViewData) extraSymbolViewDataListMap.valueAt(i)).getVirtualAxisId());
            }
        }
        extraSymbolViewDataListMap.clear();
    }

    /**
     * createLabels sets providers on the axes of mainArea and lowerArea, so the areas must be
     * created first.
     */
    public void initChart() {
        createSeriesAndAreas();
        createLabels();
    }


    /**
     * Adds the main area and then the lower area and styles both from the view properties. It also
     * sets a shared bottom-axis range, configures the crosshair and creates the three symbol
     * series without attaching them to any area; update attaches them.
     */
    private void createSeriesAndAreas() {
        stockChartView.setVisibility(View.VISIBLE);
        stockChartView.setClearColor(Color.TRANSPARENT);

        /** Main Area */
        mainArea = stockChartView.addArea();
        // Auto height is turned off, so each area keeps the fixed percent from its properties.
        mainArea.setName("mainArea");
        mainArea.setAutoHeight(false);
        mainArea.setHeightInPercents(technicalAnalysisViewProperty.getMainAreaViewProperty().getSizeAreaHeightInPercent());
        mainArea.getAppearance().setFillColors(technicalAnalysisViewProperty.getMainAreaViewProperty().getAreaBackgroundColor());
        mainArea.getAppearance().setOutlineColor(technicalAnalysisViewProperty.getMainAreaViewProperty().getAreaBorderColor());
        mainArea.getAppearance().setOutlineWidth(technicalAnalysisViewProperty.getMainAreaViewProperty().getAreaBorderWidth());
        mainArea.getAppearance().setOutlineStyle(technicalAnalysisViewProperty.getMainAreaViewProperty().getAreaBorderStyle());

        mainArea.getPlot().getAppearance().setFillColors(technicalAnalysisViewProperty.getMainAreaViewProperty().getPlotBackgroundColor());
        mainArea.getPlot().getAppearance().setOutlineColor(technicalAnalysisViewProperty.getMainAreaViewProperty().getPlotBorderColor());
        mainArea.getPlot().getAppearance().setOutlineWidth(technicalAnalysisViewProperty.getMainAreaViewProperty().getPlotBorderWidth());
        mainArea.getPlot().getAppearance().setOutlineStyle(technicalAnalysisViewProperty.getMainAreaViewProperty().getPlotBorderStyle());

        // Grid lines follow the left axis, which is the y axis of the price and volume series.
        mainArea.setHorizontalGridAxisSide(Axis.Side.LEFT);
        mainArea.getVerticalGridAxis().getAppearance().setOutlineColor(technicalAnalysisViewProperty.getMainAreaViewProperty().getVerticalAxisColor());
        mainArea.getVerticalGridAxis().getAppearance().setOutlineStyle(technicalAnalysisViewProperty.getMainAreaViewProperty().getVerticalAxisStyle());
        mainArea.getVerticalGridAxis().getAppearance().setOutlineWidth(technicalAnalysisViewProperty.getMainAreaViewProperty().getVerticalAxisWidth());
        mainArea.getHorizontalGridAxis().getAppearance().setOutlineColor(technicalAnalysisViewProperty.getMainAreaViewProperty().getHorizontalAxisColor());
        mainArea.getHorizontalGridAxis().getAppearance().setOutlineStyle(technicalAnalysisViewProperty.getMainAreaViewProperty().getHorizontalAxisStyle());
        mainArea.getHorizontalGridAxis().getAppearance().setOutlineWidth(technicalAnalysisViewProperty.getMainAreaViewProperty().getHorizontalAxisWidth());

        mainArea.getLeftAxis().setLinesCount(technicalAnalysisViewProperty.getMainAreaViewProperty().getLeftAxisLineCount());
        mainArea.getRightAxis().setLinesCount(technicalAnalysisViewProperty.getMainAreaViewProperty().getRightAxisLineCount());
        mainArea.getBottomAxis().setLinesCount(technicalAnalysisViewProperty.getMainAreaViewProperty().getBottomAxisLineCount());

        mainArea.getLeftAxis().setSize(technicalAnalysisViewProperty.getMainAreaViewProperty().getLeftAxisSize());
        mainArea.getLeftAxis().getAppearance().getFont().setColor(technicalAnalysisViewProperty.getMainAreaViewProperty().getLeftAxisTextColor());
        mainArea.getLeftAxis().getAppearance().getFont().setSize(technicalAnalysisViewProperty.getMainAreaViewProperty().getLeftAxisTextSize());
        // This outline color comes from a color resource, not from the view properties.
        mainArea.getLeftAxis().getAppearance().setOutlineColor(context.getResources().getColor(R.color.ta_color_primary_light));
        mainArea.getLeftAxis().setDrawMaxMin(true);
        mainArea.getLeftAxis().setDrawLastValue(true);

        mainArea.getRightAxis().setSize(technicalAnalysisViewProperty.getMainAreaViewProperty().getRightAxisSize());
        mainArea.getRightAxis().getAppearance().getFont().setColor(technicalAnalysisViewProperty.getMainAreaViewProperty().getRightAxisTextColor());
        mainArea.getRightAxis().getAppearance().getFont().fromFamilyName("sans-serif", Appearance.FontStyle.BOLD);
        mainArea.getRightAxis().getAppearance().getFont().setSize(technicalAnalysisViewProperty.getMainAreaViewProperty().getRightAxisTextSize());

        mainArea.getBottomAxis().setSize(technicalAnalysisViewProperty.getMainAreaViewProperty().getBottomAxisSize());
        mainArea.getBottomAxis().getAppearance().getFont().setColor(technicalAnalysisViewProperty.getMainAreaViewProperty().getBottomAxisTextColor());
        mainArea.getBottomAxis().getAppearance().getFont().fromFamilyName("sans-serif", Appearance.FontStyle.BOLD);
        mainArea.getBottomAxis().getAppearance().getFont().setSize(technicalAnalysisViewProperty.getMainAreaViewProperty().getBottomAxisTextSize());

        // The top axis gets a size from the properties but a transparent fill.
        mainArea.getTopAxis().setSize(technicalAnalysisViewProperty.getMainAreaViewProperty().getTopAxisSize());
        mainArea.getTopAxis().getAppearance().setFillColors(Color.TRANSPARENT);

        /** Lower Area */
        lowerArea = stockChartView.addArea();
        lowerArea.setName("lowerArea");
        lowerArea.setAutoHeight(false);
        lowerArea.setHeightInPercents(technicalAnalysisViewProperty.getLowerAreaViewProperty().getSizeAreaHeightInPercent());
        lowerArea.getAppearance().setFillColors(technicalAnalysisViewProperty.getLowerAreaViewProperty().getAreaBackgroundColor());
        lowerArea.getAppearance().setOutlineColor(technicalAnalysisViewProperty.getLowerAreaViewProperty().getAreaBorderColor());
        lowerArea.getAppearance().setOutlineWidth(technicalAnalysisViewProperty.getLowerAreaViewProperty().getAreaBorderWidth());
        lowerArea.getAppearance().setOutlineStyle(technicalAnalysisViewProperty.getLowerAreaViewProperty().getAreaBorderStyle());
        // The lower left axis outline uses a different resource color from the main area's.
        lowerArea.getLeftAxis().getAppearance().setOutlineColor(context.getResources().getColor(R.color.ta_color_primary));

        lowerArea.getPlot().getAppearance().setFillColors(technicalAnalysisViewProperty.getLowerAreaViewProperty().getPlotBackgroundColor());
        lowerArea.getPlot().getAppearance().setOutlineColor(technicalAnalysisViewProperty.getLowerAreaViewProperty().getPlotBorderColor());
        lowerArea.getPlot().getAppearance().setOutlineWidth(technicalAnalysisViewProperty.getLowerAreaViewProperty().getPlotBorderWidth());
        lowerArea.getPlot().getAppearance().setOutlineStyle(technicalAnalysisViewProperty.getLowerAreaViewProperty().getPlotBorderStyle());

        lowerArea.setHorizontalGridAxisSide(Axis.Side.LEFT);
        lowerArea.getVerticalGridAxis().getAppearance().setOutlineColor(technicalAnalysisViewProperty.getLowerAreaViewProperty().getVerticalAxisColor());
        lowerArea.getVerticalGridAxis().getAppearance().setOutlineStyle(technicalAnalysisViewProperty.getLowerAreaViewProperty().getVerticalAxisStyle());
        lowerArea.getVerticalGridAxis().getAppearance().setOutlineWidth(technicalAnalysisViewProperty.getLowerAreaViewProperty().getVerticalAxisWidth());
        lowerArea.getHorizontalGridAxis().getAppearance().setOutlineColor(technicalAnalysisViewProperty.getLowerAreaViewProperty().getHorizontalAxisColor());
        lowerArea.getHorizontalGridAxis().getAppearance().setOutlineStyle(technicalAnalysisViewProperty.getLowerAreaViewProperty().getHorizontalAxisStyle());
        lowerArea.getHorizontalGridAxis().getAppearance().setOutlineWidth(technicalAnalysisViewProperty.getLowerAreaViewProperty().getHorizontalAxisWidth());


        // Only the left and right line counts are set for the lower area; its bottom axis keeps
        // the count it already has.
        lowerArea.getLeftAxis().setLinesCount(technicalAnalysisViewProperty.getLowerAreaViewProperty().getLeftAxisLineCount());
        lowerArea.getRightAxis().setLinesCount(technicalAnalysisViewProperty.getLowerAreaViewProperty().getRightAxisLineCount());

        lowerArea.getLeftAxis().setSize(technicalAnalysisViewProperty.getLowerAreaViewProperty().getLeftAxisSize());
        lowerArea.getLeftAxis().getAppearance().getFont().setColor(technicalAnalysisViewProperty.getLowerAreaViewProperty().getLeftAxisTextColor());
        lowerArea.getLeftAxis().getAppearance().getFont().fromFamilyName("sans-serif", Appearance.FontStyle.BOLD);
        lowerArea.getLeftAxis().getAppearance().getFont().setSize(technicalAnalysisViewProperty.getLowerAreaViewProperty().getLeftAxisTextSize());

        lowerArea.getRightAxis().setSize(technicalAnalysisViewProperty.getLowerAreaViewProperty().getRightAxisSize());
        lowerArea.getRightAxis().getAppearance().getFont().setColor(technicalAnalysisViewProperty.getLowerAreaViewProperty().getRightAxisTextColor());
        lowerArea.getRightAxis().getAppearance().getFont().fromFamilyName("sans-serif", Appearance.FontStyle.BOLD);
        lowerArea.getRightAxis().getAppearance().getFont().setSize(technicalAnalysisViewProperty.getLowerAreaViewProperty().getRightAxisTextSize());

        lowerArea.getBottomAxis().setSize(technicalAnalysisViewProperty.getLowerAreaViewProperty().getBottomAxisSize());
        lowerArea.getBottomAxis().getAppearance().getFont().setColor(technicalAnalysisViewProperty.getLowerAreaViewProperty().getBottomAxisTextColor());
        lowerArea.getBottomAxis().getAppearance().getFont().fromFamilyName("sans-serif", Appearance.FontStyle.BOLD);
        lowerArea.getBottomAxis().getAppearance().getFont().setSize(technicalAnalysisViewProperty.getLowerAreaViewProperty().getBottomAxisTextSize());

        lowerArea.getTopAxis().setSize(technicalAnalysisViewProperty.getLowerAreaViewProperty().getTopAxisSize());
        lowerArea.getTopAxis().getAppearance().setFillColors(Color.TRANSPARENT);

        /** set global x axis value range preference */
        AxisRange newAxisRange = new AxisRange();
        // Registered as the chart's global range for the BOTTOM side. update later switches its
        // auto, zoom and move flags through getGlobalAxisRange.
        newAxisRange.setMovable(true);
        newAxisRange.setZoomable(true);
        newAxisRange.setMaxMinViewLength(Double.NaN, 2);
        stockChartView.enableGlobalAxisRange(Axis.Side.BOTTOM, newAxisRange);

        /** Crosshair */
        if (technicalAnalysisViewProperty.getCrosshairViewProperty().getCrosshairType() == CrosshairViewProperty.CrosshairType.HORIZONTAL) {
            // The crosshair type picks the lines drawn: HORIZONTAL draws only the horizontal line,
            // VERTICAL only the vertical one, and VERTICAL_HORIZONTAL both. Any other type hides
            // the crosshair and both lines.
            stockChartView.getCrosshair().setVisible(true);
            stockChartView.getCrosshair().setDrawVertical(false);
            stockChartView.getCrosshair().setDrawHorizontal(true);
        } else if (technicalAnalysisViewProperty.getCrosshairViewProperty().getCrosshairType() == CrosshairViewProperty.CrosshairType.VERTICAL) {
            stockChartView.getCrosshair().setVisible(true);
            stockChartView.getCrosshair().setDrawVertical(true);
            stockChartView.getCrosshair().setDrawHorizontal(false);
        } else if (technicalAnalysisViewProperty.getCrosshairViewProperty().getCrosshairType() == CrosshairViewProperty.CrosshairType.VERTICAL_HORIZONTAL) {
            stockChartView.getCrosshair().setVisible(true);
            stockChartView.getCrosshair().setDrawVertical(true);
            stockChartView.getCrosshair().setDrawHorizontal(true);
        } else {
            stockChartView.getCrosshair().setVisible(false);
            stockChartView.getCrosshair().setDrawVertical(false);
            stockChartView.getCrosshair().setDrawHorizontal(false);
        }
        // Font and line styling are applied whichever type was chosen, the hidden case included.
        stockChartView.getCrosshair().getAppearance().getFont().setColor(technicalAnalysisViewProperty.getCrosshairViewProperty().getTextColor());
        stockChartView.getCrosshair().getAppearance().getFont().setSize(technicalAnalysisViewProperty.getCrosshairViewProperty().getTextSize());
        stockChartView.getCrosshair().getAppearance().setOutlineWidth(technicalAnalysisViewProperty.getCrosshairViewProperty().getWidth());
        stockChartView.getCrosshair().getAppearance().setOutlineColor(technicalAnalysisViewProperty.getCrosshairViewProperty().getColor());

        /** Symbol series (volume, OHLC, line) */
        symbolVolumeBarSeries = new BarSeries();
        // Volume bars use the same color for fill and outline.
        symbolVolumeBarSeries.setName("symbolVolumeBarSeries");
        symbolVolumeBarSeries.getAppearance().setFillColors(technicalAnalysisViewProperty.getSymbolSeriesProperty().getBarSeriesColor());
        symbolVolumeBarSeries.getAppearance().setOutlineColor(technicalAnalysisViewProperty.getSymbolSeriesProperty().getBarSeriesColor());
        symbolVolumeBarSeries.setYAxisSide(Axis.Side.LEFT);

        // The stock series uses a BOTTOM x axis and a LEFT y axis. update reads the axes from
        // these sides when it resets the ranges to auto.
        symbolStockSeries = new StockSeries();
        symbolStockSeries.setName("symbolStockSeries");
        symbolStockSeries.setXAxisSide(Axis.Side.BOTTOM);
        symbolStockSeries.setYAxisSide(Axis.Side.LEFT);

        // The line series hides its points and has transparent fills, so only its outline color
        // and width show.
        symbolLineSeries = new LinearSeries();
        symbolLineSeries.setName("symbolLineSeries");
        symbolLineSeries.setPointsVisible(false);
        symbolLineSeries.getAppearance().setOutlineColor(technicalAnalysisViewProperty.getSymbolSeriesProperty().getLineSeriesColor());
        symbolLineSeries.getAppearance().setOutlineWidth(technicalAnalysisViewProperty.getSymbolSeriesProperty().getLineSeriesWidth());
        symbolLineSeries.getAppearance().setOutlineStyle(Appearance.OutlineStyle.SOLID);
        symbolLineSeries.getAppearance().setPrimaryFillColor(Color.TRANSPARENT);
        symbolLineSeries.getAppearance().setSecondaryFillColor(Color.TRANSPARENT);
        symbolLineSeries.setYAxisSide(Axis.Side.LEFT);

        symbolLineSeries.getPointAppearance().setOutlineColor(technicalAnalysisViewProperty.getSymbolSeriesProperty().getLineSeriesColor());
        // The point outline is twice the line width, so a width of 2 gives 4, but the points stay
        // hidden while setPointsVisible is false.
        symbolLineSeries.getPointAppearance().setOutlineWidth(technicalAnalysisViewProperty.getSymbolSeriesProperty().getLineSeriesWidth() * 2);
    }

    /**
     * Installs label providers for six axes and for the crosshair. Each provider reads the
     * helper's fields when it is called, so the labels follow later changes to the series and the
     * symbol.
     */
    private void createLabels() {
        /** Labels */
        mainArea.getLeftAxis().setLabelFormatProvider(new Axis.ILabelFormatProvider() {
            @Override
            public String getAxisLabel(Axis axis, double value) {
                // Price labels on the main left and right axes are built by FNumber with the
                // symbol's digit count.
                FNumber number = FNumber.create(value);
                number.dC(symbol.getDigitCount());
                return number.toString();
            }
        });

        mainArea.getBottomAxis().setLabelFormatProvider(new Axis.ILabelFormatProvider() {
            @Override
            public String getAxisLabel(Axis axis, double value) {
                // Labels come from the point IDs that update sets to the formatted date. The first
                // series in the area that is a StockSeries and has a point with an ID at this
                // value supplies the text.
                Area parentArea = axis.getParent();
                /** StockSeries'in point ID'sini label olarak kullanıyoruz. */
                for (int j = 0; j < parentArea.getSeries().size(); j++) {
                    SeriesBase series = parentArea.getSeries().get(j);
                    // Each series maps the axis value to its own array index; an index outside 0
                    // to pointCount - 1 is skipped.
                    int index = series.convertToArrayIndex(value);
                    if (index >= 0 && index < series.getPointCount()) {
                        AbstractPoint<?> point = series.getPointAt(index);
                        Object pointID = point.getID();

                        if (pointID != null && series instanceof StockSeries) {
                            return pointID.toString();
                        }
                    }
                }
                // No stock point matched, so no label text is returned for this value.
                return null;
            }
        });

        mainArea.getRightAxis().setLabelFormatProvider(new Axis.ILabelFormatProvider() {
            @Override
            public String getAxisLabel(Axis axis, double value) {
                FNumber number = FNumber.create(value);
                number.dC(symbol.getDigitCount());
                return number.toString();
            }
        });

        // While the volume bars are visible the lower left axis shows whole millions. 2,500,000
        // gives 2M and 750,000 gives 0M, because the int cast truncates the quotient. Otherwise
        // the value is formatted like a price.
        lowerArea.getLeftAxis().setLabelFormatProvider(new Axis.ILabelFormatProvider() {
            @Override
            public String getAxisLabel(Axis axis, double value) {
                String label;
                if (symbolVolumeBarSeries.isVisible()) {
                    label = (int) (value / 1000000) + "M";
                } else {
                    FNumber number = FNumber.create(value);
                    number.dC(symbol.getDigitCount());
                    label = number.toString();
                }
                return label;
            }
        });

        // Returns null for every value, unlike the main bottom axis, which returns the point's
        // date ID.
        lowerArea.getBottomAxis().setLabelFormatProvider(new Axis.ILabelFormatProvider() {
            @Override
            public String getAxisLabel(Axis axis, double value) {
                return null;
            }
        });

        // Lower right axis labels use the main symbol's digit count like the price axes.
        lowerArea.getRightAxis().setLabelFormatProvider(new Axis.ILabelFormatProvider() {
            @Override
            public String getAxisLabel(Axis axis, double value) {
                FNumber number = FNumber.create(value);
                number.dC(symbol.getDigitCount());
                return number.toString();
            }
        });

        // Runs on each crosshair move. It maps x to a stock point index and fills crosshairData
        // with that bar's date, OHLC, volume and the values of visible indicators and extra
        // symbols. It then notifies the callback and returns the bar's date formatted for the
        // current period. It returns null when there are no series yet, when x is outside the
        // stock points, or when any step throws.
        stockChartView.getCrosshair().setLabelFormatProvider(new Crosshair.ILabelFormatProvider() {

            @Override
            public String getLabel(Crosshair crosshair, Plot plot, double xValue, double yValue) {
                FLog.e(TAG, "xValue: " + xValue + " - " + yValue);

                try {
                    // Before the first update mainArea has no series, so nothing is reported.
                    if (mainArea != null && mainArea.getSeries().size() > 0) {
                        int activeIndex = symbolStockSeries.convertToArrayIndex(xValue);

                        // Bounds are checked only against the stock series. The volume series is
                        // read at its own index, and update gives it one point per row as well.
                        if (activeIndex >= 0 && activeIndex < symbolStockSeries.getPoints().size()) {
                            StockPoint stockPoint = symbolStockSeries.getPointAt(symbolStockSeries.convertToArrayIndex(xValue));
                            BarPoint volumeBarSeriePoint = symbolVolumeBarSeries.getPointAt(symbolVolumeBarSeries.convertToArrayIndex(xValue));

                            // Points store Unix time, set by update through
                            // DateUtilities.toUnixTime, and it is converted back here.
                            crosshairData.setDateTime(DateUtilities.fromUnixTime(stockPoint.getDate()));
                            crosshairData.setClose(stockPoint.getClose());
                            crosshairData.setHigh(stockPoint.getHigh());
                            crosshairData.setLow(stockPoint.getLow());
                            crosshairData.setOpen(stockPoint.getOpen());

                            // Volume points are added as (0, volume), so index 1 holds the volume;
                            // it is 0 when the permission hides volume.
                            crosshairData.setVolume(volumeBarSeriePoint.getValueAt(1));

                            // The shared lists are cleared first; otherwise entries from the
                            // previous move would remain.
                            crosshairData.getCrosshairUpperAreaIndicatorDataList().clear();
                            crosshairData.getCrosshairLowerAreaIndicatorDataList().clear();
                            crosshairData.getCrosshairExtraSymbolDataList().clear();

                            // Indicators go to the upper or lower list by their part, and extra
                            // symbols go to their own list.
                            addElementDataToCrosshair(indicatorViewDataListMap, xValue);
                            addElementDataToCrosshair(extraSymbolViewDataListMap, xValue);

                            FLog.i(TAG, "crosshairData: " + crosshairData);

                            // The callback fires before the label is returned, and it gets the
                            // same reused instance on each move.
                            technicalAnalysisCallback.onCrosshairValueChanged(crosshairData);

                            return DateUtilities.format(DateUtilities.fromUnixTime(stockPoint.getDate()), technicalAnalysisViewProperty.getDateFormatProperty().getDateFormatWithPeriodForLabel(technicalAnalysisProperties.getPeriodType()));
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the lookups or from the callback is logged, and the label
                    // becomes null.
                    FLog.exception(TAG, "", e);
                }
                return null;
            }
        });
    }

    /**
     * For each visible element it builds one CrosshairElementData whose entries are the element's
     * lines at xValue, each with color, name, value and digit count. It then adds that data to the
     * list for the element's kind and part. Hidden elements are skipped, and each line series maps
     * xValue to its own index.
     */
    private void addElementDataToCrosshair(ListMap<String, ElementViewData> elementViewDataListMap, double xValue) {
        for (int i = 0; i < elementViewDataListMap.size(); i++) {
            ElementViewData indicatorViewData = elementViewDataListMap.valueAt(i);

            if (indicatorViewData.isVisible()) {
                FLog.e(TAG, "indicatorViewData: isVisible: " + indicatorViewData);

                CrosshairElementData crosshairElementData = new CrosshairElementData();
                crosshairElementData.setName(indicatorViewData.getName());

                List<CrosshairElementPointData> crosshairElementPointDataList = new ArrayList<>();

                for (int j = 0; j < indicatorViewData.getLineDataListMap().size(); j++) {
                    LineData lineData = indicatorViewData.getLineDataListMap().valueAt(j);

                    CrosshairElementPointData crosshairElementPointData = new CrosshairElementPointData();
                    crosshairElementPointData.setColor(lineData.getColor());
                    crosshairElementPointData.setName(lineData.getLineName());
                    // Value index 0 is the single value that update adds to each indicator or
                    // extra-symbol point.
                    crosshairElementPointData.setValue(lineData.getLinearSeries().getPointAt(lineData.getLinearSeries().convertToArrayIndex(xValue)).getValueAt(0));
                    crosshairElementPointDataList.add(crosshairElementPointData);

                    // Indicator values use the main symbol's digit count, and extra symbols use
                    // their own symbol's.
                    if (indicatorViewData instanceof IndicatorViewData) {
                        crosshairElementPointData.setDigitCount(symbol.getDigitCount());
                    } else {
                        crosshairElementPointData.setDigitCount(((ExtraSymbolViewData) indicatorViewData).getSymbol().getDigitCount());
                    }
                }

                crosshairElementData.setCrosshairElementPointDataList(crosshairElementPointDataList);

                // An indicator whose part is neither UPPER nor LOWER goes into neither list. Any
                // element that is not an IndicatorViewData is treated as an extra symbol.
                if (indicatorViewData instanceof IndicatorViewData) {
                    if (indicatorViewData.getChartViewPart() == ChartViewPart.UPPER) {
                        crosshairData.getCrosshairUpperAreaIndicatorDataList().add(crosshairElementData);
                    } else if (indicatorViewData.getChartViewPart() == ChartViewPart.LOWER) {
                        crosshairData.getCrosshairLowerAreaIndicatorDataList().add(crosshairElementData);
                    }
                } else {
                    crosshairData.getCrosshairExtraSymbolDataList().add(crosshairElementData);
                }
            }
        }
    }

    /**
     * Rebuilds the chart for a new data list. In order, it: detaches all series and clears their
     * points; hides the crosshair and puts the bottom range in auto mode with zoom and pan off;
     * reports the date span; resets the price axes to auto; clears element points and old virtual
     * axes; adds one point per row; attaches the symbol series and visible elements; redraws and
     * turns zoom and pan back on. initChart must have run.
     */
    public void update(List<SymbolGraphData> symbolGraphDataList) {
        FLog.e(TAG, "update");

        /** clear old data */
        mainArea.getSeries().clear();
        // Both areas drop every series here; the same series objects are added back after filling.
        lowerArea.getSeries().clear();

        symbolLineSeries.getPoints().clear();
        symbolStockSeries.getPoints().clear();
        symbolVolumeBarSeries.getPoints().clear();

        // The crosshair, zoom and pan stay off while the data are replaced, and are switched back
        // on at the end of this method.
        stockChartView.getCrosshair().setVisible(false);
        stockChartView.getGlobalAxisRange(Axis.Side.BOTTOM).resetAutoValues();
        stockChartView.getGlobalAxisRange(Axis.Side.BOTTOM).setAuto(true);
        stockChartView.getGlobalAxisRange(Axis.Side.BOTTOM).setZoomable(false);
        stockChartView.getGlobalAxisRange(Axis.Side.BOTTOM).setMovable(false);


        // An empty list skips the date callback but still clears the chart. The first row's date
        // is reported as the minimum and the last row's as the maximum.
        if (symbolGraphDataList.size() > 0) {
            FDate minDate = symbolGraphDataList.get(0).getDate();
            FDate maxDate = symbolGraphDataList.get(symbolGraphDataList.size() - 1).getDate();
            technicalAnalysisCallback.onDatesChanged(minDate, maxDate);
        }


        // The price y axis is found through the stock series' side and virtual id, so both it and
        // the x axis return to automatic ranges for the new data.
        Axis yAxis = mainArea.getAxis(symbolStockSeries.getYAxisSide(), symbolStockSeries.getYAxisVirtualId());
        Axis xAxis = mainArea.getAxis(symbolStockSeries.getXAxisSide());
        yAxis.getAxisRange().setAuto(true);
        xAxis.getAxisRange().setAuto(true);

        // Points are cleared but the view data stay registered, so each one keeps its visibility
        // and its line series.
        for (int i = 0; i < indicatorViewDataListMap.size(); i++) {
            indicatorViewDataListMap.valueAt(i).clearPoints();
        }

        for (int i = 0; i < extraSymbolViewDataListMap.size(); i++) {
            extraSymbolViewDataListMap.valueAt(i).clearPoints();
        }

        // Removes the virtual axes recorded for extra symbols; addElementViewDataToChart adds new
        // ones below.
        for (int i = 0; i < addedVirtualAxisIds.size(); i++) {
            mainArea.removeVirtualAxis(addedVirtualAxisIds.get(i));
        }


        for (int i = 0; i < symbolGraphDataList.size(); i++) {
            SymbolGraphData symbolGraphData = symbolGraphDataList.get(i);
            // The date string formatted for the current period becomes the ID of the stock, line
            // and volume points; the main bottom axis shows this text.
            String sDate = DateUtilities.format(symbolGraphData.getDate(), technicalAnalysisViewProperty.getDateFormatProperty().getDateFormatForPeriod(technicalAnalysisProperties.getPeriodType()));

            // Each row adds exactly one point to each of the three symbol series, which keeps
            // their indices aligned for the crosshair.
            symbolStockSeries.addPoint(symbolGraphData.getOpen(),
                    symbolGraphData.getHigh(),
                    symbolGraphData.getLow(),
                    symbolGraphData.getClose()).setID(sDate).setDate(DateUtilities.toUnixTime(symbolGraphData.getDate()));

            symbolLineSeries.addPoint(symbolGraphData.getOpen().doubleValue(),
                    symbolGraphData.getHigh().doubleValue(),
                    symbolGraphData.getLow().doubleValue(),
                    symbolGraphData.getClose().doubleValue()).setID(sDate).setDate(DateUtilities.toUnixTime(symbolGraphData.getDate()));

            // Without the volume permission a zero volume point is still added, so the bar series
            // keeps one point per row.
            if (modulePermission.isShowVolume()) {
                symbolVolumeBarSeries.addPoint(0, symbolGraphData.getVolume()).setID(sDate).setDate(DateUtilities.toUnixTime(symbolGraphData.getDate()));
            } else {
                symbolVolumeBarSeries.addPoint(0, 0).setID(sDate).setDate(DateUtilities.toUnixTime(symbolGraphData.getDate()));
            }

            // Each extra symbol's close goes into its first line series at the row's Unix time.
            for (int j = 0; j < symbolGraphData.getExtraSymbolDataList().size(); j++) {
                ExtraSymbolData extraSymbolData = symbolGraphData.getExtraSymbolDataList().valueAt(j);
                ExtraSymbolViewData extraSymbolViewData = (ExtraSymbolViewData) extraSymbolViewDataListMap.get(extraSymbolData.getSymbol().getMobileCode());

                // A zero close still adds a point, but an invisible one, so the line keeps one
                // point per row. Closes of 10, 0 and 12 give three points with the middle one set
                // invisible.
                if (extraSymbolData.getClose().doubleValue() != 0)
                    extraSymbolViewData.getFirstLinearSeries().addPoint(extraSymbolData.getClose().doubleValue()).setDate(DateUtilities.toUnixTime(symbolGraphData.getDate()));
                else
                    extraSymbolViewData.getFirstLinearSeries().addPoint(extraSymbolData.getClose().doubleValue()).setVisible(false).setDate(DateUtilities.toUnixTime(symbolGraphData.getDate()));
            }

            // Indicator data are matched by query, and each value entry goes to the line series
            // with that line name.
            for (int j = 0; j < symbolGraphData.getIndicatorDataList().size(); j++) {
                IndicatorData indicatorData = symbolGraphData.getIndicatorDataList().valueAt(j);
                IndicatorViewData indicatorViewData = (IndicatorViewData) indicatorViewDataListMap.get(indicatorData.getIndicator().getQuery());

                for (Map.Entry<String, Double> entry : indicatorData.getValues().entrySet()) {
                    String lineName = entry.getKey();
                    double value = entry.getValue();

                    LinearSeries linearSeries = indicatorViewData.getLinearSeries(lineName);

                    // A line name with no series in the view data is skipped, so that value is not
                    // stored.
                    if (linearSeries != null) {
                        // Zero values are kept as invisible points, as for extra symbols.
                        if (entry.getValue() != 0D)
                            linearSeries.addPoint(value).setDate(DateUtilities.toUnixTime(symbolGraphData.getDate()));
                        else
                            linearSeries.addPoint(entry.getValue().doubleValue()).setVisible(false).setDate(DateUtilities.toUnixTime(symbolGraphData.getDate()));
                    }
                }
            }
        }

        /** Add series */
        mainArea.getSeries().add(symbolStockSeries);
        // Both price series are attached on every update, and the current type then decides which
        // one is visible; the volume bars always start in the lower area.
        mainArea.getSeries().add(symbolLineSeries);
        lowerArea.getSeries().add(symbolVolumeBarSeries);

        // Uses the same mapping as changeSymbolSeriesType, so a reload keeps the view the user
        // chose.
        if (currentSymbolSeriesType == SymbolSeriesType.CANDLE) {
            symbolStockSeries.setVisible(true);
            symbolStockSeries.setViewType(StockSeries.ViewType.CANDLESTICK);
            symbolLineSeries.setVisible(false);
        } else if (currentSymbolSeriesType == SymbolSeriesType.BAR) {
            symbolStockSeries.setVisible(true);
            symbolStockSeries.setViewType(StockSeries.ViewType.BAR);
            symbolLineSeries.setVisible(false);
        } else if (currentSymbolSeriesType == SymbolSeriesType.LINE) {
            symbolStockSeries.setVisible(false);
            symbolLineSeries.setVisible(true);
        }

        // Extra symbols are attached before indicators, so their visible lines come earlier in
        // mainArea's series list.
        addElementViewDataToChart(extraSymbolViewDataListMap);
        addElementViewDataToChart(indicatorViewDataListMap);

        // Redraws after all series are in place, then the crosshair and gestures are turned back
        // on.
        stockChartView.invalidate();

        stockChartView.getCrosshair().setVisible(true);
        stockChartView.getGlobalAxisRange(Axis.Side.BOTTOM).setZoomable(true);
        stockChartView.getGlobalAxisRange(Axis.Side.BOTTOM).setMovable(true);

    }

    /**
     * Attaches each line series of every visible element to mainArea for UPPER or to lowerArea for
     * LOWER; hidden elements and other parts are skipped. The last visible indicator attached in
     * each area becomes that area's current active indicator, and the next/previous methods start
     * from it.
     */
    private void addElementViewDataToChart(ListMap<String, ElementViewData> elementViewDataListMap) {
        for (int i = 0; i < elementViewDataListMap.size(); i++) {
            ElementViewData elementViewData = elementViewDataListMap.valueAt(i);
            ChartViewPart chartViewPart = elementViewData.getChartViewPart();
            ListMap<String, LineData> lineDataListMap = elementViewData.getLineDataListMap();

            for (int j = 0; j < lineDataListMap.size(); j++) {
                // The part and visibility check runs for each line, so all lines of an element
                // take the same branch.
                if (chartViewPart == ChartViewPart.UPPER && elementViewData.isVisible()) {
                    mainArea.getSeries().add(lineDataListMap.valueAt(j).getLinearSeries());

                    if (elementViewData instanceof IndicatorViewData) {
                        currentActiveIndicatorUpper = (IndicatorViewData) elementViewData;
                    }

                    // An extra symbol gets a new left virtual axis for each of its lines, so it is
                    // plotted against its own axis instead of the main price axis. The id is
                    // stored on the series, on the view data and in addedVirtualAxisIds, so the
                    // next update can remove it.
                    if (elementViewData instanceof ExtraSymbolViewData) {
                        int virtualAxisId = mainArea.addVirtualAxis(Axis.Side.LEFT);
                        elementViewData.getFirstLinearSeries().setYAxisVirtualId(virtualAxisId);
                        ((ExtraSymbolViewData) elementViewData).setVirtualAxisId(virtualAxisId);
                        addedVirtualAxisIds.add(virtualAxisId);
                    }
                } else if (chartViewPart == ChartViewPart.LOWER && elementViewData.isVisible()) {
                    // Lower lines are added next to the volume bars already in lowerArea; the
                    // visibility of the volume series is not changed here.
                    lowerArea.getSeries().add(lineDataListMap.valueAt(j).getLinearSeries());

                    if (elementViewData instanceof IndicatorViewData) {
                        currentActiveIndicatorLower = (IndicatorViewData) elementViewData;
                    }
                }
            }
        }

    }

    /**
     * These setters only toggle visibility. No series is attached or detached and the chart is not
     * invalidated here.
     */
    public void setStockSeriesVisible(boolean visible) {
        symbolStockSeries.setVisible(visible);
    }

    public void setVolumeBarSeriesVisible(boolean visible) {
        symbolVolumeBarSeries.setVisible(visible);
    }

    public void setSymbolLineSeriesVisible(boolean visible) {
        symbolLineSeries.setVisible(visible);
    }


    /**
     * Advances the visible indicator of one area. The upper cycle wraps from the last key back to
     * the first. The lower cycle includes a volume-only step: with lower indicators A and B, calls
     * go volume, A, B, volume, because a null current starts at the first value and a null next
     * key switches back to volume.
     */
    public void setNextVisible(ChartViewPart chartViewPart) {

        // Logging only; it lists the lower map before the switch.
        for (int i = 0; i < lowerIndicatorViewDataListMap.size(); i++) {
            FLog.v(TAG, "lowerIndicatorViewData: " + i + ": " + lowerIndicatorViewDataListMap.valueAt(i));
        }

        if (chartViewPart == ChartViewPart.UPPER) {
            // The upper step starts from the query of the current upper indicator, so an upper
            // indicator must already be active.
            String key = upperIndicatorViewDataListMap.nextKey(currentActiveIndicatorUpper.getIndicator().getQuery());

            if (key == null)
                key = upperIndicatorViewDataListMap.firstKey();

            setVisibleUpperIndicator(upperIndicatorViewDataListMap.get(key));

        } else {
            // A null current lower indicator means volume is showing, so the cycle enters the list
            // at its first value.
            if (currentActiveIndicatorLower == null) {
                setVisibleLowerIndicator(lowerIndicatorViewDataListMap.firstValue());
            } else {
                String key = lowerIndicatorViewDataListMap.nextKey(currentActiveIndicatorLower.getIndicator().getQuery());

                if (key == null)
                    setVisibleLowerIndicator(null);
                else
                    setVisibleLowerIndicator(lowerIndicatorViewDataListMap.get(key));
            }

        }

    }


    /**
     * Mirror of setNextVisible. The upper cycle wraps from the first key to the last, and with
     * lower indicators A and B the lower cycle runs volume, B, A, volume.
     */
    public void setPreviousVisible(ChartViewPart chartViewPart) {

        if (chartViewPart == ChartViewPart.UPPER) {
            String key = upperIndicatorViewDataListMap.previousKey(currentActiveIndicatorUpper.getIndicator().getQuery());

            if (key == null)
                key = upperIndicatorViewDataListMap.lastKey();

            setVisibleUpperIndicator(upperIndicatorViewDataListMap.get(key));

        } else {
            if (currentActiveIndicatorLower == null) {
                setVisibleLowerIndicator(lowerIndicatorViewDataListMap.lastValue());
            } else {
                String key = lowerIndicatorViewDataListMap.previousKey(currentActiveIndicatorLower.getIndicator().getQuery());

                if (key == null)
                    setVisibleLowerIndicator(null);
                else
                    setVisibleLowerIndicator(lowerIndicatorViewDataListMap.get(key));
            }

        }
    }


    /**
     * Makes newIndicator the only visible upper indicator: every upper indicator is hidden and its
     * lines removed from mainArea, then the new one's lines are added. Price series and
     * extra-symbol lines in mainArea are left alone. The callback runs before
     * currentActiveIndicatorUpper is reassigned, so during the callback the getter still returns
     * the previous indicator.
     */
    private void setVisibleUpperIndicator(IndicatorViewData newIndicator) {
        /** Diğer bütün indicator'ların visible değerini false yapıyoruz. */
        for (int i = 0; i < upperIndicatorViewDataListMap.size(); i++) {
            upperIndicatorViewDataListMap.valueAt(i).setIsVisible(false);
        }

        /** Eski bütün indicator'ın line serilerini mainArea'dan kaldırıyoruz. */
        for (int i = 0; i < upperIndicatorViewDataListMap.size(); i++) {
            for (int j = 0; j < upperIndicatorViewDataListMap.valueAt(i).getLineDataListMap().size(); j++) {
                mainArea.getSeries().remove(upperIndicatorViewDataListMap.valueAt(i).getLineDataListMap().valueAt(j).getLinearSeries());
            }
        }

        /** Yeni indicator'ın visible değerini true yapıyoruz. */
        newIndicator.setIsVisible(true);

        /** Yeni indicator'in line serilerini mainArea'ya ekliyoruz. */
        for (int i = 0; i < newIndicator.getLineDataListMap().size(); i++) {
            mainArea.getSeries().add(newIndicator.getLineDataListMap().valueAt(i).getLinearSeries());
        }

        stockChartView.invalidate();
        technicalAnalysisCallback.onUpperIndicatorChanged(newIndicator);
        currentActiveIndicatorUpper = newIndicator;
    }

    /**
     * A null argument means show volume: the lower area is emptied, and only the volume bars are
     * added back and made visible. Otherwise the volume bars are hidden, the area is emptied and
     * only the new indicator's lines are added. The callback gets the new value, possibly null,
     * before the field is updated.
     */
    private void setVisibleLowerIndicator(IndicatorViewData newIndicator) {
        /** Diğer bütün indicator'ların visible değerini false yapıyoruz. */
        for (int i = 0; i < lowerIndicatorViewDataListMap.size(); i++) {
            lowerIndicatorViewDataListMap.valueAt(i).setIsVisible(false);
        }

        if (newIndicator == null) {
            lowerArea.getSeries().clear();
            lowerArea.getSeries().add(symbolVolumeBarSeries);
            symbolVolumeBarSeries.setVisible(true);
        } else {
            /** Yeni indicator'ın visible değerini true yapıyoruz. */
            newIndicator.setIsVisible(true);
            // The volume bars are hidden as well as detached; the lower left-axis provider checks
            // this flag to choose between millions and price formatting.
            symbolVolumeBarSeries.setVisible(false);

            lowerArea.getSeries().clear();

            /** Yeni indicator'in line serilerini lowerArea'ya ekliyoruz. */
            for (int i = 0; i < newIndicator.getLineDataListMap().size(); i++) {
                lowerArea.getSeries().add(newIndicator.getLineDataListMap().valueAt(i).getLinearSeries());
            }

        }

        stockChartView.invalidate();
        technicalAnalysisCallback.onLowerIndicatorChanged(newIndicator);
        currentActiveIndicatorLower = newIndicator;
    }


    /**
     * Null until an upper indicator is attached by update or chosen by the cycling methods.
     */
    public IndicatorViewData getCurrentActiveIndicatorUpper() {
        return currentActiveIndicatorUpper;
    }

    /**
     * Null before any lower indicator is attached and after switching back to volume.
     */
    public IndicatorViewData getCurrentActiveIndicatorLower() {
        return currentActiveIndicatorLower;
    }

    public TechnicalAnalysisViewProperty getTechnicalAnalysisViewProperty() {
        return technicalAnalysisViewProperty;
    }


    /**
     * Each trend tool is created with its vertical axis on the left and all colors from the color
     * resource, then handed to the chart for the user to place on mainArea.
     */
    public void addTrendSimpleGuideSticker(int colorId){
        AbstractSticker<SimpleGuideSticker> sticker = new SimpleGuideSticker(context);

        sticker.setVerticalAxis(Axis.Side.LEFT);
        sticker.getAppearance().setAllColors(context.getResources().getColor(colorId));
        trendGlueSticker(sticker);
    }

    /**
     * Uses FibonacciSticker with its default type, while the arc and fan variants below set ARCS
     * and FANS.
     */
    public void addTrendFibonacciRetracementSticker(int colorId){
        AbstractSticker<FibonacciSticker> sticker = new FibonacciSticker(context);

        sticker.setVerticalAxis(Axis.Side.LEFT);
        sticker.getAppearance().setAllColors(context.getResources().getColor(colorId));
        trendGlueSticker(sticker);
    }
    /**
     * Same setup as the retracement tool, with the type set to ARCS.
     */
    public void addTrendFibonacciArcSticker(int colorId){
        FibonacciSticker sticker = new FibonacciSticker(context);

        sticker.setType(FibonacciSticker.Type.ARCS);
        sticker.setVerticalAxis(Axis.Side.LEFT);
        sticker.getAppearance().setAllColors(context.getResources().getColor(colorId));
        trendGlueSticker(sticker);
    }

    /**
     * Same setup as the retracement tool, with the type set to FANS.
     */
    public void addTrendFibonacciFansSticker(int colorId){
        FibonacciSticker sticker = new FibonacciSticker(context);

        sticker.setType(FibonacciSticker.Type.FANS);
        sticker.setVerticalAxis(Axis.Side.LEFT);
        sticker.getAppearance().setAllColors(context.getResources().getColor(colorId));
        trendGlueSticker(sticker);
    }

    /**
     * Speed lines follow the same steps as the other trend tools.
     */
    public void addTrendSpeedLineSticker(int colorId){
        AbstractSticker<SpeedLinesSticker> sticker = new SpeedLinesSticker(context);

        sticker.setVerticalAxis(Axis.Side.LEFT);
        sticker.getAppearance().setAllColors(context.getResources().getColor(colorId));
        trendGlueSticker(sticker);
    }

    /**
     * Draws a parallel of the most recently added visible SimpleGuideSticker in mainArea. The
     * sticker list is scanned from its end, so if guides G1 and G2 are both visible, G2 is used.
     * If none is found, a short toast is shown and nothing changes.
     */
    public void addTrendParallelSimpleGuideSticker(){
        SimpleGuideSticker simpleGuideSticker = null;
        for (int i = mainArea.getStickers().size(); i>0; i--){
            if (mainArea.getStickers().get(i-1) instanceof SimpleGuideSticker && mainArea.getStickers().get(i-1).getIsVisible()){
                simpleGuideSticker = (SimpleGuideSticker)mainArea.getStickers().get(i-1);
                break;
            }
        }

        if (simpleGuideSticker==null){
            Toast.makeText(context , "Herhangi bir trend eklemediniz" , Toast.LENGTH_SHORT).show();
            return;
        }

        simpleGuideSticker.getParallel(mainArea,simpleGuideSticker , 50.0f, true);
        // Redraws so the parallel line appears at once.
        stockChartView.invalidate();

    }


    /**
     * Shared by the add methods: the chart view takes the sticker for the user to place on
     * mainArea, and the chart is redrawn.
     */
    private void trendGlueSticker(AbstractSticker sticker) {
        stockChartView.letTheUserGlueSticker(mainArea, sticker);
        stockChartView.invalidate();
    }

    /**
     * Rotates LINE, CANDLE, BAR and back to LINE. It switches which price series is visible and
     * sets the stock series' view type, then notifies the callback and redraws; update reapplies
     * the type on the next reload.
     */
    public void changeSymbolSeriesType() {
        if (currentSymbolSeriesType == SymbolSeriesType.LINE) {
            symbolStockSeries.setVisible(true);
            symbolStockSeries.setViewType(StockSeries.ViewType.CANDLESTICK);
            symbolLineSeries.setVisible(false);
            currentSymbolSeriesType = SymbolSeriesType.CANDLE;

        } else if (currentSymbolSeriesType == SymbolSeriesType.CANDLE) {
            symbolStockSeries.setVisible(true);
            symbolStockSeries.setViewType(StockSeries.ViewType.BAR);
            symbolLineSeries.setVisible(false);
            currentSymbolSeriesType = SymbolSeriesType.BAR;

        } else if (currentSymbolSeriesType == SymbolSeriesType.BAR) {
            symbolStockSeries.setVisible(false);
            symbolLineSeries.setVisible(true);
            currentSymbolSeriesType = SymbolSeriesType.LINE;
        }

        technicalAnalysisCallback.onSymbolSeriesTypeChanged(currentSymbolSeriesType);
        stockChartView.invalidate();
    }
}
