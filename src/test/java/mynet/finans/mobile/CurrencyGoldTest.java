/*
 * Opens the currency and gold tab from the main screen and follows each entry into the web view
 * screen. It checks the header text and that the web view loaded the backend base URL joined with
 * that entry's path from the settings' connectionPaths. Going back between the two shows the tab's
 * screen is still on the stack.
 */
package mynet.finans.mobile;

import android.webkit.WebView;

import com.mirovel.android.mynet.view.currencygold.CurrencyGoldScreen;
import com.mirovel.android.mynet.view.webview.WebViewScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CurrencyGoldTest {

    /**
     * The Currency/Gold tab lists currency and gold; each opens its page, at the URL the
     * settings give, in the web view screen.
     */
    @Test
    public void currencyAndGoldOpenTheirPages() throws Exception {
        TestApp.startToMain();
        TestApp.current().findViewById(R.id.layoutMainTab_linearLayout_currencyGoldTab).performClick();
        TestApp.waitForScreen(CurrencyGoldScreen.class);
        // The first text on the screen is its header.
        assertEquals("Döviz & Altın", TestApp.texts().get(0));

        TestApp.clickText("Döviz");
        TestApp.waitForScreen(WebViewScreen.class);
        assertEquals("Döviz", TestApp.texts().get(0));
        assertEquals(url("mynetCurrencyURL"), shadowOf((WebView) TestApp.current().findViewById(R.id.screenWebView_webView)).getLastLoadedUrl());

        TestApp.current().onBackPressed();
        TestApp.waitForScreen(CurrencyGoldScreen.class);
        TestApp.clickText("Altın");
        TestApp.waitForScreen(WebViewScreen.class);
        assertEquals("Altın", TestApp.texts().get(0));
        assertEquals(url("mynetGoldURL"), shadowOf((WebView) TestApp.current().findViewById(R.id.screenWebView_webView)).getLastLoadedUrl());
    }

    /**
     * Built from the same settings data the backend serves, so the expected URL follows any change
     * to the configured paths.
     */
    private static String url(String name) throws Exception {
        return TestApp.backend().baseUrl() + TestApp.backend().data("settings").obj("connectionPaths").str(name);
    }
}
