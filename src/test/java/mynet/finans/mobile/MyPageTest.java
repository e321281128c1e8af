/*
 * Tests My Page end to end against the test backend: the default symbol list with prices, updates
 * from polling, editing the list and the column choice. The edits are read back from the app's
 * storage as the next start would read them. Backend values are changed in place before or during
 * a test and reset around each test. The row helpers scroll the RecyclerView position by position,
 * because only rows that are laid out can be read. The drag helper sends real touch events to the
 * edit list's drag handles.
 */
package mynet.finans.mobile;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.UserMyPageList;
import com.mirovel.android.core.configuration.model.UserSelectedColumnMap;
import com.mirovel.android.core.utilities.storage.ReadObjectHelper;

import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageEditScreen;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.symbolsearch.SymbolSearchScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.JsonArray;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyPageTest {

    /**
     * Resetting on both sides keeps price and time changes from leaking between tests.
     */
    @Before
    @After
    public void resetBackend() throws Exception {
        TestApp.backend().reset();
    }

    /**
     * The stored page (the settings' defaults on a first run) with the stand-in's prices in
     * the chosen columns, refreshed with an up mark; edit removes, adds through search and
     * reorders; a column choice changes the values the rows show.
     */
    @Test
    public void myPageShowsStoredSymbolsWithPricesAndIsEdited() throws Exception {
        bar("THYAO", 300.00, 330.50, 295.00, 320.00);
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        RecyclerView list = TestApp.current().findViewById(R.id.screenMyPage_recyclerView);
        // The six codes are the default page of a first run, in their default order.
        TestApp.waitFor(() -> codes(list, R.id.rowSymbolDataList_textView_code).equals(Arrays.asList("XU100", "THYAO", "GARAN", "ASELS", "USD", "EUR")));
        // The percentage is computed from the previous bar's close, so the expected row text
        // follows whatever history the backend holds. For example, a previous close of 300 gives
        // (320 − 300) / 300 × 100 = 6.666…, shown as "%6,67".
        List<String> thyao = Arrays.asList("THYAO", "Türk Hava Yolları", "18:09:58", "320,00", "%" + percent(320.00, "THYAO"));
        TestApp.waitFor(() -> texts(row(list, "THYAO")).equals(thyao));

        // The page polls: a later trade at a higher price shows with the up mark.
        TestApp.backend().data("symbols").arr("symbols").obj(0).put("clo", "18:10:30");
        bar("THYAO", 300.00, 330.50, 295.00, 325.00);
        TestApp.waitFor(() -> {
            View row = row(list, "THYAO");
            ImageView arrow = row.findViewById(R.id.rowSymbolDataList_imageView_arrow);
            return texts(row).contains("325,00") && shadowOf(arrow.getDrawable()).getCreatedFromResId() == R.drawable.icon_value_up;
        });

        RecyclerView editList = openEdit();
        row(editList, "GARAN").findViewById(R.id.rowSymbolEdit_imageView_remove).performClick();
        // Removing GARAN and adding AKBNK through search "akb" leaves AKBNK at the end of the
        // list. The drag from 5 to 0 then moves it to the top.
        TestApp.clickText(TestApp.current().getString(R.string.Sembol_Ekle));
        TestApp.waitForScreen(SymbolSearchScreen.class);
        ((EditText) TestApp.current().findViewById(R.id.screenSymbolSearch_editText_search)).setText("akb");
        TestApp.clickText("AKBNK");
        TestApp.current().onBackPressed();
        TestApp.waitForScreen(MyPageEditScreen.class);
        RecyclerView editListAgain = TestApp.current().findViewById(R.id.screenMyPageEdit_recyclerView);
        TestApp.waitFor(() -> codes(editListAgain, R.id.rowSymbolEdit_textView_code).equals(Arrays.asList("XU100", "THYAO", "ASELS", "USD", "EUR", "AKBNK")));
        drag(editListAgain, 5, 0);
        assertEquals(Arrays.asList("AKBNK", "XU100", "THYAO", "ASELS", "USD", "EUR"), codes(editListAgain, R.id.rowSymbolEdit_textView_code));

        TestApp.current().onBackPressed();
        TestApp.waitForScreen(MyPageScreen.class);
        TestApp.waitFor(() -> codes(list, R.id.rowSymbolDataList_textView_code).equals(Arrays.asList("AKBNK", "XU100", "THYAO", "ASELS", "USD", "EUR")));

        // First column "Son" becomes "Yüksek": the rows show the day's high.
        Spinner first = TestApp.current().findViewById(R.id.layoutColumnSelect_spinner_firstColumn);
        // Position 5 of the first spinner is "Yüksek", so THYAO shows the high set at start,
        // 330,50.
        first.setSelection(5);
        TestApp.waitFor(() -> texts(row(list, "THYAO")).contains("330,50"));
        assertEquals("Yüksek", ((TextView) first.getSelectedView().findViewById(R.id.rowSpinnerColumn_textView_name)).getText().toString());
    }

    /**
     * What edit and the column choice leave in storage, read back from disk as the next start
     * reads it; a page emptied in edit stays empty and shows the empty-page message.
     */
    @Test
    public void editedPageAndColumnChoiceAreStored() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        RecyclerView list = TestApp.current().findViewById(R.id.screenMyPage_recyclerView);
        TestApp.waitFor(() -> codes(list, R.id.rowSymbolDataList_textView_code).size() == 6);
        ((Spinner) TestApp.current().findViewById(R.id.layoutColumnSelect_spinner_secondColumn)).setSelection(7);
        TestApp.waitFor(() -> "vol".equals(stored(UserSelectedColumnMap.class, "PD_USER_SELECTED_COLUMN_MAP").getByScreenName(MirovelCore.appInfo().getDefaultMyPageName()).getAsMap().get(1)));

        RecyclerView editList = openEdit();
        // Dragging position 0 to 2 turns XU100, THYAO, GARAN, ASELS, USD, EUR into THYAO, GARAN,
        // XU100, ASELS, USD, EUR. Removing USD leaves five codes. Storage holds "EUR/TRL" for the
        // row shown as "EUR", so stored codes can differ from the shown codes.
        drag(editList, 0, 2);
        row(editList, "USD").findViewById(R.id.rowSymbolEdit_imageView_remove).performClick();
        TestApp.current().onBackPressed();
        TestApp.waitForScreen(MyPageScreen.class);
        TestApp.waitFor(() -> storedPage().equals(Arrays.asList("THYAO", "GARAN", "XU100", "ASELS", "EUR/TRL")));

        RecyclerView editAgain = openEdit();
        // Removing every remaining row by its shown code empties the page. The empty page must
        // then show its message and be stored as an empty list.
        for (String code : Arrays.asList("THYAO", "GARAN", "XU100", "ASELS", "EUR")) {
            row(editAgain, code).findViewById(R.id.rowSymbolEdit_imageView_remove).performClick();
        }
        TestApp.current().onBackPressed();
        TestApp.waitForScreen(MyPageScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("Favoriniz Yok Mu?"));
        TestApp.waitFor(() -> storedPage().isEmpty());
    }

    /**
     * Opens edit through the first entry of My Page's toolbar menu. The wait for a non-empty
     * adapter is needed because row() scans the current items and would fail on a list that is not
     * yet filled.
     */
    private static RecyclerView openEdit() {
        ViewGroup menu = TestApp.current().findViewById(R.id.screenMyPage_mynetToolbar).findViewById(R.id.layoutMynetToolbar_linearLaoyut_menuItemContent);
        menu.getChildAt(0).performClick();
        TestApp.waitForScreen(MyPageEditScreen.class);
        RecyclerView editList = TestApp.current().findViewById(R.id.screenMyPageEdit_recyclerView);
        TestApp.waitFor(() -> editList.getAdapter().getItemCount() > 0);
        return editList;
    }

    /** The codes of the default page as stored on disk. */
    private static List<String> storedPage() {
        // The page list is stored under a key that ends with the current owner, so a different
        // owner reads a different entry.
        UserMyPageList pages = stored(UserMyPageList.class, "SP_USER_MY_PAGE_LIST_" + MirovelCore.user().getUserMyPageListOwner());
        List<String> codes = new ArrayList<>();
        for (Symbol symbol : pages.get(MirovelCore.appInfo().getDefaultMyPageName()).getAsList()) {
            codes.add(symbol.getCode());
        }
        return codes;
    }

    /** The object stored under the key, read from its file by the app's own reader. */
    @SuppressWarnings("unchecked")
    private static <T> T stored(Class<T> type, String key) {
        Context app = RuntimeEnvironment.getApplication();
        try {
            // The app's reader reads the stored object from the app's files and shared
            // preferences. A null result becomes an AssertionError; because it is an Error, the
            // catch below does not wrap it. Any exception from the reader becomes an
            // AssertionError that carries it.
            T value = (T) ReadObjectHelper.create(app, app.getPackageName(), app.getSharedPreferences("StorageManagerBackup", Context.MODE_PRIVATE)).readObject(type, key, false);
            if (value == null) {
                throw new AssertionError("nothing stored under " + key);
            }
            return value;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Sets the open, high, low and close of the symbol's last daily bar in the stand-in. */
    private static void bar(String code, double open, double high, double low, double close) throws Exception {
        // Bar positions 1 to 4 are open, high, low and close. The last bar of the code's history
        // is changed in place.
        JsonArray bars = TestApp.backend().data("history").arr(code);
        JsonArray last = bars.arr(bars.size() - 1);
        last.set(1, open);
        last.set(2, high);
        last.set(3, low);
        last.set(4, close);
    }

    private static String percent(double close, String code) throws Exception {
        JsonArray bars = TestApp.backend().data("history").arr(code);
        // The previous close is index 4 of the second-to-last bar.
        double previous = bars.arr(bars.size() - 2).num(4);
        // The Turkish locale gives a decimal comma and two places, which matches the app's number
        // text.
        return String.format(new java.util.Locale("tr", "TR"), "%.2f", (close - previous) / previous * 100);
    }

    /** The code shown by each row of the list, each row scrolled into view in turn. */
    static List<String> codes(RecyclerView list, int codeId) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A RecyclerView binds only the rows near the visible area, so each position is
            // scrolled to and idled before its holder is read. A position without a holder adds
            // null, so the result has one entry per adapter item.
            list.scrollToPosition(i);
            TestApp.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            codes.add(holder == null ? null : ((TextView) holder.itemView.findViewById(codeId)).getText().toString());
        }
        return codes;
    }

    /** The row showing the code. */
    static View row(RecyclerView list, String code) {
        // Returns the first row that has a TextView whose whole text equals the code. Because the
        // list's contains compares whole strings, "EUR" does not match "EUR/TRL".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            TestApp.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(code)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + code);
    }

    /**
     * Collects the texts depth first in child order and skips empty TextViews. EditText is a
     * TextView, so the text in an input field is collected too.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Presses the row's drag handle and moves the finger row by row to the target position. */
    private static void drag(RecyclerView list, int from, int to) {
        // The from position must be a row that is laid out right now, because its holder is used
        // without a null check.
        View item = list.findViewHolderForAdapterPosition(from).itemView;
        View handle = item.findViewById(R.id.rowSymbolEdit_imageView_drag);
        int[] listAt = new int[2];
        int[] handleAt = new int[2];
        list.getLocationInWindow(listAt);
        handle.getLocationInWindow(handleAt);
        // Touch points are made relative to the list, because the events are sent to the list
        // itself, and they aim at the centre of the drag handle.
        float x = handleAt[0] - listAt[0] + handle.getWidth() / 2f;
        float y = handleAt[1] - listAt[1] + handle.getHeight() / 2f;
        // The step is one row height in the direction of the drag. For a drag from 5 to 0 it is
        // minus the row height, so the five moves go to y − h·i − 4 for i = 1 to 5.
        float step = item.getHeight() * Math.signum(to - from);
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= Math.abs(to - from); i++) {
            // A little past the next row's edge, as a finger would go; the list lays the moved
            // row out before the finger moves on.
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y + step * i + Math.signum(step) * 4, 0));
            // Measuring and laying out the list by hand places the swapped rows before the next
            // move. Otherwise the next move would be judged against the old row positions.
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        }
        // The finger is lifted at the target offset without the 4-pixel overshoot. The idle
        // afterwards lets the list settle before its codes are read.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y + step * Math.abs(to - from), 0));
        TestApp.idle();
    }
}
