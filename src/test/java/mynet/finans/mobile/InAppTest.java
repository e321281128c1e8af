/*
 * Tests in-app licence buying from My page's licence banner through the product list and product
 * detail screens. Billing goes through InAppBillingService, whose static service field is swapped
 * by reflection: the default answers unpaid, while PaidStore supports billing and prices every
 * item. Purchase results are delivered by calling onActivityResult with the request code of the
 * buy screen's intent sender request. Each outcome is checked by waiting for a new alert dialog
 * compared with the previous one. The @After method puts the default store back and resets the
 * backend, so the next test starts from the same state.
 */
package mynet.finans.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.InAppBillingService;
import com.mirovel.android.mynet.view.license.inapp.detail.InAppProductDetailScreen;
import com.mirovel.android.mynet.view.license.inapp.list.InAppProductListScreen;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app products, from the licence banner of My page, through the app's billing helper
 * to the store's billing service (its stand-in prices from its catalogue and answers unpaid) and
 * the licence server (which refuses).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InAppTest {

    @After
    public void restore() throws Exception {
        // Without this, a store set by one test would still answer in the next, because the
        // service field is static.
        store(null);
        TestApp.backend().reset();
    }

    @Test
    public void productsAreListedAndBuyingEndsUnpaid() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        UserTest.logIn("ayse.yilmaz", "Borsa2026!");
        RecyclerView rows = openProducts();
        assertTrue(TestApp.texts().contains("ayse.yilmaz"));
        // Each product shows the store's title and price.
        String[] titles = {"BIST Anlık Veri 1 Ay", "BIST Anlık Veri 3 Ay", "BIST Anlık Veri 12 Ay", "BIST Derinlik 1 Ay"};
        String[] prices = {"₺29,99", "₺79,99", "₺279,99", "₺19,99"};
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(titles[i], text(rows.getChildAt(i), R.id.rowInnAppProduct_textView_license));
            assertEquals(prices[i], text(rows.getChildAt(i), R.id.rowInnAppProduct_textView_price));
            assertTrue(text(rows.getChildAt(i), R.id.rowInnAppProduct_textView_period).endsWith(" Paketi"));
        }

        String period = text(rows.getChildAt(1), R.id.rowInnAppProduct_textView_period);
        // The second product is opened, so the detail screen has to show that product's period and
        // price, not the first one's.
        rows.getChildAt(1).performClick();
        TestApp.waitForScreen(InAppProductDetailScreen.class);
        assertEquals(period, text(TestApp.current().getWindow().getDecorView(), R.id.rowInnAppProduct_textView_period));
        assertEquals("₺79,99", text(TestApp.current().getWindow().getDecorView(), R.id.rowInnAppProduct_textView_price));
        assertTrue(TestApp.texts().contains("BIST hisse ve endeks verilerini 3 ay boyunca anlık izleyin."));
        // The dialog shown before the tap is passed as the baseline, so only a dialog that appears
        // after it counts.
        AlertDialog unpaid = UserTest.clickAndAwaitDialog("Lisans Satın Al", ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(UserTest.label("label_error_inapp_purchase_fail"), UserTest.message(unpaid));

        // Restoring sends the store's purchases (none) to the licence server: no licence.
        unpaid.dismiss();
        TestApp.current().onBackPressed();
        TestApp.waitForScreen(InAppProductListScreen.class);
        // The purchase-failure dialog is the baseline here, so the restore answer has to be a new
        // dialog.
        AlertDialog restored = UserTest.clickAndAwaitDialog("Satın Alımları Geri Yükle", unpaid);
        assertEquals(UserTest.label("label_error_licenses_none"), UserTest.message(restored));
    }

    @Test
    public void billingResultsReachTheScreens() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        UserTest.logIn("ayse.yilmaz", "Borsa2026!");

        // Billing the store does not support: the setup fails and no product is shown.
        store(new PaidStore() {
            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) {
                // Any code other than the 0 that PaidStore returns; the assertions below expect
                // the setup to fail with it.
                return 3;
            }
        });
        AlertDialog setup = UserTest.clickAndAwaitDialog("Lisans Satın Al", ShadowAlertDialog.getLatestAlertDialog());
        TestApp.waitForScreen(InAppProductListScreen.class);
        assertEquals(UserTest.label("label_error_inapp_setup_fail"), UserTest.message(setup));
        TestApp.settle();
        // settle() runs pending work first, so a product row added late would still be counted.
        assertEquals(0, ((RecyclerView) TestApp.current().findViewById(R.id.screenInAppProductList_recyclerView)).getChildCount());
        setup.dismiss();
        TestApp.current().onBackPressed();

        // A store that sells: its titles and prices are shown.
        store(new PaidStore());
        // The products are reopened with PaidStore in place, so titles and prices now come from
        // its getSkuDetails.
        RecyclerView rows = openProducts();
        assertEquals("₺29,99", text(rows.getChildAt(0), R.id.rowInnAppProduct_textView_price));
        // PaidStore's title is the product id followed by " paketi", so this shows the store's
        // title reaches the row as it is.
        assertEquals("bist_realtime_1m paketi", text(rows.getChildAt(0), R.id.rowInnAppProduct_textView_license));
        rows.getChildAt(0).performClick();
        TestApp.waitForScreen(InAppProductDetailScreen.class);
        assertTrue(TestApp.texts().contains("₺29,99"));

        // The user leaves the store's buy screen.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ShadowActivity.IntentSenderRequest buy = buy();
        // The result is returned under the request code the app used when it started the buy
        // screen, so the app matches it to its purchase.
        shadowOf(TestApp.current()).callOnActivityResult(buy.requestCode, Activity.RESULT_CANCELED, new Intent());
        AlertDialog cancelled = UserTest.awaitDialog(before);
        assertEquals(UserTest.label("label_error_inapp_purchase_fail"), UserTest.message(cancelled));

        // The store reports the item bought, but its signature cannot be checked against the
        // app's key: the purchase fails and nothing is sent to the licence server.
        buy = buy();
        // A successful response code with purchase data for a listed product, but a signature
        // string that cannot be verified against the app's key.
        Intent paid = new Intent()
                .putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", new JSONObject().put("orderId", "GPA.1").put("productId", "bist_realtime_1m")
                        .put("purchaseToken", "token-1").toString())
                .putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
        shadowOf(TestApp.current()).callOnActivityResult(buy.requestCode, Activity.RESULT_OK, paid);
        // The cancelled dialog is now the baseline, so this has to be a further dialog raised by
        // the signature check.
        AlertDialog refused = UserTest.awaitDialog(cancelled);
        assertEquals(UserTest.label("label_error_inapp_purchase_fail"), UserTest.message(refused));
        TestApp.settle();
        // After settling, no later dialog has replaced this one, so no licence-server reply
        // followed the refused purchase.
        assertEquals(refused, ShadowAlertDialog.getLatestAlertDialog());
    }

    /** My page's licence banner, then the product list once the products are shown. */
    private static RecyclerView openProducts() {
        TestApp.clickText("Lisans Satın Al");
        InAppProductListScreen screen = TestApp.waitForScreen(InAppProductListScreen.class);
        RecyclerView rows = screen.findViewById(R.id.screenInAppProductList_recyclerView);
        // The list is only used once all four products are laid out, since the callers index rows
        // by position.
        TestApp.waitFor(() -> rows.getChildCount() == 4);
        return rows;
    }

    /**
     * Taps buy; the store's buy screen, an activity of the store's app, is started for a result.
     * The test plays that screen.
     */
    private static ShadowActivity.IntentSenderRequest buy() {
        ShadowActivity activity = shadowOf(TestApp.current());
        // The last request is recorded before the tap, so the check below proves the tap started a
        // new one.
        ShadowActivity.IntentSenderRequest last = activity.getLastIntentSenderRequest();
        TestApp.current().findViewById(R.id.screenInAppProductDetail_button_buyLicense).performClick();
        assertTrue(activity.getLastIntentSenderRequest() != last);
        // PaidStore's buy intent wraps an empty Intent, so the started activity names no
        // component.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        return activity.getLastIntentSenderRequest();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Puts a store in place of the unpaid stand-in (null puts the stand-in back): the one way a
     * test sets a paid answer, from the tests alone.
     */
    private static void store(InAppBillingService.BillingService store) throws Exception {
        Field service = InAppBillingService.class.getDeclaredField("service");
        service.setAccessible(true);
        Field unpaid = InAppBillingService.class.getDeclaredField("UNPAID");
        unpaid.setAccessible(true);
        // The default is read from the UNPAID static, so null always restores the same default
        // object.
        service.set(null, store != null ? store : unpaid.get(null));
    }

    /** A store that supports billing, prices every item, owns nothing and hands out buy screens. */
    private static class PaidStore implements InAppBillingService.BillingService {
        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // 0 is the code for billing supported; the app's setup continues to the product list.
            return 0;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            ArrayList<String> details = new ArrayList<>();
            // One details entry is built for each requested product id, all priced the same. For
            // example, "bist_realtime_1m" gets the title "bist_realtime_1m paketi".
            for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                try {
                    details.add(new JSONObject().put("productId", sku).put("type", type).put("price", "₺29,99")
                            .put("title", sku + " paketi").put("description", "").toString());
                } catch (Exception e) {
                    // JSONObject.put throws a checked exception, which this interface method
                    // cannot declare, so it is wrapped.
                    throw new IllegalStateException(e);
                }
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("DETAILS_LIST", details);
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle bundle = new Bundle();
            // The buy screen is a PendingIntent around an empty Intent. It is only used to give
            // the app something to start for a result.
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle bundle = new Bundle();
            // Three empty parallel lists: the store reports no owned items, so a restore has
            // nothing to send as a licence.
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
            return bundle;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return 8;
        }
    }
}
