/*
 * Drives the app under Robolectric from the main screen to the login and invoice screens and
 * checks the dialogs it shows, the user state in MirovelCore and the records the local backend
 * keeps, read through TestApp.backend(). Each test changes backend data such as sessions, devices
 * and invoice fields, so an @After hook reloads it. The dialog helpers spot a new dialog by
 * comparing against the last one seen, so a test passes along the dialog it last handled, or null
 * before any has appeared. The last test skips the server and feeds XML straight into the login
 * request's success path.
 */
package mynet.finans.mobile;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;
import com.mirovel.android.mynet.model.checkstatus.MynetCheckStatusHelper;
import com.mirovel.android.mynet.model.user.login.UserLoginRequest;
import com.mirovel.android.mynet.model.user.login.UserLoginRequestCallback;
import com.mirovel.android.mynet.view.mypageandmarket.mypage.MyPageScreen;
import com.mirovel.android.mynet.view.user.InvoiceInfoScreen;
import com.mirovel.android.mynet.view.user.UserLoginScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;

import java.util.ArrayList;
import java.util.List;

import backend.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login from the toolbar menu, activation, device registration, the user kept and changed,
 * invoice info. The steps at the bottom are shared with the check-status and in-app tests.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserTest {

    /**
     * Reset reloads every data file and empties sessions and alarms, so a change one test makes,
     * such as a stored mail or a registered device, never reaches the next test.
     */
    @After
    public void restoreBackend() throws Exception {
        TestApp.backend().reset();
    }

    @Test
    public void loginFromTheMenuKeepsTheUserUntilTheUserIsChanged() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        menu("Kayıt / Giriş");
        TestApp.waitForScreen(UserLoginScreen.class);

        // An empty user field: the screen's own message, and no answer ever comes.
        long lastAnswer = MynetCheckStatusHelper.lastUserLoginRequest;
        // Only the password is filled, which leaves the user field empty.
        type(R.id.screenUserLogin_editText_password, "Borsa2026!");
        AlertDialog empty = clickAndAwaitDialog("Giriş Yap", null);
        assertEquals(label("mynet_error_account_all_fields"), message(empty));
        // Once pending work has run, this dialog must still be the latest and the login field must
        // keep its earlier value, so nothing came back from the server.
        TestApp.settle();
        assertSame(empty, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(lastAnswer, MynetCheckStatusHelper.lastUserLoginRequest);

        type(R.id.screenUserLogin_editText_username, "ayse.yilmaz");
        type(R.id.screenUserLogin_editText_password, "yanlis");
        // Passing the validation dialog as the previous one makes the wait end only on a new
        // dialog; the text is the msg that the backend's login handler returns when the password
        // does not match.
        AlertDialog wrong = clickAndAwaitDialog("Giriş Yap", empty);
        assertEquals("Kullanıcı adı veya şifre hatalı.", message(wrong));
        assertFalse(user().isUserLogin());

        // The account signs in, this device registers under it and its invoice info opens.
        type(R.id.screenUserLogin_editText_password, "Borsa2026!");
        // No dialog is expected here; openedInvoiceInfo waits for the screen and for its data to
        // load.
        TestApp.clickText("Giriş Yap");
        InvoiceInfoScreen invoice = openedInvoiceInfo();
        assertTrue(user().isUserLogin());
        assertEquals("ayse.yilmaz", ((TextView) invoice.findViewById(R.id.screenInvoiceInfo_textView_username)).getText().toString());
        assertEquals("Bağdat Caddesi No:112 D:5 Kadıköy", text(R.id.screenInvoiceInfo_editText_address));
        assertEquals("ayse.yilmaz@example.com", text(R.id.screenInvoiceInfo_editText_mail));
        assertTrue(TestApp.texts().contains(label("mynet_info_invoice")));
        // The backend's login handler records "mobile" under the user name on every successful
        // sign-in.
        assertEquals("mobile", TestApp.backend().data("sessions").str("ayse.yilmaz"));
        // The register handler adds a device id only if it is not already listed, so one entry
        // with this device's id shows the app sent its own id.
        assertEquals(List.of(MirovelCore.user().getDeviceId()), account(0).arr("devices"));

        // Back on the login, the screen shows the user locked in, with the change button.
        TestApp.current().onBackPressed();
        // Going back returns to the login screen that opened the invoice info.
        UserLoginScreen screen = TestApp.waitForScreen(UserLoginScreen.class);
        EditText username = screen.findViewById(R.id.screenUserLogin_editText_username);
        assertEquals("ayse.yilmaz", username.getText().toString());
        assertFalse(username.isEnabled());

        // Changing the user signs out, clears and re-enables the name field, and hides its own
        // button.
        TestApp.clickText("Kullanıcı Değiştir");
        assertTrue(username.isEnabled());
        assertEquals("", username.getText().toString());
        assertFalse(user().isUserLogin());
        assertFalse(TestApp.texts().contains("Kullanıcı Değiştir"));
    }

    @Test
    public void invoiceInfoRejectsWrongInputAndUpdates() throws Exception {
        // The account's stored mail is its portal placeholder, which the form does not show.
        account(0).obj("invoice").put("email", "ayse.yilmaz@portal.example");
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        logIn("ayse.yilmaz", "Borsa2026!");
        assertEquals("", text(R.id.screenInvoiceInfo_editText_mail));
        // The latest dialog right after login is passed as the previous one, so only a dialog
        // raised by this click ends the wait.
        AlertDialog noMail = clickAndAwaitDialog("Güncelle", ShadowAlertDialog.getLatestAlertDialog());
        // Each invoice error message is a label followed by a newline.
        assertEquals(label("mynet_info_invoice_mail_empty") + "\n", message(noMail));

        // A wrong address is not sent: the stand-in, which checks only for empty fields, keeps the
        // old one.
        type(R.id.screenInvoiceInfo_editText_mail, "ayse.yilmaz@");
        AlertDialog wrongMail = clickAndAwaitDialog("Güncelle", noMail);
        assertEquals("Geçerli bir e-posta adresi giriniz.\n", message(wrongMail));
        TestApp.settle();
        assertSame(wrongMail, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("ayse.yilmaz@portal.example", account(0).obj("invoice").str("email"));

        type(R.id.screenInvoiceInfo_editText_mail, "ayse.yilmaz@example.com");
        type(R.id.screenInvoiceInfo_editText_name, "   ");
        type(R.id.screenInvoiceInfo_editText_phone, "");
        // The backend's required-field check trims, so the name of spaces counts as empty. The
        // expected text lists one label per line in the order of that check's field list (name
        // before phone).
        AlertDialog several = clickAndAwaitDialog("Güncelle", wrongMail);
        assertEquals(label("mynet_error_invoice_name_empty") + "\n" + label("mynet_info_invoice_phone_empty") + "\n", message(several));

        type(R.id.screenInvoiceInfo_editText_name, "Ayşe Yılmaz");
        type(R.id.screenInvoiceInfo_editText_city, "İzmir");
        type(R.id.screenInvoiceInfo_editText_phone, "05551112233");
        // A clean update returns the result "ok", and putAll writes every sent field into the
        // stored invoice.
        AlertDialog updated = clickAndAwaitDialog("Güncelle", several);
        assertEquals("Fatura bilgileriniz güncellenmiştir.", message(updated));
        assertEquals("İzmir", account(0).obj("invoice").str("cityName"));

        // A new login shows what was stored.
        updated.dismiss();
        // The user name stays locked in and the password field keeps its text, so the login button
        // alone signs in again and the form is filled from the backend's GET.
        TestApp.current().onBackPressed();
        TestApp.waitForScreen(UserLoginScreen.class);
        TestApp.clickText("Giriş Yap");
        openedInvoiceInfo();
        assertEquals("İzmir", text(R.id.screenInvoiceInfo_editText_city));
        assertEquals("05551112233", text(R.id.screenInvoiceInfo_editText_phone));
        assertEquals("ayse.yilmaz@example.com", text(R.id.screenInvoiceInfo_editText_mail));
    }

    @Test
    public void unverifiedAccountIsOfferedActivation() throws Exception {
        TestApp.startToMain();
        TestApp.waitForScreen(MyPageScreen.class);
        menu("Kayıt / Giriş");
        TestApp.waitForScreen(UserLoginScreen.class);
        type(R.id.screenUserLogin_editText_username, "mehmet.kaya");
        type(R.id.screenUserLogin_editText_password, "Piyasa123");
        // The backend answers this account with exist true and verified false.
        AlertDialog offer = clickAndAwaitDialog("Giriş Yap", null);
        assertEquals(label("mynet_error_account_not_activated_user"), message(offer));
        // An account that exists but is unverified still counts as logged in.
        assertTrue(user().isUserLogin());

        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waiting past the offer dialog catches the dialog shown once activation is requested.
        AlertDialog sent = awaitDialog(offer);
        assertEquals(label("mynet_info_account_activation_sent"), message(sent));
    }

    @Test
    public void loginAnswersAreReadFromTheResultSet() {
        List<String> results = new ArrayList<>();
        // The local subclass lets the test push raw XML into onSuccess with no ResponseInfo.
        class Answer extends UserLoginRequest {
            void read(String xml) {
                onSuccess(null, xml);
            }
        }
        Answer request = new Answer();
        request.setUserLoginRequestCallback(new UserLoginRequestCallback() {
            @Override
            public void onStart(RequestInfo requestInfo) {
            }

            @Override
            public void onSuccess(ResponseInfo responseInfo, String userName, boolean exist, boolean verified) {
                results.add("success " + userName + " " + exist + " " + verified);
            }

            @Override
            public void onError(ResponseInfo responseInfo, String message) {
                results.add("error " + message);
            }
        });
        String head = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ResultSet>";
        request.read(head + "<username>ayse.yilmaz</username><exist>true</exist><verified>true</verified><msg></msg></ResultSet>");
        // An upper-case TRUE must still read as true, and a missing msg tag must still count as
        // success.
        request.read(head + "<username>mehmet.kaya</username><exist>TRUE</exist><verified>false</verified></ResultSet>");
        // exist false with a msg goes to onError, and the XML entities come back decoded in the
        // message.
        request.read(head + "<username></username><exist>false</exist><verified>false</verified><msg>&quot;Şifre&quot; &amp; ad hatalı</msg></ResultSet>");
        // An empty ResultSet is reported as success with an empty name and both flags false, so an
        // absent msg is taken as success.
        request.read(head + "</ResultSet>");
        assertEquals(List.of("success ayse.yilmaz true true", "success mehmet.kaya true false",
                "error \"Şifre\" & ad hatalı", "success  false false"), results);
    }

    // Steps shared with the other tests of the user's jobs.

    /**
     * Opens the toolbar menu of the current screen and picks the item.
     */
    static void menu(String item) {
        // Clicking the toolbar's navigation icon opens a ListPopupWindow; idle lets it show before
        // Robolectric's latest-popup lookup.
        TestApp.current().findViewById(R.id.layoutMynetToolbar_imageView_navigation).performClick();
        TestApp.idle();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        ListAdapter adapter = popup.getListView().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // The item is found by equality with the adapter's entries, which therefore have to
            // equal the plain label string.
            if (item.equals(adapter.getItem(i))) {
                popup.performItemClick(i);
                TestApp.idle();
                return;
            }
        }
        // Reaching this point means no entry matched, so the test fails with the missing label.
        throw new AssertionError("no menu item " + item);
    }

    /**
     * Logs in from the toolbar menu with a verified account; the login opens its invoice info.
     */
    static void logIn(String username, String password) {
        menu("Kayıt / Giriş");
        TestApp.waitForScreen(UserLoginScreen.class);
        type(R.id.screenUserLogin_editText_username, username);
        type(R.id.screenUserLogin_editText_password, password);
        TestApp.clickText("Giriş Yap");
        // Only a verified account leads to the invoice screen, so an unverified one makes this
        // wait time out.
        openedInvoiceInfo();
        assertTrue(user().isUserLogin());
    }

    /**
     * The invoice info a completed login opens, once its data came.
     */
    private static InvoiceInfoScreen openedInvoiceInfo() {
        InvoiceInfoScreen screen = TestApp.waitForScreen(InvoiceInfoScreen.class);
        // The city field fills only once the invoice data has arrived, so the account in use needs
        // a non-empty city.
        TestApp.waitFor(() -> !text(R.id.screenInvoiceInfo_editText_city).isEmpty());
        return screen;
    }

    private static JsonObject account(int index) throws Exception {
        // The index follows the order of accounts.json. The object returned is the backend's live
        // copy, so a change made here is seen by the next request.
        return (JsonObject) TestApp.backend().data("accounts").arr("accounts").get(index);
    }

    static AlertDialog clickAndAwaitDialog(String button, AlertDialog previous) {
        TestApp.clickText(button);
        return awaitDialog(previous);
    }

    static AlertDialog awaitDialog(AlertDialog previous) {
        return awaitDialog(previous, TestApp.WAIT);
    }

    static AlertDialog awaitDialog(AlertDialog previous, long timeoutMillis) {
        // The latest dialog has to differ from previous and be showing. With previous null, any
        // showing dialog ends the wait.
        TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous && ShadowAlertDialog.getLatestAlertDialog().isShowing(), timeoutMillis);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    static String label(String key) {
        return MirovelCore.portal().getLabels().get(key);
    }

    static MynetUserProperty user() {
        // This cast throws ClassCastException if MirovelCore's user is not a MynetUserProperty.
        return (MynetUserProperty) MirovelCore.user();
    }

    /**
     * The view is looked up on the current screen, and the cast fails if the id belongs to a view
     * other than an EditText.
     */
    static void type(int id, String text) {
        ((EditText) TestApp.current().findViewById(id)).setText(text);
    }

    private static String text(int id) {
        return ((EditText) TestApp.current().findViewById(id)).getText().toString();
    }
}
