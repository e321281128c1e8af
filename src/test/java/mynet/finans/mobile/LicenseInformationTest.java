/*
 * Starts the app, opens the licence list from the toolbar menu and waits for its header text. It
 * then checks that the licence and attention containers have no child views and that no alert
 * dialog has appeared. Next it follows the buy button, which leads to the login while the user is
 * a guest, backs out after logging in and shows that the same button now opens the product list.
 * The shared backend is reset after the test so that later tests start from its reset data.
 */
package mynet.finans.mobile;

import android.view.ViewGroup;

import com.mirovel.android.mynet.view.license.inapp.list.InAppProductListScreen;
import com.mirovel.android.mynet.view.license.info.LicenseInformationScreen;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.user.InvoiceInfoScreen;
import com.mirovel.android.mynet.view.user.UserLoginScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The licence information list, from the toolbar menu. The licence server holds no licence
 * for the device, so the list stays empty; buying leads to the login, then to the products.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LicenseInformationTest {

    @After
    public void restoreBackend() throws Exception {
        TestApp.backend().reset();
    }

    @Test
    public void noLicenceIsListedAndBuyingAsksForTheLogin() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        UserTest.menu("Lisanslarım");
        LicenseInformationScreen screen = TestApp.waitForScreen(LicenseInformationScreen.class);
        // The header text is the signal that the screen has filled in its content, so the zero
        // child counts below are checked after that point and not before anything could have been
        // added.
        TestApp.waitFor(() -> TestApp.texts().contains("Misafir Kullanıcı - Aktif Lisanslar"));
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.screenLicenseInformation_linearLayout_licenseListContainer)).getChildCount());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.screenLicenseInformation_linearLayout_attentionContainer)).getChildCount());
        // A null result means no alert dialog has been shown at any point in this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A guest is sent to the login first; once logged in, to the products.
        TestApp.clickText("Lisans Satın Al");
        TestApp.waitForScreen(UserLoginScreen.class);
        UserTest.type(R.id.screenUserLogin_editText_username, "ayse.yilmaz");
        UserTest.type(R.id.screenUserLogin_editText_password, "Borsa2026!");
        TestApp.clickText("Giriş Yap");
        // A successful login lands on the invoice screen, not on the products. The two back
        // presses return through the login to the licence screen, where the same button now skips
        // the login.
        TestApp.waitForScreen(InvoiceInfoScreen.class);
        TestApp.current().onBackPressed();
        TestApp.waitForScreen(UserLoginScreen.class);
        TestApp.current().onBackPressed();
        TestApp.waitForScreen(LicenseInformationScreen.class);
        TestApp.clickText("Lisans Satın Al");
        TestApp.waitForScreen(InAppProductListScreen.class);
    }
}
