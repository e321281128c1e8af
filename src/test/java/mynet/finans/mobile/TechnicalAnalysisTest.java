/*
 * Checks the technical analysis chart in three ways. The first two tests open the real activity
 * from THYAO's detail screen and judge the chart by counting colours in window screenshots cropped
 * to the chart, together with the read-out texts a tap leaves; one of them first turns off the
 * permission's trend, volume, date and add-symbol options in the backend data. Another test builds
 * a bare StockChartView from hand-made series to check axis ranges, zoom, move and the mapping
 * between values and pixels. The last two build a TechnicalAnalysisViewHelper in mapped(), feed it
 * three bars of JSON and read back the series it made and the crosshair data its callback records.
 */
package mynet.finans.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.chart.model.Indicator;
import com.mirovel.android.core.modulesportal.chart.model.IndicatorFactory;
import com.mirovel.android.core.modulesportal.chart.model.PeriodType;
import com.mirovel.android.core.modulesportal.chart.model.SymbolGraphDataList;
import com.mirovel.android.core.modulesportal.chart.model.TechnicalAnalysisProperties;
import com.mirovel.android.core.utilities.collections.ListMap;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.view.stockchart.StockChartView;
import com.mirovel.android.core.view.stockchart.core.Area;
import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.core.AxisRange;
import com.mirovel.android.core.view.stockchart.series.LinearSeries;
import com.mirovel.android.core.view.stockchart.series.StockSeries;
import com.mirovel.android.mynet.view.technicalanalysis.TechnicalAnalysisActivity;
import com.mirovel.android.mynet.view.technicalanalysis.TechnicalAnalysisViewCallback;
import com.mirovel.android.mynet.view.technicalanalysis.TechnicalAnalysisViewHelper;
import com.mirovel.android.mynet.view.technicalanalysis.model.AreaViewProperty;
import com.mirovel.android.mynet.view.technicalanalysis.model.ChartViewPart;
import com.mirovel.android.mynet.view.technicalanalysis.model.CrosshairData;
import com.mirovel.android.mynet.view.technicalanalysis.model.CrosshairElementData;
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

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.JsonArray;
import backend.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TechnicalAnalysisTest {

    /**
     * Candle colours are held here as fixed RGB values and counted only by exact match in the
     * screenshots.
     */
    private static final int CANDLE_UP = Color.rgb(0x2e, 0xa0, 0x43);
    private static final int CANDLE_DOWN = Color.rgb(0xe5, 0x39, 0x35);

    /**
     * Each test is a new process: the static state an earlier test's application left in this JVM
     * is dropped.
     */
    @After
    public void resetBackend() throws Exception {
        TestApp.backend().reset();
    }

    @Test
    public void technicalAnalysisDrawsTheSymbolWithIndicatorsComparedSymbolsCrosshairTrendsAndDateRange() throws Exception {
        Activity activity = openFromSymbolDetail();
        StockChartView chart = activity.findViewById(R.id.activityTechnicalAnalysis_stockChartView);
        // The close line is drawn in the positive colour and the volume bars in the negative one;
        // both come from the app's resources.
        int line = color(R.color.ta_value_positive);
        int volume = color(R.color.ta_value_negative);

        // Line first: the close line and the volume bars, no candles.
        Bitmap shot = shot(chart, "technical-analysis-line.png");
        // The thresholds are pixel counts: more than 150 pixels near the line colour, exactly none
        // in either candle colour, and more than 50 in the volume colour.
        assertTrue(near(shot, line) > 150);
        assertEquals(0, exact(shot, CANDLE_UP) + exact(shot, CANDLE_DOWN));
        assertTrue(exact(shot, volume) > 50);

        // The series type button switches the line chart to candles.
        press(activity, R.id.activityTechnicalAnalysis_imageButton_symbolSeriesType);
        shot = shot(chart, "technical-analysis-candle.png");
        assertTrue(exact(shot, CANDLE_UP) > 30 && exact(shot, CANDLE_DOWN) > 30);
        // Once candles replace the line, fewer than 10 pixels stay near the line colour.
        assertTrue(near(shot, line) < 10);

        // A touch at the right edge is the last bar: its date and prices, EMA and volume.
        JsonArray thyao = history("THYAO");
        JsonArray last = thyao.arr(thyao.size() - 1);
        // The x of width - 1 is the chart's rightmost pixel; a third of the height falls in the
        // upper area.
        tap(chart, chart.getWidth() - 1, chart.getHeight() / 3f);
        assertTrue(TestApp.texts().contains("Tarih: " + ddMMyyyy(last.get(0))));
        // number(...) formats with the app's own FNumber, so the text matches the read-out's
        // decimals and separators.
        assertTrue(TestApp.texts().contains("Kapanış: " + number(last.num(4), 2)));
        assertTrue(TestApp.texts().contains("Hacim: " + number(last.num(5), 2)));
        assertTrue(TestApp.texts().stream().anyMatch(t -> t.startsWith("EMA: ")));

        // The next lower indicator takes the volume's place.
        int rsi = color(R.color.indicator_rsi);
        // Before the switch, RSI's colour hardly appears (fewer than 10 pixels), so the count
        // after the switch shows RSI taking the lower area.
        assertTrue(near(shot(chart, null), rsi) < 10);
        press(activity, R.id.activityTechnicalAnalysis_imageButton_indicatorNext);
        assertTrue(TestApp.texts().contains("RSI (14)"));
        shot = shot(chart, "technical-analysis-rsi.png");
        assertTrue(near(shot, rsi) > 50);
        // No pixel at all is left in the volume colour once RSI takes the lower area.
        assertEquals(0, exact(shot, volume));
        assertTrue(TestApp.texts().stream().anyMatch(t -> t.startsWith("RSI: ")));

        // A compared symbol: its line is drawn and its close at the touched bar read out.
        int compared = color(R.color.ta_addSymbol_1);
        // The count is taken before the symbol is added, because other parts of the chart may
        // already come close to that colour; the check below asks for at least 200 more pixels.
        int without = near(shot(chart, null), compared);
        TestApp.clickText(activity.getString(R.string.Sembol_Ekle));
        // The add-symbol search opens as a dialog; Robolectric's latest dialog is searched by
        // exact text through its decor view.
        Dialog search = ShadowDialog.getLatestDialog();
        TestApp.waitFor(() -> find(search.getWindow().getDecorView(), "XU100") != null);
        // click climbs from the matched text view to its first clickable ancestor, which is the
        // row.
        click(find(search.getWindow().getDecorView(), "XU100"));
        search.onBackPressed();
        JsonArray xu100 = history("XU100");
        // The tap is repeated until the read-out shows XU100's last close, since the compared
        // history arrives asynchronously and each tap redraws the crosshair.
        TestApp.waitFor(() -> {
            tap(chart, chart.getWidth() - 1, chart.getHeight() / 3f);
            return TestApp.texts().contains("XU100: " + number(xu100.arr(xu100.size() - 1).num(4), 2));
        });
        Bitmap with = shot(chart, "technical-analysis-compared.png");
        assertTrue(near(with, compared) > without + 200);

        // A trend line is drawn where the finger goes.
        TestApp.clickText("Trend");
        // Item 0 of the alert dialog that "Trend" opens chooses the tool the drag below draws
        // with.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        TestApp.idle();
        // The drag runs from 20% across and 60% down to 80% across and 20% down, through one move
        // event at the midpoint.
        drag(chart, chart.getWidth() * 0.2f, chart.getHeight() * 0.6f, chart.getWidth() * 0.8f, chart.getHeight() * 0.2f);
        // Compared with the picture taken just before, more than 150 pixels have moved closer to
        // red by over 60.
        assertTrue(gained(with, shot(chart, "technical-analysis-trend.png"), color(R.color.red)) > 150);

        // The date range refuses an end before or on the start, and asks for the bars from the chosen day on.
        JsonArray from = thyao.arr(thyao.size() - 20);
        press(activity, R.id.activityTechnicalAnalysis_imageButton_dateSelectOpen);
        pick(activity, R.id.activityTechnicalAnalysis_textView_startDateSelect, from.get(0));
        pick(activity, R.id.activityTechnicalAnalysis_textView_endDateSelect, thyao.arr(thyao.size() - 21).get(0));
        assertEquals("Bitiş tarihi başlangıç tarihinden önce olamaz.", refusal());
        pick(activity, R.id.activityTechnicalAnalysis_textView_endDateSelect, from.get(0));
        assertEquals("Başlangıç ve bitiş tarihi aynı olamaz.", refusal());
        pick(activity, R.id.activityTechnicalAnalysis_textView_endDateSelect, last.get(0));
        TestApp.clickText("Uygula");
        // The screen's left axis is 42 dp wide; just right of it is the first bar.
        float firstBar = 42 * activity.getResources().getDisplayMetrics().density + 1;
        // Repeated until the reloaded range is drawn and its first bar shows the start day's
        // close.
        TestApp.waitFor(() -> {
            tap(chart, firstBar, chart.getHeight() / 3f);
            return TestApp.texts().contains("Kapanış: " + number(from.num(4), 2));
        });
        assertTrue(TestApp.texts().contains("Tarih: " + ddMMyyyy(from.get(0))));
        shot(chart, "technical-analysis-range.png");
    }

    @Test
    public void whatThePermissionWithholdsIsAbsent() throws Exception {
        // The params sit under group 000's technical analysis permission in the backend data; they
        // are set to the string "false" before the activity opens.
        JsonObject params = TestApp.backend().data("groups").obj("groups").obj("000").obj("permissions").obj("technicalAnalysis").obj("params");
        for (String key : new String[]{"drawTrend", "showVolume", "selectDate", "addSymbol"}) {
            params.put(key, "false");
        }
        Activity activity = openFromSymbolDetail();
        StockChartView chart = activity.findViewById(R.id.activityTechnicalAnalysis_stockChartView);

        assertFalse(TestApp.texts().contains("Trend"));
        assertFalse(TestApp.texts().contains(activity.getString(R.string.Sembol_Ekle)));
        // isShown is false when the view or any of its ancestors is not visible.
        assertFalse(activity.findViewById(R.id.activityTechnicalAnalysis_imageButton_dateSelectOpen).isShown());
        // RSI instead of the volume in the lower area, and no volume in the read-out.
        assertTrue(TestApp.texts().contains("RSI (14)"));
        Bitmap shot = shot(chart, "technical-analysis-withheld.png");
        // Without volume, no pixel carries the volume colour, and RSI fills the lower area
        // instead.
        assertEquals(0, exact(shot, color(R.color.ta_value_negative)));
        assertTrue(near(shot, color(R.color.indicator_rsi)) > 50);
        tap(chart, chart.getWidth() - 1, chart.getHeight() / 3f);
        assertTrue(TestApp.texts().stream().anyMatch(t -> t.startsWith("RSI: ")));
        assertFalse(TestApp.texts().stream().anyMatch(t -> t.startsWith("Hacim")));
    }

    @Test
    public void axisRangesFitTheVisiblePointsOfTheWindowAndScaleToThePlot() throws Exception {
        // A StockChartView built outside an activity still needs the application for its context.
        TestApp.createApplication();
        StockChartView chart = new StockChartView(RuntimeEnvironment.getApplication(), null);
        Area area = chart.addArea();
        // Drawn at 240 x 120, a 40 px left axis and a 20 px bottom axis leave a plot from x 40 to
        // 240 and y 0 to 100.
        area.getLeftAxis().setSize(40);
        area.getBottomAxis().setSize(20);
        StockSeries stock = new StockSeries();
        LinearSeries hiddenLine = new LinearSeries();
        for (int i = 0; i < 10; i++) {
            // open, high, low, close: lows 9 + i, highs 12 + i; point 4 is hidden and far off
            if (i == 4) {
                stock.addPoint(10, 500, -100, 11).setVisible(false);
            } else {
                stock.addPoint(10 + i, 12 + i, 9 + i, 11 + i);
            }
            // hiddenLine's values of 1000 would stretch the value axis if hidden series counted.
            hiddenLine.addPoint(1000);
        }
        hiddenLine.setVisible(false);
        area.getSeries().add(stock);
        area.getSeries().add(hiddenLine);
        draw(chart, 240, 120);

        AxisRange x = area.getBottomAxis().getAxisRange();
        AxisRange y = area.getLeftAxis().getAxisRange();
        // Ten bars at indices 0 to 9 get half a bar of room on each side: -0.5 to 9.5.
        assertRange(x, -0.5, 9.5);
        // The lowest low is 9 (bar 0) and the highest high is 12 + 9 = 21 (bar 9); the hidden
        // point's 500 and -100 play no part.
        assertRange(y, 9, 21);
        assertEquals(new RectF(40, 0, 240, 100), area.getPlot().getRect());
        // The value axis runs downwards: 21 maps to the top at 0, 9 to the bottom at 100, and 15,
        // halfway between, to 50.
        assertEquals(0, area.getLeftAxis().getCoordinate(21), 0.001);
        assertEquals(100, area.getLeftAxis().getCoordinate(9), 0.001);
        assertEquals(50, area.getLeftAxis().getCoordinate(15), 0.001);
        assertEquals(40, area.getBottomAxis().getCoordinate(-0.5), 0.001);
        assertEquals(240, area.getBottomAxis().getCoordinate(9.5), 0.001);
        // Pixel 140 is halfway across the 200 px plot: -0.5 + (140 - 40) / 200 * 10 = 4.5.
        assertEquals(4.5, area.getBottomAxis().getValue(140), 0.001);

        // Zooming on the last bar keeps it in place; the value axis refits to the bars in view.
        x.zoom(2, 9.5);
        draw(chart, 240, 120);
        assertRange(x, 4.5, 9.5);
        assertRange(y, 14, 21);
        // Not below the shortest view, and moving stops at either end of the data.
        x.setMaxMinViewLength(Double.NaN, 2);
        x.zoom(10, 9.5);
        assertRange(x, 7.5, 9.5);
        x.move(5);
        assertRange(x, 7.5, 9.5);
        // Moving far left stops at -0.5, giving -0.5 to 1.5; bars 0 and 1 have lows 9 and 10 and
        // highs 12 and 13.
        x.move(-100);
        draw(chart, 240, 120);
        assertRange(x, -0.5, 1.5);
        assertRange(y, 9, 13);
        // The hidden point 4 between points 3 and 5 counts for nothing.
        x.move(3.5);
        draw(chart, 240, 120);
        assertRange(x, 3, 5);
        assertRange(y, 12, 17);
    }

    @Test
    public void barsIndicatorValuesAndComparedClosesMapToTheirBarIndex() throws Exception {
        Mapped m = mapped();
        assertEquals(3, m.sma.getPointCount());
        // A zero (or absent) value keeps its index as a hidden point.
        assertFalse(m.sma.getPointAt(0).isVisible());
        // Bars 1 and 2 take the SMA values the JSON gives them, 11.5 and 12.5, unchanged.
        assertEquals(11.5, m.sma.getPointAt(1).getValueAt(0), 0);
        assertEquals(12.5, m.sma.getPointAt(2).getValueAt(0), 0);
        assertTrue(m.sma.getPointAt(2).isVisible());
        // MACD: the bar without it is hidden on both lines, the histogram (no line) is dropped.
        assertEquals(3, m.macd.getPointCount());
        // Bar 0's MACD value 0.5 and bar 2's signal value 0.3 come through exactly as answered.
        assertEquals(0.5, m.macd.getPointAt(0).getValueAt(0), 0);
        assertFalse(m.macd.getPointAt(1).isVisible());
        assertEquals(0.3, m.signal.getPointAt(2).getValueAt(0), 0);
        // Compared closes join by date: the bar without one is hidden, one on no bar is dropped.
        assertEquals(3, m.xu100.getPointCount());
        // XU100's close on the first day lands on bar 0 and the one on the third day on bar 2; the
        // close on the fourth day matches no bar.
        assertEquals(100, m.xu100.getPointAt(0).getValueAt(0), 0);
        assertFalse(m.xu100.getPointAt(1).isVisible());
        assertEquals(102, m.xu100.getPointAt(2).getValueAt(0), 0);
        // onDatesChanged reports the first and last bars' days.
        assertEquals("15.12.2026", DateUtilities.format(m.dates[0], "DD.MM.YYYY"));
        assertEquals("17.12.2026", DateUtilities.format(m.dates[1], "DD.MM.YYYY"));
    }

    @Test
    public void aTouchReadsOutTheBarNearestToIt() throws Exception {
        Mapped m = mapped();
        // Three bars over a 300 px plot from 40 px: bar i spans 40 + 100 i to 40 + 100 (i + 1).
        float upper = m.chart.getHeight() * 0.35f;
        // Pixel 235 falls in bar 1 (140 to 240), giving close 11, volume 2000 and SMA 11.5; XU100
        // has no close that day and reads 0.
        tap(m.chart, 40 + 195, upper);
        assertEquals(11, m.crosshair[0].getClose(), 0);
        assertEquals(2000, m.crosshair[0].getVolume(), 0);
        assertEquals(11.5, value(m.crosshair[0].getCrosshairUpperAreaIndicatorDataList()), 0);
        assertEquals(0, value(m.crosshair[0].getCrosshairExtraSymbolDataList()), 0);
        // Pixel 245 falls in bar 2 (240 to 340), giving close 12, MACD 0.6 and XU100 102.
        tap(m.chart, 40 + 205, upper);
        assertEquals(12, m.crosshair[0].getClose(), 0);
        assertEquals(0.6, value(m.crosshair[0].getCrosshairLowerAreaIndicatorDataList()), 0);
        assertEquals(102, value(m.crosshair[0].getCrosshairExtraSymbolDataList()), 0);
        // The lower area reads out the same bars.
        tap(m.chart, 40 + 195, m.chart.getHeight() * 0.9f);
        assertEquals(11, m.crosshair[0].getClose(), 0);
        // Zoomed onto the last two bars, the same place is the last bar.
        m.chart.getGlobalAxisRange(Axis.Side.BOTTOM).zoom(1.5, 2.5);
        tap(m.chart, 40 + 195, upper);
        assertEquals(12, m.crosshair[0].getClose(), 0);
    }

    private static double value(List<CrosshairElementData> elements) {
        // Only the first element's first point is read; an empty list fails with
        // IndexOutOfBoundsException.
        return elements.get(0).getCrosshairElementPointDataList().get(0).getValue();
    }

    // --- the app's way in ---

    private static Activity openFromSymbolDetail() throws Exception {
        TestApp.startToMain();
        TestApp.clickText("THYAO");
        // Waits until the detail screen has its technical analysis button, then lets the screen
        // settle before it is clicked.
        TestApp.waitFor(() -> TestApp.current().findViewById(R.id.screenSymbolDetail_imageView_technicalAnalysis) != null);
        TestApp.settle();
        TestApp.current().findViewById(R.id.screenSymbolDetail_imageView_technicalAnalysis).performClick();
        // A filled start date text is what the wait counts as the chart's data having loaded.
        TestApp.waitFor(() -> TestApp.current() instanceof TechnicalAnalysisActivity
                && ((TextView) TestApp.current().findViewById(R.id.activityTechnicalAnalysis_textView_startDateSelect)).length() > 0);
        TestApp.idle();
        return TestApp.current();
    }

    private static JsonArray history(String code) throws Exception {
        return TestApp.backend().data("history").arr(code);
    }

    private static String ddMMyyyy(Object isoDate) {
        // Turns an ISO date into the read-out's form, for example 2026-12-05 into 05.12.2026.
        LocalDate date = LocalDate.parse((String) isoDate);
        return String.format("%02d.%02d.%d", date.getDayOfMonth(), date.getMonthValue(), date.getYear());
    }

    private static String number(double value, int digits) {
        return FNumber.create(value).dC(digits).toString();
    }

    private static int color(int id) {
        // The colour comes back as an ARGB int; the pixel counters compare only its RGB part.
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    // --- touches and pictures ---

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, count as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The read-out is filled while the chart draws the crosshair.
        if (view.isAttachedToWindow()) {
            shot(view, null);
            TestApp.idle();
        } else {
            // A chart that is not attached to a window, such as the one mapped() builds, is drawn
            // off-screen so the crosshair callback still runs.
            draw(view, view.getWidth(), view.getHeight());
        }
    }

    private static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // A single move at the midpoint is enough for the chart to follow the finger.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
        TestApp.idle();
    }

    private static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestApp.idle();
    }

    private static void pick(Activity activity, int id, Object isoDate) {
        press(activity, id);
        // The picker is found by its fragment tag once the date field has opened it.
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("DatePickerDialogStart");
        LocalDate day = LocalDate.parse((String) isoDate);
        // The picker's months are 0-based, hence the minus one.
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        TestApp.idle();
    }

    /** "Uygula" with a range the screen refuses: the message of the dialog it shows, then closed. */
    private static String refusal() {
        TestApp.clickText("Uygula");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is read before the positive button closes the dialog.
        String message = UserTest.message(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        return message;
    }

    private static void click(View view) {
        // Climbs until a clickable ancestor is found; the row, not its text, takes the click.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        TestApp.idle();
    }

    /**
     * Depth-first, in child order; the first view whose whole text equals the given text wins.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The chart's part of a screenshot of the window, also kept in target/ when a name is given.
     */
    private static Bitmap shot(View chart, String name) {
        try {
            // Unnamed shots all go to the same file, each one overwriting the last.
            File file = new File("target", name != null ? name : "technical-analysis-last.png");
            TestApp.screenshot(file);
            byte[] png = Files.readAllBytes(file.toPath());
            Bitmap window = BitmapFactory.decodeByteArray(png, 0, png.length);
            int[] at = new int[2];
            chart.getLocationInWindow(at);
            // The crop uses the chart's position in the window, so the bitmap holds only the
            // chart's pixels.
            Rect r = new Rect(at[0], at[1], at[0] + chart.getWidth(), at[1] + chart.getHeight());
            return Bitmap.createBitmap(window, r.left, r.top, r.width(), r.height());
        } catch (Exception e) {
            // Wrapped in an unchecked exception so the helper can be called from lambdas.
            throw new IllegalStateException(e);
        }
    }

    private static int exact(Bitmap bitmap, int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // The alpha byte is masked off, so only RGB has to match.
                if ((bitmap.getPixel(x, y) & 0xFFFFFF) == (color & 0xFFFFFF)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Pixels within a small distance of the colour: the middle of an anti-aliased line.
     */
    private static int near(Bitmap bitmap, int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // Below 40 in summed channel distance counts as near.
                if (distance(bitmap.getPixel(x, y), color) < 40) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Pixels that came much closer to the colour from one picture to the next.
     */
    private static int gained(Bitmap before, Bitmap after, int color) {
        int count = 0;
        for (int x = 0; x < after.getWidth(); x++) {
            for (int y = 0; y < after.getHeight(); y++) {
                // A pixel counts only when it is more than 60 closer to the colour than it was
                // before.
                if (distance(after.getPixel(x, y), color) + 60 < distance(before.getPixel(x, y), color)) {
                    count++;
                }
            }
        }
        return count;
    }

    private static int distance(int p, int color) {
        // The sum of the absolute differences in red, green and blue, from 0 to 765; alpha is
        // ignored.
        return Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color)) + Math.abs(Color.blue(p) - Color.blue(color));
    }

    private static void draw(View view, int width, int height) {
        // Measuring exactly and laying out at the origin gives the chart its size, and drawing
        // into a spare bitmap runs the layout-dependent work such as axis ranges and the
        // crosshair.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        view.draw(new Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
    }

    private static void assertRange(AxisRange range, double min, double max) {
        // Both ends are compared within 0.001.
        assertEquals(min, range.getViewMin(), 0.001);
        assertEquals(max, range.getViewMax(), 0.001);
    }

    // --- the view helper fed with three bars ---

    private static class Mapped {
        StockChartView chart;
        LinearSeries sma;
        LinearSeries macd;
        LinearSeries signal;
        LinearSeries xu100;
        FDate[] dates = new FDate[2];
        CrosshairData[] crosshair = new CrosshairData[1];
    }

    /**
     * THYAO with SMA (upper), MACD (lower) and XU100 compared, updated with three daily bars
     * (closes 10, 11, 12; volumes 1000, 2000, 3000) answered as the indicator service answers.
     */
    private static Mapped mapped() throws Exception {
        TestApp.createApplication();
        Context context = RuntimeEnvironment.getApplication();
        Mapped m = new Mapped();
        m.chart = new StockChartView(context, null);
        // Drawn once before the helper is set up, so the chart already has its 340 x 400 size.
        draw(m.chart, 340, 400);

        Symbol thyao = Symbol.create("THYAO", "000", "IMKB", 2, "THYAO", "THYAO", "THYAO", "TURK HAVA YOLLARI");
        Symbol xu100 = Symbol.create("XU100", "001", "ENDEKS", 2, "XU100", "XU100", "XU100", "BIST 100");
        Map<String, NameValue> params = new HashMap<>();
        params.put("showVolume", NameValue.c("showVolume", "true"));
        // The permission carries only showVolume, set to "true".
        ModulePermission permission = ModulePermission.create(ModulePermissionType.TECHNICAL_ANALYSIS, true, true, "", false, params, new ArrayList<>());
        TechnicalAnalysisProperties properties = TechnicalAnalysisProperties.create();
        properties.setPeriod(PeriodType.GUNLUK);
        Indicator sma = IndicatorFactory.createSma(2);
        Indicator macd = IndicatorFactory.createMacd(1, 2, 1);
        properties.addIndicator(sma);
        properties.addIndicator(macd);
        properties.addExtraSymbol(xu100);

        // Left axes 40 px and right axes 0 leave a 300 px plot from 40 to 340, the one the touch
        // test counts on.
        TechnicalAnalysisViewProperty viewProperty = TechnicalAnalysisViewProperty.create(
                CrosshairViewProperty.create(context, CrosshairViewProperty.CrosshairType.VERTICAL_HORIZONTAL, 1, R.color.ta_value_positive, R.color.white, 8),
                AreaViewProperty.createBuilderUpper(context).setLeftAxisSize(40).setRightAxisSize(0).build(),
                AreaViewProperty.createBuilderLower(context).setLeftAxisSize(40).setRightAxisSize(0).build(),
                SymbolSeriesProperty.createDefault(context),
                DateFormatProperty.createDefault());
        TechnicalAnalysisViewHelper helper = new TechnicalAnalysisViewHelper(m.chart, thyao, permission, viewProperty, properties, new TechnicalAnalysisViewCallback() {
            @Override
            public void onCrosshairValueChanged(CrosshairData crosshairData) {
                m.crosshair[0] = crosshairData;
            }

            @Override
            public void onDatesChanged(FDate start, FDate finish) {
                m.dates[0] = start;
                m.dates[1] = finish;
            }

            @Override
            public void onUpperIndicatorChanged(IndicatorViewData indicatorViewData) {
            }

            @Override
            public void onLowerIndicatorChanged(IndicatorViewData indicatorViewData) {
            }

            @Override
            public void onSymbolSeriesTypeChanged(SymbolSeriesType seriesType) {
            }
        });
        IndicatorViewData smaView = IndicatorViewDataFactory.createSma(sma, "SMA (2)", ChartViewPart.UPPER, LineData.create(context, "SMA", R.color.indicator_sma, 1));
        IndicatorViewData macdView = IndicatorViewDataFactory.createMacd(macd, "MACD", ChartViewPart.LOWER,
                LineData.create(context, "MACD", R.color.indicator_macd, 1), LineData.create(context, "Signal", R.color.indicator_macdsignal, 1));
        smaView.setIsVisible(true);
        macdView.setIsVisible(true);
        ExtraSymbolViewData xuView = ExtraSymbolViewData.create(xu100, LineData.create(context, "XU100", R.color.ta_addSymbol_1, 1));
        helper.addIndicatorViewData(smaView);
        helper.addIndicatorViewData(macdView);
        helper.addExtraSymbolViewData(xuView);
        // Called only after all the indicator and compared-symbol view data have been added.
        helper.initChart();

        // Days as epoch milliseconds at midnight in Istanbul; the fourth day has no bar.
        long d0 = day("2026-12-15"), d1 = day("2026-12-16"), d2 = day("2026-12-17"), other = day("2026-12-18");
        // Each indicator's query is the key of its values inside a bar's "r" object.
        String s = sma.getQuery(), mc = macd.getQuery();
        // Bar 0 has an SMA of 0, which becomes a hidden point; bar 1 has no MACD; MACD's "h"
        // values have no line to go to.
        JSONArray bars = new JSONArray("["
                + "{\"e\":{\"d\":" + d0 + ",\"o\":9.5,\"h\":10.5,\"l\":9,\"c\":10,\"v\":1000},\"r\":{\"" + s + "\":{\"m\":0},\"" + mc + "\":{\"m\":0.5,\"s\":0.25,\"h\":0.25}}},"
                + "{\"e\":{\"d\":" + d1 + ",\"o\":10,\"h\":11.5,\"l\":9.5,\"c\":11,\"v\":2000},\"r\":{\"" + s + "\":{\"m\":11.5}}},"
                + "{\"e\":{\"d\":" + d2 + ",\"o\":11,\"h\":12.5,\"l\":10.5,\"c\":12,\"v\":3000},\"r\":{\"" + s + "\":{\"m\":12.5},\"" + mc + "\":{\"m\":0.6,\"s\":0.3,\"h\":0.3}}}]");
        ListMap<String, JSONArray> compared = new ListMap<>();
        compared.add("XU100", new JSONArray("[{\"d\":" + d0 + ",\"c\":100},{\"d\":" + d2 + ",\"c\":102},{\"d\":" + other + ",\"c\":999}]"));
        // The parsed bars are handed to the helper, then the chart is drawn again so the new
        // series are laid out.
        helper.update(SymbolGraphDataList.createFromJSON(properties, bars, compared).getAsList());
        draw(m.chart, 340, 400);

        m.sma = smaView.getFirstLinearSeries();
        // MACD's lines are fetched by the same keys, "m" and "s", that the JSON uses.
        m.macd = macdView.getLinearSeries("m");
        m.signal = macdView.getLinearSeries("s");
        m.xu100 = xuView.getFirstLinearSeries();
        return m;
    }

    private static long day(String isoDate) {
        // Midnight at the start of the day in the Europe/Istanbul zone, in milliseconds since the
        // epoch.
        return LocalDate.parse(isoDate).atStartOfDay(java.time.ZoneId.of("Europe/Istanbul")).toInstant().toEpochMilli();
    }
}
