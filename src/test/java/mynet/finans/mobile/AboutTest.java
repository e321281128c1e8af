/*
 * Walks from the main screen through the menu to About, then opens the privacy and risk links and
 * checks each web page's title and requested URL against the test backend's base URL. The steps
 * depend on their order: each waitForScreen must see the screen the step before opened, and the
 * second link is tapped only after the toolbar's back has returned to the same About activity.
 */
package mynet.finans.mobile;

import android.webkit.WebView;

import com.mirovel.android.mynet.view.about.AboutActivity;
import com.mirovel.android.mynet.view.about.AboutScreen;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.webview.WebViewActivity;
import com.mirovel.android.mynet.view.webview.WebViewScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * About from the toolbar menu, its links in the web page activity.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AboutTest {

    @Test
    public void aboutOpensFromTheMenuAndItsLinksOpenTheWebPage() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        MainScreenTest.chooseFromMenu("Hakkımızda");
        TestApp.waitForScreen(AboutScreen.class);
        AboutActivity about = (AboutActivity) TestApp.current();
        assertTrue(TestApp.texts().containsAll(Arrays.asList("Hakkımızda", "v2.5.1")));

        about.findViewById(R.id.screenAbout_relativeLayout_privacy).performClick();
        WebViewScreen privacy = TestApp.waitForScreen(WebViewScreen.class);
        assertTrue(TestApp.current() instanceof WebViewActivity);
        assertTrue(TestApp.texts().contains("Gizlilik Sözleşmesi"));
        WebView webView = privacy.findViewById(R.id.screenWebView_webView);
        // shadowOf gives Robolectric's record of the last URL passed to loadUrl; no page is
        // rendered, so this checks the requested address, not its content.
        assertEquals(TestApp.backend().baseUrl() + "web/privacy", shadowOf(webView).getLastLoadedUrl());

        // The toolbar's back closes the page and shows About again.
        privacy.findViewById(R.id.layoutMynetToolbar_imageView_navigation).performClick();
        // Comparing with the same activity instance shows that back finished the web page activity
        // instead of starting a new About.
        TestApp.waitFor(() -> TestApp.current() == about);

        about.findViewById(R.id.screenAbout_relativeLayout_risk).performClick();
        WebViewScreen risk = TestApp.waitForScreen(WebViewScreen.class);
        assertTrue(TestApp.texts().contains("BIST Çekince İbaresi"));
        // The risk page is checked the same way, against its own path under the base URL.
        assertEquals(TestApp.backend().baseUrl() + "web/bist-warning", shadowOf((WebView) risk.findViewById(R.id.screenWebView_webView)).getLastLoadedUrl());
    }
}
