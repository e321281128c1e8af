package mynet.finans.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.mirovel.android.core.view.screenview.ScreenActivity;
import com.mirovel.android.core.view.screenview.ScreenView;
import com.mirovel.android.core.view.swipe.SwipeLayout;
import com.mirovel.android.mynet.view.alarm.AlarmAddScreen;
import com.mirovel.android.mynet.view.alarm.AlarmListScreen;
import com.mirovel.android.mynet.view.alarm.AlarmSymbolSearchScreen;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;


import backend.JsonArray;
import backend.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Price and news alarms, added from a symbol's detail and from the alarm list of the main
 * screen's toolbar menu, listed, deleted by a swipe; wrong prices are refused before sending.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AlarmTest {

    /**
     * Each test starts from the stand-in's own data, without an earlier test's alarms.
     */
    @Before
    public void freshBackend() throws Exception {
        TestApp.backend().reset();
    }

    @Test
    public void addedAlarmsAreListedAndSwipeDeleteRemovesOne() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        // The first from the symbol's detail, its price filled in from there.
        TestApp.clickText("THYAO");
        TestApp.waitForScreen(SymbolDetailScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("Önceki Kapanış"));
        screen().findViewById(R.id.screenSymbolDetail_imageView_alarm).performClick();
        TestApp.waitForScreen(AlarmAddScreen.class);
        TestApp.waitFor(() -> TestApp.texts().stream().anyMatch(text -> text.startsWith("THYAO - ")));
        typePrice("300");
        assertEquals("Fiyat alarmı eklendi.", save());
        TestApp.current().onBackPressed();
        TestApp.waitForScreen(SymbolDetailScreen.class);
        TestApp.current().onBackPressed();
        TestApp.waitForScreen(MyPageScreen.class);

        // The second from the alarm list.
        openAlarmList();
        TestApp.waitFor(() -> TestApp.texts().contains("Fiyat 300.0 değerinin altında ise"));
        openAddScreenFor("GARAN");
        TestApp.clickText("Küçüktür");
        chooseInDialog("Büyüktür");
        typePrice("40");
        assertEquals("Fiyat alarmı eklendi.", save());
        TestApp.current().onBackPressed();
        TestApp.waitFor(() -> TestApp.texts().contains("Fiyat 40.0 değerinin üstünde ise"));
        assertTrue(TestApp.texts().contains("Fiyat 300.0 değerinin altında ise"));

        View row = childShowing(screen().findViewById(R.id.screenAlarmList_alarmListRecyclerView), R.id.rowAlarmList_textView_name, "THYAO");
        swipeLeft(row);
        assertTrue(((SwipeLayout) row).isOpen());
        row.findViewById(R.id.rowAlarmList_textView_remove).performClick();
        TestApp.waitFor(() -> !TestApp.texts().contains("THYAO"));
        assertTrue(TestApp.texts().contains("Fiyat 40.0 değerinin üstünde ise"));

        JsonArray stored = TestApp.backend().data("alarms").arr("items");
        assertEquals(1, stored.size());
        assertEquals("GARAN", ((JsonObject) stored.get(0)).str("relatedSymbol"));
    }

    @Test
    public void wrongPricesAreRefusedBeforeAnythingIsSent() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        openAlarmList();
        openAddScreenFor("THYAO");
        JsonArray stored = TestApp.backend().data("alarms").arr("items");
        // Empty, not above zero, not a number.
        for (String price : new String[]{"", "0", "1,2,3"}) {
            typePrice(price);
            assertEquals(price, "Lütfen geçerli bir fiyat girin.", save());
        }
        // A price alarm with a news alarm: the price is still checked and neither is sent.
        TestApp.clickText("Haber Alarmı");
        typePrice("");
        assertEquals("Lütfen geçerli bir fiyat girin.", save());
        assertEquals(0, stored.size());
        // A news alarm alone needs no price.
        TestApp.clickText("Fiyat Alarmı");
        assertEquals("Haber alarmı eklendi.", save());
        assertEquals(1, stored.size());
        assertTrue(((JsonObject) stored.get(0)).bool("newsAlert"));
        // The list shows it as a news alarm.
        TestApp.current().onBackPressed();
        TestApp.waitFor(() -> TestApp.texts().contains("Sembolle ilgili haber geldiğinde bildirim alırsınız."));
    }

    /**
     * The main screen's toolbar menu, entry "Alarmlarım".
     */
    static void openAlarmList() {
        TestApp.current().findViewById(R.id.layoutMynetToolbar_imageView_navigation).performClick();
        TestApp.idle();
        ListPopupWindow menu = ShadowListPopupWindow.getLatestListPopupWindow();
        ListAdapter items = menu.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if ("Alarmlarım".equals(items.getItem(i))) {
                menu.performItemClick(i);
            }
        }
        TestApp.waitForScreen(AlarmListScreen.class);
    }

    /**
     * From the alarm list: its add button, then the symbol chosen in the alarm symbol search.
     */
    static void openAddScreenFor(String code) {
        ViewGroup menu = screen().findViewById(R.id.layoutMynetToolbar_linearLaoyut_menuItemContent);
        menu.getChildAt(0).performClick();
        TestApp.waitForScreen(AlarmAddScreen.class);
        TestApp.clickText("Lütfen bir sembol seçin.");
        TestApp.waitForScreen(AlarmSymbolSearchScreen.class);
        ((EditText) screen().findViewById(R.id.screenSymbolSearch_editText_search)).setText(code);
        ViewGroup results = screen().findViewById(R.id.screenSymbolSearch_listView);
        TestApp.waitFor(() -> childShowing(results, R.id.rowSymbolSearch_textView_code, code) != null);
        childShowing(results, R.id.rowSymbolSearch_textView_code, code).findViewById(R.id.rowSymbolSearch_touchableRelativeLayout_content).performClick();
        TestApp.waitForScreen(AlarmAddScreen.class);
        TestApp.waitFor(() -> TestApp.texts().stream().anyMatch(text -> text.startsWith(code + " - ")));
    }

    static void typePrice(String price) {
        ((EditText) screen().findViewById(R.id.screenAddAlert_editText_last)).setText(price);
        TestApp.idle();
    }

    /**
     * Clicks save and returns the message of the dialog that answers it, closing the dialog.
     */
    static String save() {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        TestApp.clickText("Kaydet");
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString().trim();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        return message;
    }

    private static void chooseInDialog(String text) {
        ListView items = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(null, i, i);
            }
        }
        TestApp.idle();
    }

    static ScreenView screen() {
        return ((ScreenActivity) TestApp.current()).getCurrentScreen();
    }

    /**
     * The child of the list whose text view of the given id shows the text, or null.
     */
    static View childShowing(ViewGroup list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * A finger drawn from the right edge of the view to the left, as far as the screen allows.
     */
    private static void swipeLeft(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float x = at[0] + view.getWidth() - 10;
        Activity activity = TestApp.current();
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x - i * 50, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x - 500, y, 0));
        TestApp.idle();
    }
}
