/*
 * Feeds hand-written level and trade answers straight into SymbolDepthRequestParser and reads the
 * SymbolDepth it reports through its callback. The level answer gives the rows, and the trades of
 * later answers are merged into one list. Because reports are throttled, the test calls process()
 * until a second report arrives. rows turns level rows into comparable text, and trade builds
 * trade JSON in which only the time and the direction vary.
 */
package mynet.finans.mobile;

import android.app.Application;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepth;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthLevel;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthRequestParser;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthTransaction;
import com.mirovel.android.core.modulesportal.symboldepth.request.SymbolDepthRequestCallback;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.storage.SessionDataManagerImpl;
import com.mirovel.android.core.utilities.storage.StorageManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * How the depth parser merges the level and trade answers into the rows the depth screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(application = Application.class)
public class SymbolDepthRulesTest {

    @Test
    public void levelsPairUpByNumberAndTradesMergeNewestFirst() {
        // The portal is built on a storage named depth inside the bare application that @Config
        // sets, so the parser works without the app being started.
        PortalProperty portal = PortalProperty.create(StorageManagerImpl.create(RuntimeEnvironment.getApplication(), "depth"), SessionDataManagerImpl.create(), 15, 15);
        SymbolDepthRequestParser parser = new SymbolDepthRequestParser(null, portal);
        parser.setSymbol(Symbol.create("ABC", "000", "IMKB", 2, "ABC", "ABC", "ABC", "Abc"));
        List<RequestResult> results = new ArrayList<>();
        List<SymbolDepth> depths = new ArrayList<>();
        // Each report is recorded with its result, so the test can read the latest depth and the
        // last result.
        parser.setSymbolDepthRequestCallback(new SymbolDepthRequestCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(RequestResult requestResult, SymbolDepth symbolDepth) {
                results.add(requestResult);
                depths.add(symbolDepth);
            }
        });

        // b1/a1 and b2 share rows by number; the missing a2 is a dash.
        parser.onResponseDepth(ResponseInfo.createSuccess(), null, "{\"a1\":{\"pr\":10.6,\"qt\":4,\"am\":2500,\"cl\":\"10:00:02\"},"
                + "\"b2\":{\"pr\":10.4,\"qt\":2,\"am\":800,\"cl\":\"10:00:03\"},\"b1\":{\"pr\":10.5,\"qt\":3,\"am\":1500,\"cl\":\"10:00:01\"}}");
        // Row text is the order count, amount and price of the buy side, then the price, amount
        // and count of the sell side, in Turkish number format. For example, b1 with qt 3, am 1500
        // and pr 10.5 gives "3 1.500 10,50". Rows follow the level number rather than the key
        // order of the answer, where b2 comes before b1.
        assertEquals(Arrays.asList("3 1.500 10,50 | 10,60 2.500 4", "2 800 10,40 | - - -"), rows(depths.get(0)));

        // Trades of later answers join the earlier ones, newest first.
        parser.onResponseTransaction(ResponseInfo.createSuccess(), null, "[" + trade("10:00:05", "A") + "," + trade("10:00:01", "S") + "]");
        // The second answer holds only the newest trade. The list asserted below shows it placed
        // before the two trades of the first answer.
        parser.onResponseTransaction(ResponseInfo.createSuccess(), null, "[" + trade("10:00:09", "S") + "]");
        // The parser reports at most every 500 ms; the app's next poll reports again.
        TestApp.waitFor(() -> {
            // process() is called on every poll, so the throttled report goes out once its
            // interval has passed.
            parser.process();
            return depths.size() > 1;
        });
        SymbolDepth depth = depths.get(depths.size() - 1);
        List<String> trades = new ArrayList<>();
        for (SymbolDepthTransaction transaction : depth.getSymbolDepthTransactionItemList()) {
            trades.add(transaction.getUpdateTime() + " " + transaction.getBuySellType().getType());
        }
        // 10:00:09 from the second answer leads, followed by the first answer's trades in their
        // own newest-first order.
        assertEquals(Arrays.asList("10:00:09 S", "10:00:05 A", "10:00:01 S"), trades);
        // The trade answers leave the two level rows of the depth answer untouched.
        assertEquals(2, depth.getSymbolDepthLevelItemList().size());
        assertEquals(RequestResult.SUCCESS, results.get(results.size() - 1));
    }

    /**
     * The " | " divides the buy side from the sell side, in the column order of the depth screen.
     */
    private static List<String> rows(SymbolDepth depth) {
        List<String> rows = new ArrayList<>();
        for (SymbolDepthLevel level : depth.getSymbolDepthLevelItemList()) {
            rows.add(level.getOrderCountBuy() + " " + level.getAmountBuy() + " " + level.getValueBuy() + " | "
                    + level.getValueSell() + " " + level.getAmountSell() + " " + level.getOrderCountSell());
        }
        return rows;
    }

    /**
     * The price "10,50" and amount "100" are fixed. dir is the letter that
     * getBuySellType().getType() gives back.
     */
    private static String trade(String time, String direction) {
        return "{\"clo\":\"" + time + "\",\"pri\":\"10,50\",\"amo\":\"100\",\"dir\":\"" + direction + "\",\"buc\":\"X\",\"sec\":\"Y\"}";
    }
}
