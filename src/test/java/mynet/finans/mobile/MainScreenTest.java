/*
 * Drives the main activity through its tab bar, its back handling and its toolbar menu. The first
 * test checks that switching tabs keeps the same screen instance per tab and that back steps from
 * a market's symbol list to the market names and then to My Page. It also checks the two-press
 * exit, where only a second press within about two seconds finishes the activity and kills the
 * process. The second test opens each toolbar menu entry and returns. The two helpers are shared
 * with other tests: one checks the tab selection and the other picks an entry from the toolbar
 * popup.
 */
package mynet.finans.mobile;

import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.mirovel.android.core.view.screenview.ScreenActivity;
import com.mirovel.android.mynet.view.about.AboutActivity;
import com.mirovel.android.mynet.view.alarm.AlarmListScreen;
import com.mirovel.android.mynet.view.license.info.LicenseInformationScreen;
import com.mirovel.android.mynet.view.main.MainActivity;
import com.mirovel.android.mynet.view.mypageandmarket.market.MarketListScreen;
import com.mirovel.android.mynet.view.mypageandmarket.market.MarketNameListScreen;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.user.UserLoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tabs, its back rules and the toolbar menu, from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainScreenTest {

    @Test
    public void tabsSwitchAndBackPopsThenReturnsToMyPageThenExitsOnASecondPress() throws Exception {
        MainActivity main = TestApp.startToMain();
        assertEquals(View.VISIBLE, main.findViewById(R.id.activityMain_layout_tabContainer).getVisibility());
        MyPageScreen myPage = TestApp.waitForScreen(MyPageScreen.class);
        assertSelected(main, R.id.layoutMainTab_linearLayout_myPageTab);

        TestApp.clickText("Piyasalar");
        MarketNameListScreen markets = TestApp.waitForScreen(MarketNameListScreen.class);
        assertSelected(main, R.id.layoutMainTab_linearLayout_marketsTab);
        TestApp.clickText("Döviz & Altın");
        assertSelected(main, R.id.layoutMainTab_linearLayout_currencyGoldTab);
        TestApp.clickText("Piyasalar");
        // assertSame proves that returning to the Markets tab reuses the screen built on the first
        // visit instead of creating a new one.
        assertSame(markets, TestApp.waitForScreen(MarketNameListScreen.class));

        TestApp.clickText("BIST Hisseler");
        TestApp.waitForScreen(MarketListScreen.class);
        // Back from a market's symbol list pops to the same market name list and leaves the
        // Markets tab selected.
        main.onBackPressed();
        assertSame(markets, TestApp.waitForScreen(MarketNameListScreen.class));
        assertSelected(main, R.id.layoutMainTab_linearLayout_marketsTab);

        // Back on a tab other than My Page goes to My Page, to the instance created at start, and
        // does not exit.
        main.onBackPressed();
        assertSame(myPage, TestApp.waitForScreen(MyPageScreen.class));
        assertSelected(main, R.id.layoutMainTab_linearLayout_myPageTab);

        // The first press only warns; once its two seconds are over, a press warns again.
        main.onBackPressed();
        assertEquals("Çıkmak için tekrar geri tuşuna basın.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Advancing the main looper by 2100 ms takes the clock past the two-second window of the
        // first warning. Clearing the toasts makes sure the next assertion sees a toast from the
        // next press and not the earlier one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("Çıkmak için tekrar geri tuşuna basın.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This press comes within the window of the warning just shown, so the activity finishes.
        // ShadowProcess records that the process was killed.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void toolbarMenuOpensAlarmsLicencesLoginAndAbout() throws Exception {
        MainActivity main = TestApp.startToMain();
        MyPageScreen myPage = TestApp.waitForScreen(MyPageScreen.class);

        chooseFromMenu("Alarmlarım");
        TestApp.waitForScreen(AlarmListScreen.class);
        main.onBackPressed();
        assertSame(myPage, TestApp.waitForScreen(MyPageScreen.class));

        chooseFromMenu("Lisanslarım");
        TestApp.waitForScreen(LicenseInformationScreen.class);
        main.onBackPressed();

        chooseFromMenu("Kayıt / Giriş");
        TestApp.waitForScreen(UserLoginScreen.class);
        main.onBackPressed();
        assertSame(myPage, TestApp.waitForScreen(MyPageScreen.class));

        chooseFromMenu("Hakkımızda");
        // The About entry starts a separate activity, so the current activity changes away from
        // main instead of showing a new screen inside it.
        TestApp.waitFor(() -> TestApp.current() instanceof AboutActivity);
        assertNotSame(main, TestApp.current());
    }

    /**
     * Each of the four tab views must be selected exactly when it is the expected tab. For
     * example, with the markets tab expected, the loop checks My Page false, markets true,
     * currency and gold false and news false.
     */
    private static void assertSelected(MainActivity main, int selectedTab) {
        int[] tabs = {R.id.layoutMainTab_linearLayout_myPageTab, R.id.layoutMainTab_linearLayout_marketsTab,
                R.id.layoutMainTab_linearLayout_currencyGoldTab, R.id.layoutMainTab_linearLayout_newsTab};
        for (int tab : tabs) {
            assertEquals(tab == selectedTab, main.findViewById(tab).isSelected());
        }
    }

    /**
     * Taps the current screen's toolbar menu icon, then the item of the popup that shows the text.
     */
    static void chooseFromMenu(String item) {
        ((ScreenActivity) TestApp.current()).getCurrentScreen().findViewById(R.id.layoutMynetToolbar_imageView_navigation).performClick();
        // Idling lets the click's posted work run, so the popup is showing before it is fetched.
        TestApp.idle();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared with equals, so this finds an entry only if the adapter item
            // equals the text exactly. The loop stops at the first match.
            if (item.equals(list.getAdapter().getItem(i))) {
                popup.performItemClick(i);
                TestApp.idle();
                return;
            }
        }
        // Reached when no entry matches, so a renamed or missing menu entry fails here with its
        // text.
        throw new AssertionError("no menu item " + item);
    }
}
