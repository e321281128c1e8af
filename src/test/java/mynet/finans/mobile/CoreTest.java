/*
 * Checks two core behaviours under a Robolectric application. First, a fresh process whose build
 * is debuggable but whose mode is RELEASE fails to create the application, and the core stays
 * uninitialized. Second, values written through StorageManagerImpl can be read back by a new
 * instance built from the files. A secure value is also checked to confirm it is not stored as
 * plain text. The cached instance is cleared by reflection so that the second manager really is
 * new.
 */
package mynet.finans.mobile;

import android.content.Context;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.urlmodeselection.URLModeSelectionPreferences;
import com.mirovel.android.core.utilities.storage.StorageManager;
import com.mirovel.android.core.utilities.storage.StorageManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/**
 * The core's start rules and its storage, under the application created from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CoreTest {

    /**
     * The manifest's build is debuggable and BuildConfig's mode is RELEASE: without a URL-mode
     * selection the core refuses to start.
     */
    @Test
    public void debuggableReleaseBuildIsRefused() throws Exception {
        // With lazy application loading, the application is only created when getApplication() is
        // called, so the refusal shows up there.
        TestApp.newProcess();
        try {
            RuntimeEnvironment.getApplication();
            fail("the application started in a debuggable RELEASE build");
        } catch (RuntimeException e) {
            Throwable cause = e;
            // Walks the cause chain to the first IllegalStateException. If there is none, it stops
            // at the root cause, and the message check then fails.
            while (!(cause instanceof IllegalStateException) && cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertEquals("URLMode RELEASE is not allowed debuggable", cause.getMessage());
        }
        assertFalse(MirovelCore.isInitialized());
    }

    /**
     * Values written by one storage manager are read by the next one, built from the files.
     */
    @Test
    public void storedValuesAreReadByTheNextInstance() throws Exception {
        // Four kinds of value are written: an Integer, a String, a preferences object stored
        // plainly, and the same type stored through putSecure.
        Context app = TestApp.createApplication();
        StorageManager storage = StorageManagerImpl.create(app, app.getPackageName());
        storage.put(Integer.class, "runs", 7);
        storage.put(String.class, "name", "Sayfam 2");
        storage.put(URLModeSelectionPreferences.class, "plain", new URLModeSelectionPreferences("CUSTOM", "http://a/settings.json", "d", "t", "k", "i", "w", "VERIFY"));
        storage.putSecure(URLModeSelectionPreferences.class, "secure", new URLModeSelectionPreferences("DEV", "http://b/settings.json", "d", "t", "k", "trader-b", "w", "PINNED"));

        // The check is repeated until it passes, each time building a fresh instance, so values
        // that reach the files later are still found.
        TestApp.waitFor(() -> {
            StorageManager next = nextInstance(app);
            URLModeSelectionPreferences plain = next.get(URLModeSelectionPreferences.class, "plain");
            URLModeSelectionPreferences secure = next.getSecure(URLModeSelectionPreferences.class, "secure", null);
            return next.get(Integer.class, "runs") == 7 && "Sayfam 2".equals(next.get(String.class, "name"))
                    && plain != null && "http://a/settings.json".equals(plain.getSettingsURL()) && "VERIFY".equals(plain.getTradeSslVerifyType())
                    && secure != null && "http://b/settings.json".equals(secure.getSettingsURL()) && "PINNED".equals(secure.getTradeSslVerifyType());
        });
        // The secure value's file does not hold it as plain text.
        assertFalse(new String(Files.readAllBytes(app.getFileStreamPath("secure").toPath()), StandardCharsets.UTF_8).contains("trader-b"));
    }

    private static StorageManager nextInstance(Context app) {
        try {
            Field field = StorageManagerImpl.class.getDeclaredField("weakSingleInstance");
            field.setAccessible(true);
            // Nulling the static cached instance makes the next create build a new manager that
            // reads from the files, instead of returning the one that did the writing.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return StorageManagerImpl.create(app, app.getPackageName());
    }
}
