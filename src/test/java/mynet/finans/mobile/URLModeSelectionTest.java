package mynet.finans.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.LibraryPreferences;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.urlmodeselection.URLModeSelectionActivity;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.splash.SplashActivity;
import com.mirovel.android.mynet.view.tutorial.TutorialActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The URL mode selection from its launcher entry, its save and the restart.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class URLModeSelectionTest {

    @Test
    public void okSavesTheChosenModeAndURLsAndTheNextStartUsesThem() throws Exception {
        Context app = TestApp.createApplication();
        Activity selection = openFromLauncher(app);
        String settingsUrl = TestApp.backend().settingsUrl();
        String dataUrl = TestApp.backend().baseUrl() + "mobile/";
        assertEquals("CUSTOM", text(selection, com.mirovel.android.core.R.id.activityURLModeSelection_button_urlMode));
        assertEquals("CUSTOM (Client): " + settingsUrl, text(selection, com.mirovel.android.core.R.id.activityURLModeSelection_button_settingsURL));

        // Choosing CUSTOM leaves the mode as it was, but still checks that the list offers all
        // five modes in this order.
        choose(selection, com.mirovel.android.core.R.id.activityURLModeSelection_button_urlMode, Arrays.asList("DEV", "TEST", "PROD", "RELEASE", "CUSTOM"), "CUSTOM");
        // The data URLs: the default and the one the stand-in's settings give for CUSTOM.
        choose(selection, com.mirovel.android.core.R.id.activityURLModeSelection_button_dataURL, Arrays.asList("DEFAULT", "CUSTOM (Server): " + dataUrl), "CUSTOM (Server): " + dataUrl);
        assertEquals("CUSTOM (Server): " + dataUrl, text(selection, com.mirovel.android.core.R.id.activityURLModeSelection_button_dataURL));

        clickAndRefuseExit(selection, com.mirovel.android.core.R.id.activityURLModeSelection_button_ok);
        assertTrue(selection.isFinishing());
        // The restart opens the package's launch activity in a new task. A device takes the first
        // launcher entry the manifest declares (SplashActivity); Robolectric's package manager may
        // pick the other one, so the next start below is launched as the device's launcher does.
        Intent restart = shadowOf((Application) app).getNextStartedActivity();
        // Only the components are compared, so this holds for whichever launcher entry the package
        // manager reports.
        assertEquals(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent(), restart.getComponent());
        // Masking with the union of both flags and comparing the result to that union fails if
        // either flag is missing.
        assertTrue((restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        JSONObject saved = savedSelection(app);
        assertEquals("CUSTOM", saved.getString("urlMode"));
        assertEquals(settingsUrl, saved.getString("settingsURL"));
        assertEquals(dataUrl, saved.getString("dataURL"));

        // The next start: a new process creates the application, then the launcher starts it.
        TestApp.newProcess();
        ((Application) app).onCreate();
        // Static state was cleared and onCreate ran again, so these values can only come from the
        // preferences that the OK click wrote.
        assertEquals(URLMode.CUSTOM, MirovelCore.urlMode());
        assertEquals(settingsUrl, MirovelCore.url().getSettingsURL());
        assertEquals(dataUrl, MirovelCore.libraryPreferences().getConnectionURLsMap().get(URLMode.CUSTOM).get("dataURL"));
        // TestApp.launch takes the first launcher entry in manifest order, as a device does, so
        // SplashActivity is expected rather than the selection screen.
        assertTrue(TestApp.launch() instanceof SplashActivity);
        TestApp.waitFor(() -> TestApp.current() instanceof TutorialActivity);
        TestApp.current().findViewById(R.id.activityTutorial_imageButton_next).performClick();
        TestApp.waitForScreen(MyPageScreen.class);
        // The "THYAO" text must appear on the screen after the restart with the restored
        // selection.
        TestApp.waitFor(() -> TestApp.texts().contains("THYAO"));
    }

    @Test
    public void resetClearsTheSelection() throws Exception {
        Context app = TestApp.createApplication();
        Activity selection = openFromLauncher(app);
        clickAndRefuseExit(selection, com.mirovel.android.core.R.id.activityURLModeSelection_button_reset);
        assertTrue(selection.isFinishing());
        JSONObject saved = savedSelection(app);
        // Reset stores empty strings and does not remove the key, so savedSelection still parses
        // an object here.
        assertEquals("", saved.getString("urlMode"));
        assertEquals("", saved.getString("settingsURL"));
    }

    /**
     * The manifest's second launcher entry, opened once the settings of every mode have answered.
     */
    private static Activity openFromLauncher(Context app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<String> launchers = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            launchers.add(info.activityInfo.name);
        }
        assertTrue(launchers.contains(URLModeSelectionActivity.class.getName()));
        Activity selection = TestApp.start(main.setClassName(app, URLModeSelectionActivity.class.getName()));
        // TestApp.waitFor runs the main looper and polls until the most recent dialog is no longer
        // showing.
        TestApp.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return selection;
    }

    private static String text(Activity activity, int id) {
        return ((Button) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the button's list, checks its entries and picks one.
     */
    private static void choose(Activity activity, int button, List<String> expected, String item) {
        activity.findViewById(button).performClick();
        TestApp.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<String> items = new ArrayList<>();
        for (CharSequence entry : shadowOf(dialog).getItems()) {
            items.add(entry.toString());
        }
        assertEquals(expected, items);
        // clickOnItem takes a position, and indexOf finds it in the list already checked; for the
        // data URL list the CUSTOM entry is at index 1.
        shadowOf(dialog).clickOnItem(items.indexOf(item));
        TestApp.idle();
    }

    /**
     * The button saves and restarts the process; the exit is refused so the test goes on.
     */
    private static void clickAndRefuseExit(Activity activity, int button) {
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so that setting the manager back in the finally block
        // still works; only checkExit throws, and it carries the status so the caller can check
        // it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.findViewById(button).performClick();
            // This line is reached only if the click returned without the process trying to exit.
            fail("the process was not restarted");
        } catch (SecurityException e) {
            // The message carries the status, so any exit code other than 0 fails here.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restoring the previous manager keeps exits from being refused in later tests that
            // run in the same JVM.
            System.setSecurityManager(previous);
        }
    }

    private static JSONObject savedSelection(Context app) throws Exception {
        // Reads the same file that TestApp.createApplication writes: the package name followed by
        // "URLModeSelectionPreferences", under the key SP_URL_MODE_SELECTION_PREFERENCES. The
        // empty default makes the JSONObject constructor throw if nothing was saved.
        return new JSONObject(app.getSharedPreferences(app.getPackageName() + "URLModeSelectionPreferences", Context.MODE_PRIVATE)
                .getString(LibraryPreferences.SP_URL_MODE_SELECTION_PREFERENCES, ""));
    }
}
