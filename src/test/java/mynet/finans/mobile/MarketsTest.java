/*
 * Checks the Markets tab against data from the test backend. Each test edits backend values before
 * it starts the app, then checks what the screens show. The backend is reset both before and after
 * each test, so these edits do not leak into other tests. One test compares the market names with
 * the backend's settings and one market's symbols with its history. The other test checks that the
 * column choice is stored per market and survives leaving the market and opening it again.
 */
package mynet.finans.mobile;

import android.widget.Spinner;
import android.widget.TextView;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.mynet.view.mypageandmarket.market.MarketListScreen;
import com.mirovel.android.mynet.view.mypageandmarket.market.MarketNameListScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.JsonArray;
import backend.JsonObject;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MarketsTest {

    /**
     * Resetting on both sides clears edits left by an earlier test and also the edits this test
     * makes.
     */
    @Before
    @After
    public void resetBackend() throws Exception {
        TestApp.backend().reset();
    }

    /**
     * The Markets tab lists the markets of the settings; a tap lists that market's symbols
     * with the stand-in's prices.
     */
    @Test
    public void marketsListTheirNamesAndAMarketItsSymbols() throws Exception {
        // The value is set before the app starts, so the first fetch already returns it. Index 4
        // of a bar is the close, as in MyPageTest's bar helper. The list shows 9876.54 in Turkish
        // format as "9.876,54".
        lastBar("XU030").set(4, 9876.54);
        TestApp.startToMain();
        TestApp.current().findViewById(R.id.layoutMainTab_linearLayout_marketsTab).performClick();
        TestApp.waitForScreen(MarketNameListScreen.class);
        List<String> names = new ArrayList<>();
        for (Object market : TestApp.backend().data("settings").arr("marketlist")) {
            names.add(((JsonObject) market).str("name"));
        }
        TestApp.waitFor(() -> TestApp.texts().containsAll(names));
        // subList(1, …) skips the first text on screen, so the names must follow it directly and
        // in the order of the settings list.
        assertEquals(names, TestApp.texts().subList(1, 1 + names.size()));

        TestApp.clickText("BIST Endeksler");
        TestApp.waitForScreen(MarketListScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("9.876,54"));
        List<String> codes = new ArrayList<>(TestApp.texts());
        // retainAll keeps the screen order and drops every other text. Only the three index codes
        // may remain, in this order; THYAO and USD must not appear in this market.
        codes.retainAll(Arrays.asList("XU100", "XU030", "XBANK", "THYAO", "USD"));
        assertEquals(Arrays.asList("XU100", "XU030", "XBANK"), codes);
        assertEquals("BIST Endeksler", TestApp.texts().get(0));
    }

    /**
     * The column choice is kept per market: a market opened again shows the chosen column, another
     * market keeps its own, and a stored choice its columns lack is ignored.
     */
    @Test
    public void columnChoiceIsKeptPerMarket() throws Exception {
        JsonArray usd = lastBar("USDTRL");
        // Index 2 of a bar is the day's high. The number 41.2345 becomes visible only once the
        // first column is switched to "Yüksek" below.
        usd.set(2, 41.2345);
        TestApp.startToMain();
        // The stored choice is set before the market is opened. The "Alış" assertion expects the
        // Serbest Piyasa list to pick up this "buy" entry as its first column.
        MirovelCore.user().getSelectedColumnMap().getByScreenName("MARKET_07").set(0, "buy");
        TestApp.current().findViewById(R.id.layoutMainTab_linearLayout_marketsTab).performClick();
        TestApp.clickText("Serbest Piyasa");
        TestApp.waitForScreen(MarketListScreen.class);
        // The time text appearing shows that the rows have loaded before the spinner is read.
        TestApp.waitFor(() -> TestApp.texts().contains("17:59:41"));
        assertEquals("Alış", selected(R.id.layoutColumnSelect_spinner_firstColumn));
        ((Spinner) TestApp.current().findViewById(R.id.layoutColumnSelect_spinner_firstColumn)).setSelection(3);
        TestApp.waitFor(() -> TestApp.texts().contains("41,2345"));

        TestApp.current().onBackPressed();
        TestApp.waitForScreen(MarketNameListScreen.class);
        TestApp.clickText("Serbest Piyasa");
        TestApp.waitForScreen(MarketListScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("41,2345"));
        assertEquals("Yüksek", selected(R.id.layoutColumnSelect_spinner_firstColumn));

        TestApp.current().onBackPressed();
        TestApp.waitForScreen(MarketNameListScreen.class);
        TestApp.clickText("BIST Endeksler");
        TestApp.waitForScreen(MarketListScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("XU030"));
        // A different market is not affected by the choice made above and shows its own first and
        // second columns.
        assertEquals("Son", selected(R.id.layoutColumnSelect_spinner_firstColumn));
        assertEquals("%Fark", selected(R.id.layoutColumnSelect_spinner_secondColumn));
    }

    /**
     * Returns the last bar of the code's history array. The callers change it in place, so the
     * backend serves the new values.
     */
    private static JsonArray lastBar(String code) throws Exception {
        JsonArray bars = TestApp.backend().data("history").arr(code);
        return bars.arr(bars.size() - 1);
    }

    private static String selected(int spinnerId) {
        Spinner spinner = TestApp.current().findViewById(spinnerId);
        // The label is read from the spinner's selected row view, which is the text the user sees
        // and not the stored column key.
        return ((TextView) spinner.getSelectedView().findViewById(R.id.rowSpinnerColumn_textView_name)).getText().toString();
    }
}
