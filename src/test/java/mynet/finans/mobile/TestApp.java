package mynet.finans.mobile;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.LibraryPreferences;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;
import com.mirovel.android.core.urlmodeselection.URLModeSelectionPreferences;
import com.mirovel.android.core.utilities.storage.StorageManagerImpl;
import com.mirovel.android.core.view.screenview.ScreenActivity;
import com.mirovel.android.core.view.screenview.ScreenView;
import com.mirovel.android.mynet.model.checkstatus.MynetCheckStatusService;
import com.mirovel.android.mynet.view.main.MainActivity;
import com.mirovel.android.mynet.view.tutorial.TutorialActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the host's part for the app under Robolectric: the backend stand-in, the URL-mode
 * selection written before the application is created (tests run with a lazy application), the
 * launcher intent, and the activities and service bindings that Android would start.
 */
public final class TestApp {

    private static BackendServer backend;

    private static final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private static boolean serviceRegistered;

    private TestApp() {
    }

    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        return backend;
    }

    /**
     * Saves mode CUSTOM with the stand-in's settings URL exactly as URLModeSelectionActivity does,
     * then creates the application from the manifest.
     */
    public static Context createApplication() throws Exception {
        return createApplication(backend().settingsUrl());
    }

    @SuppressWarnings("unchecked")
    public static Context createApplication(String settingsUrl) throws Exception {
        newProcess();
        controllers.clear();
        serviceRegistered = false;
        URLModeSelectionPreferences selection = new URLModeSelectionPreferences("CUSTOM", settingsUrl, "Default", "Default", "Default", "Default", "Default", "Default");
        // The preferences file as SharedPreferences writes it, in the data folder Robolectric gives
        // the package: what URLModeSelectionActivity's save leaves behind.
        String packageName = BuildConfig.class.getPackage().getName();
        Path folder = RuntimeEnvironment.getTempDirectory().createIfNotExists(packageName + "-dataDir").resolve("shared_prefs");
        Files.createDirectories(folder);
        String value = selection.toJSON().toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        Files.write(folder.resolve(packageName + "URLModeSelectionPreferences.xml"), ("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n    <string name=\""
                + LibraryPreferences.SP_URL_MODE_SELECTION_PREFERENCES + "\">" + value + "</string>\n</map>\n").getBytes(StandardCharsets.UTF_8));
        Context app = RuntimeEnvironment.getApplication();
        // Android installs the manifest's content providers (Picasso's) as it starts the app;
        // Robolectric does not.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
        }
        return app;
    }

    /**
     * Drops the static state an earlier application left in this JVM (tests share it), as a new
     * process would: the core's init state and the storage manager's single instance.
     */
    public static void newProcess() throws Exception {
        for (Field field : MirovelCore.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        Field storage = StorageManagerImpl.class.getDeclaredField("weakSingleInstance");
        storage.setAccessible(true);
        storage.set(null, null);
    }

    /**
     * Starts the launcher activity: of the activities answering the launcher intent, the first the
     * manifest declares.
     */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<String> launchers = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
            launchers.add(info.activityInfo.name);
        }
        for (ActivityInfo activity : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (launchers.contains(activity.name)) {
                return start(main.setClassName(app, activity.name));
            }
        }
        throw new IllegalStateException("no launcher activity");
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        if (!serviceRegistered && !intent.getComponent().getClassName().endsWith("SplashActivity")) {
            registerCheckStatusService();
        }
        Activity current = current();
        if (current != null) {
            ActivityController<? extends Activity> previous = controllers.get(controllers.size() - 1);
            previous.pause().stop();
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            controllers.add(controller);
            controller.setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A first run from the launcher: the tutorial, closed with its button, then the main screen.
     */
    public static MainActivity startToMain() throws Exception {
        createApplication();
        launch();
        waitFor(() -> current() instanceof TutorialActivity);
        current().findViewById(R.id.activityTutorial_imageButton_next).performClick();
        waitFor(() -> current() instanceof MainActivity);
        return (MainActivity) current();
    }

    /**
     * The screen the current activity shows, once it is of the given class.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ScreenView> T waitForScreen(Class<T> type) {
        waitFor(() -> current() instanceof ScreenActivity && type.isInstance(((ScreenActivity) current()).getCurrentScreen()));
        return (T) ((ScreenActivity) current()).getCurrentScreen();
    }

    /**
     * Clicks the visible view that shows the text (or its nearest clickable parent).
     */
    public static void clickText(String text) {
        waitFor(() -> findText(current().getWindow().getDecorView(), text) != null);
        View view = findText(current().getWindow().getDecorView(), text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The check-status service, created and bound as Android would on the first bind.
     */
    private static void registerCheckStatusService() {
        serviceRegistered = true;
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MynetCheckStatusService.class);
        CheckStatusService service = Robolectric.buildService(MynetCheckStatusService.class, intent).create().get();
        ShadowApplication shadowApplication = shadowOf(RuntimeEnvironment.getApplication());
        shadowApplication.setComponentNameAndServiceForBindService(new ComponentName(app, MynetCheckStatusService.class), service.onBind(intent));
    }

    /**
     * The top activity that is not finished, or null.
     */
    public static Activity current() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** How long a step may take before a wait gives up. */
    static final long WAIT = 15000;

    /**
     * Runs the main looper and follows started activities until the condition holds.
     */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, WAIT);
    }

    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; screen shows: " + texts());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the app until it has started no activity and changed no text for a second.
     */
    public static void settle() {
        List<String> last = null;
        long stableSince = System.currentTimeMillis();
        long end = stableSince + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            List<String> now = texts();
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 1000) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            start(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The texts visible on the current activity, in layout order.
     */
    public static List<String> texts() {
        List<String> texts = new ArrayList<>();
        Activity activity = current();
        if (activity != null) {
            collect(activity.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    /**
     * Draws the current activity's window into a PNG (needs the NATIVE graphics mode).
     */
    public static void screenshot(File file) throws Exception {
        View decor = current().getWindow().getDecorView();
        DisplayMetrics metrics = current().getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
