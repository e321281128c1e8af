/*
 * Starts the app to the main screen, then sends the splash a launcher intent carrying an alarm's
 * extras, as opening a notification would. It checks that the detail activity opens on GARAN, the
 * symbol the body text names, with the last bar of the backend's history as its price. It then
 * checks that back returns to My Page.
 */
package mynet.finans.mobile;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.core.view.screenview.ScreenActivity;
import com.mirovel.android.mynet.view.main.MainActivity;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.splash.SplashActivity;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailActivity;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import backend.JsonArray;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A fired news alarm opened from the notification tray: the launcher opens the detail of the
 * alarm's symbol on its news page, and back leads to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SymbolDetailNotificationTest {

    @Test
    public void newsAlarmLaunchOpensThatSymbolsDetailOnItsNews() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);

        // The push data of the alarm reaches the launcher activity as extras.
        Context app = RuntimeEnvironment.getApplication();
        // The splash is started while MainActivity is already open, so this covers a launch into
        // an app that is running.
        TestApp.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity.class.getName())
                .putExtra("fromWebAlert", "true").putExtra("body", "GARAN ile ilgili yeni haber var."));
        SymbolDetailScreen screen = TestApp.waitForScreen(SymbolDetailScreen.class);
        assertTrue(TestApp.current() instanceof SymbolDetailActivity);

        JsonArray bars = TestApp.backend().data("history").arr("GARAN");
        // The expected price is the value at index 4 of GARAN's last history bar, formatted in
        // Turkish locale with grouping and two decimals; 1234.5 would read "1.234,50".
        String last = String.format(new java.util.Locale("tr", "TR"), "%,.2f", bars.arr(bars.size() - 1).num(4));
        // This label shows once the detail data is drawn, so the texts read below are the loaded
        // ones and not placeholders.
        TestApp.waitFor(() -> TestApp.texts().contains("Önceki Kapanış"));
        // The symbol code is the first text and the price the third.
        assertEquals("GARAN", TestApp.texts().get(0));
        assertEquals(last, TestApp.texts().get(2));
        ViewPager pager = screen.findViewById(R.id.screenSymbolDetail_viewPager);
        assertEquals(1, pager.getCurrentItem());

        TestApp.current().onBackPressed();
        // Back leaves the detail activity. The wait passes only on a MainActivity whose current
        // screen is My Page.
        TestApp.waitFor(() -> TestApp.current() instanceof MainActivity && ((ScreenActivity) TestApp.current()).getCurrentScreen() instanceof MyPageScreen);
    }
}
