/*
 * Checks, on the MainActivity the app opens to, the screen framework rules the app relies on:
 * per-tab History stacks, a pushed screen's extras and lifecycle, and the dialog manager. A, B and
 * C are minimal screens that log their lifecycle calls into the shared calls list. B and C reuse
 * A's logging under their own lowercased class names. Tests clear calls before each step they
 * observe, then compare the logged calls and the identity of the current screen.
 */
package mynet.finans.mobile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.mirovel.android.core.view.screenview.History;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.core.view.screenview.ScreenView;
import com.mirovel.android.mynet.view.main.MainActivity;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screen framework's rules that the jobs rest on: histories, a screen's extras and lifecycle,
 * and the dialog manager, on the main screen the app opens.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScreenFrameworkTest {

    /**
     * Static because screens are built by the framework through their (ScreenProperties, Bundle)
     * constructor, leaving no other way to reach them. Tests must clear it before each step they
     * check.
     */
    private static final List<String> calls = new ArrayList<>();

    @Test
    public void pushedScreenGetsItsExtrasAndEachLifecycleCallOnce() throws Exception {
        MainActivity main = TestApp.startToMain();
        MyPageScreen myPage = TestApp.waitForScreen(MyPageScreen.class);
        // Cleared after start-up, so only the pushed screen's calls are compared.
        calls.clear();

        // get() with no name returns the current history; the last test checks that it is the
        // selected tab's history.
        main.getHistoryManager().get().goTo(A.class).withExtraString("name", "a").withExtraBoolean("flag", true).commit();
        TestApp.idle();
        A a = (A) main.getCurrentScreen();
        assertEquals("a", a.extras.getString("name"));
        assertTrue(a.extras.getBoolean("flag"));
        main.onBackPressed();
        TestApp.idle();
        // An exact sequence: each call happens once, in this order.
        assertEquals(Arrays.asList("a:create", "a:resume", "a:pause", "a:destroy"), calls);
        // The same MyPageScreen instance returns, not a new one.
        assertSame(myPage, main.getCurrentScreen());
    }

    @Test
    public void historyRules() throws Exception {
        MainActivity main = TestApp.startToMain();
        MyPageScreen myPage = TestApp.waitForScreen(MyPageScreen.class);
        History tab = main.getHistoryManager().get("TAB_MYPAGE");

        // Push and back: the screen below comes back as it was; the root is never popped.
        tab.goTo(A.class).commit();
        A a = (A) main.getCurrentScreen();
        tab.goTo(B.class).commit();
        tab.goTo(C.class).commit();
        calls.clear();
        // fromStack().clearTop(): the same A on top again, the screens above it destroyed.
        tab.goTo(A.class).fromStack().clearTop().commit();
        assertSame(a, main.getCurrentScreen());
        // containsAll leaves the order in which B and C were destroyed unchecked.
        assertTrue(calls.containsAll(Arrays.asList("b:destroy", "c:destroy")));
        assertFalse(calls.contains("a:create"));
        // clearTop() alone: a new A in place of the old one.
        tab.goTo(B.class).commit();
        calls.clear();
        tab.goTo(A.class).clearTop().commit();
        assertNotSame(a, main.getCurrentScreen());
        // The old A and the B above it go, and a fresh A is created.
        assertTrue(calls.containsAll(Arrays.asList("a:destroy", "b:destroy", "a:create")));
        // onBackPressed returns true when it popped a screen, and false on the root, which stays
        // current.
        assertTrue(tab.onBackPressed());
        assertSame(myPage, main.getCurrentScreen());
        assertFalse(tab.onBackPressed());
        assertSame(myPage, main.getCurrentScreen());

        // clearAll(): every screen destroyed, the new one is the root.
        tab.goTo(B.class).commit();
        tab.goTo(C.class).clearAll().commit();
        C c = (C) main.getCurrentScreen();
        // clearAll also destroys the tab's root screen.
        assertEquals(Lifecycle.State.DESTROYED, myPage.getLifecycle().getCurrentState());
        assertFalse(tab.onBackPressed());
        assertSame(c, main.getCurrentScreen());

        // resume().orInitWith(): the root is made only for an empty history; switching back shows
        // the other history's top as it was left.
        History markets = main.getHistoryManager().get("TAB_MARKETS");
        calls.clear();
        markets.resume().orInitWith(A.class).commit();
        A marketsRoot = (A) main.getCurrentScreen();
        // The new root is created before the current screen, C, is paused, and only then resumed.
        assertEquals(Arrays.asList("a:create", "c:pause", "a:resume"), calls);
        assertTrue(main.findViewById(R.id.layoutMainTab_linearLayout_marketsTab).isSelected());
        // The markets history is not empty, so no B is made and its top stays current.
        markets.resume().orInitWith(B.class).commit();
        assertSame(marketsRoot, main.getCurrentScreen());
        tab.resume().orInitWith(A.class).commit();
        assertSame(c, main.getCurrentScreen());
        assertSame(markets, main.getHistoryManager().get("TAB_MARKETS"));
        // The history object for a tab stays the same across switches, and get() follows the tab
        // most recently resumed.
        assertSame(tab, main.getHistoryManager().get());
    }

    @Test
    public void alertShowsTitleContentButtonsAndRunsItsCallbacks() throws Exception {
        MainActivity main = TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        calls.clear();

        // Each callback appends to calls, so the order in which the dialog runs them can be
        // compared.
        main.getDialogManager().alert().title("Başlık").content("İçerik")
                .positive("Tamam", d -> calls.add("positive"))
                .negative("Vazgeç", d -> calls.add("negative"))
                .onDismiss(d -> calls.add("dismiss"))
                .show();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Başlık", shadowOf(dialog).getTitle().toString());
        assertEquals("İçerik", shadowOf(dialog).getMessage().toString());
        assertEquals("Tamam", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Vazgeç", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApp.idle();
        assertFalse(dialog.isShowing());
        // A button click runs its callback and then the dismiss callback.
        assertEquals(Arrays.asList("negative", "dismiss"), calls);

        // Back cancels; a dialog shown over a screen goes with that screen.
        calls.clear();
        main.getDialogManager().alert().content("İki").positive("Tamam").onCancel(d -> calls.add("cancel")).show();
        // Back on the dialog runs onCancel only, since no dismiss listener was set on this alert.
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        TestApp.idle();
        assertEquals(Arrays.asList("cancel"), calls);
        main.getHistoryManager().get().goTo(A.class).commit();
        main.getDialogManager().alert().content("Üç").positive("Tamam").show();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Back pops A, and the dialog shown over A closes with it.
        main.onBackPressed();
        TestApp.idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * A screen that records its lifecycle calls under its extras' name (else its class name).
     */
    public static class A extends ScreenView {

        final Bundle extras;
        private final String name;

        public A(ScreenProperties screenProperties, Bundle extras) {
            super(screenProperties, extras);
            this.extras = extras;
            // The "name" extra wins, otherwise the lowercased simple class name is used: B with no
            // extras logs as "b".
            this.name = extras != null && extras.getString("name") != null ? extras.getString("name") : getClass().getSimpleName().toLowerCase();
            calls.add(name + ":create");
        }

        @Override
        public void onScreenResume() {
            // super runs first in each override, so the framework's own handling is done before
            // the call is logged.
            super.onScreenResume();
            calls.add(name + ":resume");
        }

        @Override
        public void onScreenPause() {
            super.onScreenPause();
            calls.add(name + ":pause");
        }

        @Override
        public void onScreenDestroy() {
            super.onScreenDestroy();
            calls.add(name + ":destroy");
        }
    }

    public static class B extends A {
        public B(ScreenProperties screenProperties, Bundle extras) {
            super(screenProperties, extras);
        }
    }

    public static class C extends A {
        public C(ScreenProperties screenProperties, Bundle extras) {
            super(screenProperties, extras);
        }
    }
}
