/*
 * Drives the app's cold start end to end in Robolectric against the backend that TestApp holds.
 * The first run goes through the tutorial and later runs go straight to the main screen. The
 * splash shows dialogs for a lost connection, a forced update, a redirect link and a plain server
 * message. Each test edits the backend's appinfo data before or between launches, then launches
 * the splash and waits for the dialog whose message it expects. It clicks a button and checks
 * where the start goes. Closing is checked through the finishing splash and a killed process.
 */
package mynet.finans.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.utilities.request.model.MobileServerInput;
import com.mirovel.android.mynet.view.main.MainActivity;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.splash.SplashActivity;
import com.mirovel.android.mynet.view.tutorial.TutorialActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;
import backend.JsonObject;
import cv.ViewViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    /**
     * The message the splash's dialog shows while the backend cannot be reached. Dialogs are
     * matched by exact message text, so it must equal the app's text character for character.
     */
    private static final String NO_CONNECTION = "Uygulama çalışmak için internet bağlantısına ihtiyaç duyar. Lütfen ayarlarınızı kontrol edip tekrar deneyiniz.";

    /**
     * Each test starts the app as a new process would: without the core's init state and the
     * storage manager's single instance that an earlier test's application left in this JVM.
     */
    @After
    public void resetBackend() throws Exception {
        TestApp.backend().reset();
    }

    @Test
    public void firstRunGoesThroughTheTutorialToMyPageLaterRunsStraightToMain() throws Exception {
        TestApp.createApplication();
        TestApp.launch();
        TestApp.waitFor(() -> TestApp.current() instanceof TutorialActivity);
        // By the time the tutorial shows, the core is already initialized and in custom URL mode,
        // so the splash has run the core's setup before leaving.
        assertTrue(MirovelCore.isInitialized());
        assertEquals(URLMode.CUSTOM, MirovelCore.urlMode());

        Activity tutorial = TestApp.current();
        ViewViewPager pager = tutorial.findViewById(R.id.activityTutorial_viewViewPager);
        List<String> titles = new ArrayList<>();
        // Reads the current page's title before each swipe, so four reads give the four pages. The
        // fourth swipe is made on the last page and leaves the pager at index 3, which is checked
        // below.
        for (int i = 0; i < 4; i++) {
            titles.add(((TextView) pager.getChildAt(pager.getCurrentItem()).findViewById(R.id.layoutTutorialSingle_textView_title)).getText().toString());
            swipeLeft(pager);
        }
        assertEquals(Arrays.asList("Sayfam", "Düzenle", "Popüler Semboller", "Sembol Ekle"), titles);
        assertEquals(3, pager.getCurrentItem());

        // The next button on the last page ends the tutorial. The first main screen is My Page,
        // and THYAO appears there once the page's symbols arrive from the backend.
        tutorial.findViewById(R.id.activityTutorial_imageButton_next).performClick();
        TestApp.waitFor(() -> TestApp.current() instanceof MainActivity);
        TestApp.waitForScreen(MyPageScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("THYAO"));

        // The user leaves and starts the app again: the tutorial was shown, so the main screen opens.
        Activity firstMain = TestApp.current();
        firstMain.finish();
        TestApp.launch();
        // The identity check keeps the wait from passing on the finished first instance, which may
        // still be the current activity right after the launch.
        TestApp.waitFor(() -> TestApp.current() instanceof MainActivity && TestApp.current() != firstMain);
    }

    @Test
    public void withoutTheBackendTheSplashOffersRetryAndRetryGoesOnOnceItIsBack() throws Exception {
        // Port 0 lets the system pick a free port. The port is kept so that the restarted server
        // listens at the address the app's settings URL already names.
        BackendServer server = BackendServer.start(0);
        int port = server.port();
        TestApp.createApplication(server.settingsUrl());
        TestApp.launch();
        // The first run, with the backend up, gets as far as the tutorial. Finishing it and
        // stopping the server sets up later runs that have no backend.
        TestApp.waitFor(() -> TestApp.current() instanceof TutorialActivity);
        TestApp.current().finish();
        server.stop();

        // A later run while the backend is away: "close" ends the app.
        Activity splash = TestApp.launch();
        AlertDialog dialog = waitForDialog(NO_CONNECTION);
        // The negative button carries the close label and ends the app, which assertClosed checks
        // through the finishing splash and the killed process.
        assertEquals("Kapat", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertClosed(splash);

        // "Try again" asks once more: still away, the dialog comes back; once it is back, the main screen.
        TestApp.launch();
        // Retrying while the server is still stopped brings the same message up again. The dialog
        // found after this click is the one retried a second time.
        click(waitForDialog(NO_CONNECTION), DialogInterface.BUTTON_POSITIVE);
        dialog = waitForDialog(NO_CONNECTION);
        // Restarting on the saved port before the second retry lets that retry reach the backend.
        // The finally block stops the server even when the wait fails, which frees the port.
        server = BackendServer.start(port);
        try {
            click(dialog, DialogInterface.BUTTON_POSITIVE);
            TestApp.waitFor(() -> TestApp.current() instanceof MainActivity);
        } finally {
            server.stop();
        }
    }

    @Test
    public void forceUpdateOpensTheStoreOrContinues() throws Exception {
        // appInfo is the backend's live data object. Edits made to it, even after the application
        // is created, change what the next launch receives, and the last part of this test relies
        // on that.
        JsonObject appInfo = TestApp.backend().data("appinfo");
        appInfo.put("forceUpdate", forceUpdate(true));
        TestApp.createApplication();

        Activity splash = TestApp.launch();
        AlertDialog dialog = waitForDialog("Yeni sürüm hazır.");
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        // The positive button sends an ACTION_VIEW intent for the store link and closes the app.
        assertClosedOpening(splash, "market://details?id=mynet.finans.mobile");

        // The update may be skipped: the other button goes on with the start.
        TestApp.launch();
        click(waitForDialog("Yeni sürüm hazır."), DialogInterface.BUTTON_NEGATIVE);
        // The tutorial shows, not the main screen, because this test's application never completed
        // the tutorial.
        TestApp.waitFor(() -> TestApp.current() instanceof TutorialActivity);

        // When it may not be skipped, backing out of the dialog opens the store as well.
        appInfo.put("forceUpdate", forceUpdate(false));
        splash = TestApp.launch();
        // cancel() acts as backing out of the dialog. Idling the main looper runs the cancel
        // handling it posts before the intent and the kill are checked.
        waitForDialog("Yeni sürüm hazır.").cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertClosedOpening(splash, "market://details?id=mynet.finans.mobile");
    }

    @Test
    public void redirectMessageOpensTheLinkOrContinuesAsTheServerSays() throws Exception {
        JsonObject appInfo = TestApp.backend().data("appinfo");
        // A message with a link and labels for both buttons; iscontinue is not set yet, and in
        // that case the negative button lets the start go on.
        appInfo.with("message", "Yeni adresimize göz atın.").with("link", "https://example.com/duyuru").with("messageBtnLbl", "Devam").with("linkBtnLbl", "Adrese Git");
        TestApp.createApplication();

        TestApp.launch();
        click(waitForDialog("Yeni adresimize göz atın."), DialogInterface.BUTTON_NEGATIVE);
        TestApp.waitFor(() -> TestApp.current() instanceof TutorialActivity);

        Activity splash = TestApp.launch();
        click(waitForDialog("Yeni adresimize göz atın."), DialogInterface.BUTTON_POSITIVE);
        assertClosedOpening(splash, "https://example.com/duyuru");

        // The server says not to continue: the other button closes the app.
        appInfo.put("iscontinue", 0L);
        splash = TestApp.launch();
        click(waitForDialog("Yeni adresimize göz atın."), DialogInterface.BUTTON_NEGATIVE);
        assertClosed(splash);
    }

    @Test
    public void serverMessageContinuesOrClosesAsTheServerSays() throws Exception {
        JsonObject appInfo = TestApp.backend().data("appinfo");
        // Only a message and its button label are set, with no link. The label lands on the
        // positive button.
        appInfo.with("message", "Piyasalar bugün kapalı.").with("messageBtnLbl", "Anladım");
        TestApp.createApplication();

        TestApp.launch();
        AlertDialog dialog = waitForDialog("Piyasalar bugün kapalı.");
        assertEquals("Anladım", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        TestApp.waitFor(() -> TestApp.current() instanceof TutorialActivity);

        // With iscontinue at 0, the positive button that went on before now closes the app.
        appInfo.put("iscontinue", 0L);
        Activity splash = TestApp.launch();
        click(waitForDialog("Piyasalar bugün kapalı."), DialogInterface.BUTTON_POSITIVE);
        assertClosed(splash);
    }

    @Test
    public void mobileServerAnswersAreXorDecodedToTheirOutermostJson() throws Exception {
        byte[] bytes;
        // The raw answer of a mobile server path is still XOR-encoded. getData must undo that
        // before the symbol names parse, and the first IMKB entry in them is THYAO.
        try (InputStream in = new URL(TestApp.backend().baseUrl() + "mobile/getAllSymbolNames.jsp").openStream()) {
            bytes = in.readAllBytes();
        }
        JSONObject names = new JSONObject(new MobileServerInput().getData("test", bytes));
        assertEquals("THYAO", names.getJSONObject("s").getJSONArray("IMKB").getJSONObject(0).getString("cod"));

        // getData drops the bytes outside the outermost array or object, here a newline on each
        // side or an x and a y. The two UTF-8 bytes of ş come through intact after each one was
        // XORed.
        assertEquals("[{\"a\":1},[2]]", new MobileServerInput().getData("test", xor("\n[{\"a\":1},[2]]\n")));
        assertEquals("{\"a\":\"ş\"}", new MobileServerInput().getData("test", xor("x{\"a\":\"ş\"}y")));
    }

    /**
     * Flips the lowest bit of each UTF-8 byte, the encoding the backend's answers carry, so
     * applying it twice gives the input back. For example, '[' (0x5B) becomes 0x5A.
     */
    private static byte[] xor(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ 1);
        }
        return bytes;
    }

    /**
     * shouldContinue decides whether the update may be skipped. With true, the negative button
     * goes on with the start; with false, cancelling the dialog opens the store.
     */
    private static JsonObject forceUpdate(boolean shouldContinue) {
        return new JsonObject().with("min", 2L).with("shouldContinue", shouldContinue).with("message", "Yeni sürüm hazır.")
                .with("link", "market://details?id=mynet.finans.mobile").with("messageButtonText", "Sonra").with("linkButtonText", "Güncelle");
    }

    /**
     * A drag from right to left across most of the pager, as a finger does.
     */
    private static void swipeLeft(ViewViewPager pager) {
        // The gesture runs along the middle row. It goes down at 90% of the width, makes ten moves
        // of 8% each 20 ms apart, and goes up at 10% at 220 ms. On a 400 px pager that is 360,
        // then 328 down to 40, then up at 40.
        float y = pager.getHeight() / 2f;
        float from = pager.getWidth() * 0.9f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, from - i * pager.getWidth() * 0.08f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, pager.getWidth() * 0.1f, y, 0));
        // Idling lets the pager settle on its new page before the next title is read.
        TestApp.idle();
    }

    /**
     * The showing dialog with the message, once the start reaches it (earlier ones were closed).
     */
    private static AlertDialog waitForDialog(String message) {
        TestApp.waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf turns a null message into the text "null", so it simply fails the
            // match. The wait passes only while the newest dialog is showing, so a dismissed
            // earlier dialog with the same message does not count.
            return dialog != null && dialog.isShowing() && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
        // The dialog is looked up again because the lambda cannot hand back its local. It is the
        // matched dialog as long as no newer one opened in between.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Clicks a dialog button and runs what it posts, without following started activities yet.
     */
    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertClosedOpening(Activity splash, String url) {
        // getNextStartedActivity takes and removes the next intent started from the application,
        // so each check sees the intent of its own click.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        assertClosed(splash);
    }

    private static void assertClosed(Activity splash) {
        assertTrue(splash instanceof SplashActivity);
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Clearing the killed list makes a later assertClosed in the same test fail unless that
        // run kills the process itself.
        ShadowProcess.clearKilledProcesses();
    }
}
