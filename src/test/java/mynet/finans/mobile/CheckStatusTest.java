package mynet.finans.mobile;

import android.app.AlertDialog;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;
import com.mirovel.android.mynet.model.checkstatus.MynetCheckStatusHelper;
import com.mirovel.android.mynet.view.main.MainActivity;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.user.UserLoginScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The check-status service bound by the activities. Besides checkStatus.jsp it asks the
 * sign-in service which device holds the user's session, at most once a minute and not within a
 * minute of a login; "web" there ends the app's session.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckStatusTest {

    private static final String LOGGED_OUT = "Hesabınıza farklı bir cihazdan giriş yapmaktasınız.";

    /** The watch asks once a minute; its next check comes within this time. */
    private static final long NEXT_CHECK = 75_000;

    /** The process ends: the service is destroyed and its checks stop. */
    @After
    public void endProcess() throws Exception {
        if (TestApp.current() instanceof MainActivity) {
            CheckStatusService service = ((MainActivity) TestApp.current()).getCheckStatusManager().getCheckStatusService();
            if (service != null) {
                service.onDestroy();
            }
        }
        TestApp.backend().reset();
    }

    @Test
    public void sessionTakenOnTheWebLogsTheUserOut() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        // The service's own check-status request is answered while the main screen runs.
        TestApp.waitFor(() -> MirovelCore.persistentData().get(Long.class, "SP_CHECK_STATUS_LAST_UPDATE", 0L) > 0);

        // The login starts the session watch, which first asks a minute after it.
        UserTest.logIn("ayse.yilmaz", "Borsa2026!");
        TestApp.backend().data("sessions").put("ayse.yilmaz", "web");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        TestApp.settle();
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(UserTest.user().isUserLogin());

        AlertDialog loggedOut = UserTest.awaitDialog(before, NEXT_CHECK);
        assertTrue(UserTest.message(loggedOut).startsWith(LOGGED_OUT));
        assertFalse(UserTest.user().isUserLogin());

        // "Giriş" starts the main screen again, on the login, with the remembered user.
        MainActivity old = (MainActivity) TestApp.current();
        loggedOut.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> TestApp.current() != old);
        TestApp.waitForScreen(UserLoginScreen.class);
        assertTrue(TestApp.current().findViewById(R.id.screenUserLogin_editText_username).isEnabled());
        assertTrue(TestApp.texts().contains("ayse.yilmaz"));
    }

    @Test
    public void onlyTheWebTakingTheSessionLogsOut() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        long asked = lastSessionCheckTime();
        UserTest.logIn("ayse.yilmaz", "Borsa2026!");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();

        // The app's own session ("mobile") keeps the user.
        TestApp.waitFor(() -> lastSessionCheckTime() > asked, NEXT_CHECK);
        TestApp.idle();
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(UserTest.user().isUserLogin());

        // A minute later the watch asks again. "15dk Gecikmeli" starts the main screen again on
        // My page, without the login.
        TestApp.backend().data("sessions").put("ayse.yilmaz", "web");
        AlertDialog loggedOut = UserTest.awaitDialog(before, NEXT_CHECK);
        assertFalse(UserTest.user().isUserLogin());
        MainActivity old = (MainActivity) TestApp.current();
        loggedOut.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestApp.waitFor(() -> TestApp.current() != old);
        TestApp.waitForScreen(MyPageScreen.class);
        TestApp.settle();
        assertTrue(((MainActivity) TestApp.current()).getCurrentScreen() instanceof MyPageScreen);
    }

    private static long lastSessionCheckTime() {
        try {
            return lastSessionCheck().getLong(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field lastSessionCheck() throws Exception {
        Field field = MynetCheckStatusHelper.class.getDeclaredField("lastUserLogoutRequest");
        field.setAccessible(true);
        return field;
    }
}
