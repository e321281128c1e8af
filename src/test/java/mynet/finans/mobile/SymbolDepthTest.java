/*
 * Opens THYAO's depth screen the way a user does, from My Page through the detail's depth button,
 * and checks its list against the backend's own answers. Expected rows are built from the level
 * and trade answers fetched directly over HTTP. Their numbers are formatted as the screen shows
 * them and framed by the column headers of both tables. The screen's rows are read by building
 * each adapter view and collecting its texts in child order, after TestApp.settle() lets further
 * polls run.
 */
package mynet.finans.mobile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.symboldepth.SymbolDepthScreen;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailScreen;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/**
 * The depth button of a symbol's detail shows that symbol's order book and its trades, each
 * trade once however often the screen polls.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SymbolDepthTest {

    @Test
    public void depthButtonShowsTheSymbolsOrderBookAndTrades() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        TestApp.clickText("THYAO");
        TestApp.waitForScreen(SymbolDetailScreen.class);
        TestApp.clickText("DERİNLİK");
        SymbolDepthScreen screen = TestApp.waitForScreen(SymbolDepthScreen.class);

        // What the backend answers for this symbol, in the order the rows show it.
        JSONObject levels = new JSONObject(backend("vertx/depth/THYAO"));
        List<String> book = new ArrayList<>();
        // Levels are read as b1, b2 and so on until the next number is missing. The a entry of the
        // same number gives the sell side.
        for (int i = 1; levels.has("b" + i); i++) {
            JSONObject buy = levels.getJSONObject("b" + i);
            JSONObject sell = levels.getJSONObject("a" + i);
            // Each level adds eight texts in the row's order: buy count, amount, price and time,
            // then sell price, amount, count and time.
            Collections.addAll(book, number(buy.getLong("qt"), 0), number(buy.getLong("am"), 0), number(buy.getDouble("pr"), 2), buy.getString("cl"),
                    number(sell.getDouble("pr"), 2), number(sell.getLong("am"), 0), number(sell.getLong("qt"), 0), sell.getString("cl"));
        }
        JSONArray trades = new JSONArray(backend("vertx/trades/THYAO"));
        List<String> tape = new ArrayList<>();
        for (int i = 0; i < trades.length(); i++) {
            JSONObject trade = trades.getJSONObject(i);
            Collections.addAll(tape, trade.getString("clo"), trade.getString("pri"), number(trade.getLong("amo"), 0), trade.getString("dir"));
        }
        // The backend answers five levels of eight texts each, so a wrong level count fails here
        // rather than inside the long list comparison.
        assertEquals(5 * 8, book.size());

        ListView list = screen.findViewById(R.id.screenSymbolDepth_listView_list);
        TestApp.waitFor(() -> list.getAdapter().getCount() > 7);
        // Several polls later the trades are still listed once each, newest first.
        TestApp.settle();
        assertEquals("DÜZEY 1+", TestApp.texts().get(0));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh view for every row, so rows
            // outside the visible area are read as well.
            collect(list.getAdapter().getView(i, null, list), rows);
        }
        List<String> expected = new ArrayList<>(List.of("Emir", "Adet", "Alış", "Satış", "Adet", "Emir"));
        expected.addAll(book);
        Collections.addAll(expected, "Zaman", "Fiyat", "Adet", "Alış/Satış");
        expected.addAll(tape);
        assertEquals(expected, rows);
    }

    /**
     * Walks the views depth-first in child order. Any TextView subclass counts as text, and other
     * views without children add nothing.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * A depth answer of the backend stand-in, its XOR encoding undone.
     */
    private static String backend(String path) throws Exception {
        // XOR with 1 on each byte undoes the answer's encoding before the text is read as
        // US-ASCII.
        try (InputStream in = new URL(TestApp.backend().baseUrl() + path).openStream()) {
            byte[] bytes = in.readAllBytes();
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] ^= 1;
            }
            return new String(bytes, StandardCharsets.US_ASCII);
        }
    }

    /**
     * Formats in Turkish locale with exactly the given number of fraction digits. For example,
     * 1500 with 0 digits gives "1.500", and 10.5 with 2 gives "10,50".
     */
    private static String number(double value, int digits) {
        NumberFormat format = NumberFormat.getNumberInstance(new Locale("tr", "TR"));
        format.setMinimumFractionDigits(digits);
        format.setMaximumFractionDigits(digits);
        return format.format(value);
    }
}
