/*
 * Drives the app under Robolectric through its two symbol searches: the autocomplete on My page,
 * whose drop-down rows are read from the popup window, and the search screen reached from My
 * page's edit screen, whose results are read from its list adapter. Both tests start the app from
 * scratch and reach the main screen, with the backend reset before and after each one. The
 * autocomplete test first has to show and focus the window, which showWindow arranges. The ranking
 * test adds a symbol whose code begins with a Turkish letter to the backend's symbol data before
 * the app starts, so the app loads it along with the rest.
 */
package mynet.finans.mobile;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageEditScreen;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailScreen;
import com.mirovel.android.mynet.view.symbolsearch.SymbolSearchScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SymbolSearchTest {

    /**
     * Resetting on both sides means a test neither starts from data an earlier test changed nor
     * leaves its added symbol behind for the next.
     */
    @Before
    @After
    public void resetBackend() throws Exception {
        TestApp.backend().reset();
    }

    /**
     * A few letters typed into My page's search list the matching symbols under it; a tap
     * opens that symbol's detail.
     */
    @Test
    public void typedLettersListSymbolsAndATapOpensTheDetail() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        // The window must be shown and focused before the text is set, so the filter's result can
        // open the drop-down.
        showWindow();
        AutoCompleteTextView search = TestApp.current().findViewById(R.id.screenMyPage_autoCompleteTextView_search);
        search.requestFocus();
        search.setText("ga");
        TestApp.waitFor(search::isPopupShowing);
        // Robolectric records the popups the application opened; the latest one's content view is
        // the autocomplete's list.
        ListView dropDown = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Waits instead of asserting at once, because the filter answers asynchronously; rows are
        // counted from the list's laid-out child views.
        TestApp.waitFor(() -> rowCodes(dropDown).equals(Arrays.asList("GARAN", "BIMAS")));

        // A click on the first row's view at position 0 with item id 0, the way a tap on that row
        // reports it.
        dropDown.performItemClick(dropDown.getChildAt(0), 0, 0);
        SymbolDetailScreen detail = TestApp.waitForScreen(SymbolDetailScreen.class);
        // The detail screen keeps the arguments it was opened with in a private field, read here
        // by reflection; the symbol sits in them as a Parceler-wrapped Symbol under EXTRAS_SYMBOL.
        Bundle extras = ReflectionHelpers.getField(detail, "initialArguments");
        assertEquals("GARAN", ((Symbol) Parcels.unwrap(extras.getParcelable("EXTRAS_SYMBOL"))).getCode());
    }

    /**
     * The popular symbols come under their header; results rank code matches above description
     * matches, Turkish letters match their plain forms, and an empty search
     * (EmptyResultPolicy.RETURN_ALL) lists every symbol in Turkish alphabetical order.
     */
    @Test
    public void searchResultsAreRankedAndAnEmptySearchListsAllInTurkishOrder() throws Exception {
        // Added before the app starts so it loads with the others; its code begins with Ç while
        // its description and tke begin with plain C, which lets "çe" and the empty search test
        // Turkish letters.
        TestApp.backend().data("symbols").arr("symbols").add(new JsonObject().with("cod", "ÇELHA").with("def", "CELIK HALAT").with("gro", "000")
                .with("lmi", "IMKB").with("ser", "E").with("dco", 2L).with("tke", "CELHA").with("clo", "18:09:40"));
        TestApp.startToMain();
        // The first child of My page's toolbar menu opens the edit screen.
        ViewGroup menu = TestApp.current().findViewById(R.id.screenMyPage_mynetToolbar).findViewById(R.id.layoutMynetToolbar_linearLaoyut_menuItemContent);
        menu.getChildAt(0).performClick();
        TestApp.waitForScreen(MyPageEditScreen.class);
        // The button text comes from the app's own string resource, so the click follows whatever
        // text the app shows.
        TestApp.clickText(TestApp.current().getString(R.string.Sembol_Ekle));
        TestApp.waitForScreen(SymbolSearchScreen.class);
        EditText text = TestApp.current().findViewById(R.id.screenSymbolSearch_editText_search);
        ListView list = TestApp.current().findViewById(R.id.screenSymbolSearch_listView);
        assertTrue(TestApp.texts().contains("Popüler Semboller"));

        // GARAN matches "ga" in its code and is ranked before BIMAS.
        text.setText("ga");
        TestApp.waitFor(() -> codes(list).equals(Arrays.asList("GARAN", "BIMAS")));
        text.setText("çe");
        // ÇELHA is listed before CEYREK even though CEYREK has no ç, so a typed ç also matches a
        // plain c.
        TestApp.waitFor(() -> codes(list).equals(Arrays.asList("ÇELHA", "CEYREK", "EREGL")));
        // A single space stands for an empty search here; the expected list holds all 22 symbols,
        // with ÇELHA after CEYREK, since Ç follows C in the Turkish alphabet.
        text.setText(" ");
        TestApp.waitFor(() -> codes(list).equals(Arrays.asList("AKBNK", "ASELS", "BIMAS", "CEYREK", "ÇELHA", "EREGL", "EUR/TRL", "FROTO", "GARAN",
                "GBP/TRL", "KCHOL", "SAHOL", "SISE", "THYAO", "TUPRS", "USD/TRL", "XAU/USD", "XBANK", "XGLD", "XU030", "XU100", "YKBNK")));
    }

    /**
     * Android gives the resumed activity's window focus and shows it; an autocomplete shows its
     * list only in such a window.
     */
    private static void showWindow() {
        ViewRootImpl root = TestApp.current().getWindow().getDecorView().getViewRootImpl();
        // handleAppVisibility is hidden from the public API, so it is called by reflection to mark
        // the view root's window visible; focus is given next, and idle runs the messages these
        // post.
        ReflectionHelpers.callInstanceMethod(root, "handleAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        root.windowFocusChanged(true);
        TestApp.idle();
    }

    /**
     * Unlike codes, this reads the code text view of each row the list has laid out, so a row not
     * laid out is not counted.
     */
    private static List<String> rowCodes(ListView list) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            codes.add(((TextView) list.getChildAt(i).findViewById(R.id.rowSymbolSearch_textView_code)).getText().toString());
        }
        return codes;
    }

    /** The codes of the symbols the list holds, in order. */
    private static List<String> codes(ListView list) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is cast to SymbolSearchItem; any other item type fails the test
            // with a ClassCastException.
            codes.add(((SymbolSearchItem) list.getAdapter().getItem(i)).getCode());
        }
        return codes;
    }
}
