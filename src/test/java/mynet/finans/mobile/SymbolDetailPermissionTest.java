package mynet.finans.mobile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.mirovel.android.core.view.screenview.ScreenActivity;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.symboldepth.SymbolDepthScreen;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What the module permissions of the backend's settings hide in the detail and the depth: the
 * alarm and depth buttons, depth without a licence, and depth rows once the server refuses them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SymbolDetailPermissionTest {

    @Test
    public void permissionsHideWhatTheSettingsDoNotGrant() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        JsonObject bist = TestApp.backend().data("groups").obj("groups").obj("000").obj("permissions");
        bist.obj("alarm").put("show", false);
        bist.obj("depth1P").put("permitted", false);

        // Alarm not shown: no alarm button. Depth shown but not permitted: a licence offer.
        openFromMyPage("THYAO");
        assertEquals(View.GONE, view(R.id.screenSymbolDetail_imageView_alarm).getVisibility());
        TestApp.clickText("DERİNLİK");
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertEquals("Lisans Satın Al", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertTrue(((ScreenActivity) TestApp.current()).getCurrentScreen() instanceof SymbolDetailScreen);
        offer.dismiss();
        TestApp.current().onBackPressed();

        // The index group grants no level 1+ depth: no depth button; its alarm is shown.
        openFromMyPage("XU100");
        assertEquals(View.GONE, view(R.id.screenSymbolDetail_button_depth1Plus).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.screenSymbolDetail_imageView_alarm).getVisibility());
        TestApp.current().onBackPressed();

        // Depth granted, then withdrawn while it is open: the server refuses and the rows go.
        bist.obj("depth1P").put("permitted", true);
        openFromMyPage("THYAO");
        TestApp.clickText("DERİNLİK");
        TestApp.waitForScreen(SymbolDepthScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("Alış/Satış"));
        bist.obj("depth1P").put("permitted", false);
        TestApp.waitFor(() -> TestApp.texts().contains("Lisans Satın Al"));
        assertFalse(TestApp.texts().contains("Alış/Satış"));
        assertFalse(TestApp.texts().contains("Emir"));
    }

    private static void openFromMyPage(String code) {
        TestApp.waitForScreen(MyPageScreen.class);
        TestApp.clickText(code);
        TestApp.waitForScreen(SymbolDetailScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("Önceki Kapanış"));
    }

    private static View view(int id) {
        return ((ScreenActivity) TestApp.current()).getCurrentScreen().findViewById(id);
    }
}
