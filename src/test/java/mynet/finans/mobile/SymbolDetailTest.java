package mynet.finans.mobile;

import android.view.View;

import com.mirovel.android.core.view.screenview.ScreenActivity;
import com.mirovel.android.mynet.view.alarm.AlarmAddScreen;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailScreen;
import com.mirovel.android.mynet.view.technicalanalysis.TechnicalAnalysisActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.JsonArray;
import backend.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A My page row opens the symbol's detail with its data, chart and news; it can be taken off
 * My page and put back from a market list; its alarm and technical analysis buttons lead on.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SymbolDetailTest {

    @Test
    public void myPageRowOpensTheSymbolDetail() throws Exception {
        // THYAO keeps a single related item: its KAP news leaves the stand-in's data.
        TestApp.backend().data("news").arr("items").removeIf(news -> ((JsonObject) news).str("id").equals("k3002"));
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        TestApp.clickText("THYAO");
        TestApp.waitForScreen(SymbolDetailScreen.class);

        // The symbol's own price and rows, as the backend computes them from its history.
        JsonArray bars = TestApp.backend().data("history").arr("THYAO");
        String last = tr(bars.arr(bars.size() - 1).num(4));
        String previousClose = tr(bars.arr(bars.size() - 2).num(4));
        TestApp.waitFor(() -> TestApp.texts().contains("Önceki Kapanış"));
        List<String> texts = TestApp.texts();
        assertEquals("THYAO", texts.get(0));
        assertEquals(last, texts.get(2));
        assertEquals(previousClose, texts.get(texts.indexOf("Önceki Kapanış") + 1));

        // The chart draws the symbol's daily closes (the last 100) from lowest to highest.
        View chart = view(R.id.screenSymbolDetail_lineChart);
        List<Double> closes = new ArrayList<>();
        for (int i = Math.max(0, bars.size() - 100); i < bars.size(); i++) {
            closes.add(bars.arr(i).num(4));
        }
        TestApp.waitFor(() -> !SymbolDetailRulesTest.linePoints(chart).isEmpty());
        TestApp.screenshot(new File("target/symbol-detail.png"));
        assertEquals(closes, drawnValues(SymbolDetailRulesTest.linePoints(chart), closes));

        // Related news: that symbol's one item, though two sources are asked, and no other.
        TestApp.clickText("Haberler");
        List<String> related = new ArrayList<>();
        List<String> others = new ArrayList<>();
        for (Object item : TestApp.backend().data("news").arr("items")) {
            JsonObject news = (JsonObject) item;
            (news.arr("relatedStock").contains("THYAO") ? related : others).add(news.str("header"));
        }
        TestApp.waitFor(() -> TestApp.texts().containsAll(related));
        assertFalse(TestApp.texts().stream().anyMatch(others::contains));

        // The alarm button opens the new alarm for this symbol.
        view(R.id.screenSymbolDetail_imageView_alarm).performClick();
        TestApp.waitForScreen(AlarmAddScreen.class);
        TestApp.waitFor(() -> TestApp.texts().stream().anyMatch(text -> text.startsWith("THYAO")));
        TestApp.current().onBackPressed();
        TestApp.waitForScreen(SymbolDetailScreen.class);

        // Taken off My page.
        assertEquals("Sayfamdan Çıkar", addRemove().getContentDescription());
        addRemove().performClick();
        assertEquals("Sayfama Ekle", addRemove().getContentDescription());
        TestApp.current().onBackPressed();
        TestApp.waitForScreen(MyPageScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("GARAN") && !TestApp.texts().contains("THYAO"));

        // Put back from the market list.
        TestApp.clickText("Piyasalar");
        TestApp.clickText("BIST Hisseler");
        TestApp.clickText("THYAO");
        TestApp.waitForScreen(SymbolDetailScreen.class);
        addRemove().performClick();
        assertEquals("Sayfamdan Çıkar", addRemove().getContentDescription());
        TestApp.current().onBackPressed();
        TestApp.current().onBackPressed();
        TestApp.clickText("Sayfam");
        TestApp.waitForScreen(MyPageScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("THYAO"));

        // The technical analysis button opens its activity.
        TestApp.clickText("THYAO");
        TestApp.waitForScreen(SymbolDetailScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("Önceki Kapanış"));
        view(R.id.screenSymbolDetail_imageView_technicalAnalysis).performClick();
        TestApp.waitFor(() -> TestApp.current() instanceof TechnicalAnalysisActivity);
        TestApp.waitFor(() -> TestApp.texts().contains("THYAO"));
    }

    private static View addRemove() {
        return view(R.id.screenSymbolDetail_imageView_addRemove);
    }

    /**
     * A view of the screen on top (other tabs keep their screens in the window).
     */
    private static View view(int id) {
        return ((ScreenActivity) TestApp.current()).getCurrentScreen().findViewById(id);
    }

    /**
     * The value each drawn point stands for, read off its height between the lowest and highest
     * point and rounded to the closes' cents.
     */
    private static List<Double> drawnValues(List<float[]> points, List<Double> closes) {
        double min = closes.stream().mapToDouble(Double::doubleValue).min().getAsDouble();
        double max = closes.stream().mapToDouble(Double::doubleValue).max().getAsDouble();
        float top = Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (float[] point : points) {
            top = Math.min(top, point[1]);
            bottom = Math.max(bottom, point[1]);
        }
        List<Double> values = new ArrayList<>();
        for (float[] point : points) {
            double value = min + (bottom - point[1]) / (bottom - top) * (max - min);
            // Within the drawing's precision, the nearest close.
            double nearest = closes.get(0);
            for (double close : closes) {
                if (Math.abs(close - value) < Math.abs(nearest - value)) nearest = close;
            }
            values.add(Math.abs(nearest - value) < (max - min) / 200 ? nearest : value);
        }
        return values;
    }

    private static String tr(double value) {
        NumberFormat format = NumberFormat.getNumberInstance(new Locale("tr", "TR"));
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }
}
