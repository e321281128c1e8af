/*
 * Checks the FCM messaging service, both registering its push token with the backend and turning
 * received messages into notifications based on sender and data keys. Each test resets the
 * backend, builds the service directly with Robolectric and calls onNewToken or onMessageReceived
 * as Firebase would. Notifications are read through the shadow NotificationManager, and the tests
 * look them up by the hashCode of their text. Where a notification leads is checked by sending or
 * reading its PendingIntent. The last step launches SplashActivity with push extras, as a tray
 * notification the system showed would.
 */
package mynet.finans.mobile;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.mirovel.android.core.integration.MirovelIntegration;
import com.mirovel.android.core.integration.fcm.FCMMessagingService;
import com.mirovel.android.mynet.view.main.MainActivity;
import com.mirovel.android.mynet.view.splash.SplashActivity;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailActivity;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;
import java.util.Map;

import backend.JsonObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push token and push messages, delivered to the messaging service as Firebase does.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushMessageTest {

    @Before
    public void freshBackend() throws Exception {
        // Clears backend data such as stored tokens, so one test's state does not carry into the
        // next.
        TestApp.backend().reset();
    }

    @Test
    public void alarmPushPostsANotificationThatOpensTheSymbol() throws Exception {
        TestApp.startToMain();
        FCMMessagingService service = Robolectric.buildService(FCMMessagingService.class).create().get();

        String token = FirebaseInstanceId.getInstance().getToken();
        service.onNewToken(token);
        // Token registration happens in the background, so the test polls until the token appears
        // among the values of the backend's alarms "tokens" object.
        TestApp.waitFor(() -> {
            JsonObject tokens = backendTokens();
            return tokens != null && tokens.containsValue(token);
        });

        // From the configured alarm sender with "fromWebAlert" set, so the message is treated as
        // an alarm and its "body" becomes the text.
        service.onMessageReceived(new RemoteMessage(MirovelIntegration.getPreferences().getFcmMirovelSenderId(),
                Map.of("fromWebAlert", "true", "body", "THYAO 300 TL altına indi."), null));
        List<Notification> posted = notifications().getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("THYAO 300 TL altına indi.", shadowOf(posted.get(0)).getContentText().toString());

        // Sending the PendingIntent stands in for the user tapping the notification.
        posted.get(0).contentIntent.send();
        TestApp.waitForScreen(SymbolDetailScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("THYAO"));
    }

    @Test
    public void messagesAreShownByTheirSenderAndData() throws Exception {
        TestApp.startToMain();
        FCMMessagingService service = Robolectric.buildService(FCMMessagingService.class).create().get();
        String alarmServer = MirovelIntegration.getPreferences().getFcmMirovelSenderId();

        // Without a sender, or without a text, nothing is shown.
        service.onMessageReceived(new RemoteMessage("", Map.of("fromWebAlert", "true", "body", "THYAO 300 TL altına indi."), null));
        // Another sender with only a "title" has neither "body" nor "message", so nothing is
        // posted.
        service.onMessageReceived(new RemoteMessage("other", Map.of("title", "Duyuru"), null));
        // The alarm sender with "fromConsole" and only a notification payload also posts nothing.
        service.onMessageReceived(new RemoteMessage(alarmServer, Map.of("fromConsole", "true"), new RemoteMessage.Notification("Duyuru", null)));
        assertEquals(0, notifications().size());

        // An alarm text about news opens the symbol's related news.
        String news = "GARAN ile ilgili yeni haber var.";
        service.onMessageReceived(new RemoteMessage(alarmServer, Map.of("fromWebAlert", "true", "body", news), null));
        // The notification id is the text's hashCode, so the text itself finds the notification.
        Intent open = shadowOf(notifications().getNotification(news.hashCode()).contentIntent).getSavedIntent();
        assertEquals(SymbolDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("GARAN", open.getStringExtra("EXTRAS_SYMBOL_CODE_FROM_NOTIFICATION"));
        assertTrue(open.getBooleanExtra("EXTRAS_FOR_RELATED_NEWS", false));

        // Other messages show their "body", else their "message"; with a picture, one that opens the app.
        service.onMessageReceived(new RemoteMessage("other", Map.of("message", "Piyasalar açıldı."), null));
        // With no "body", the "message" value is shown.
        assertEquals("Piyasalar açıldı.", shadowOf(notifications().getNotification("Piyasalar açıldı.".hashCode())).getContentText().toString());
        String picture = "Günün grafiği";
        service.onMessageReceived(new RemoteMessage("other", Map.of("body", picture, "mediaUrl", TestApp.backend().baseUrl() + "img/push/1.png"), null));
        // A mediaUrl message is posted only after its picture load ends, so the test polls for it.
        TestApp.waitFor(() -> notifications().getNotification(picture.hashCode()) != null);
        open = shadowOf(notifications().getNotification(picture.hashCode()).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // A picture that cannot be loaded still leaves the text shown.
        String lost = "Resimsiz duyuru";
        service.onMessageReceived(new RemoteMessage("other", Map.of("body", lost, "mediaUrl", TestApp.backend().baseUrl() + "missing/1.png"), null));
        // A picture URL the backend cannot serve still ends in a posted notification.
        TestApp.waitFor(() -> notifications().getNotification(lost.hashCode()) != null);

        // An alarm the system showed in the tray launches the app with the push data: the symbol opens.
        TestApp.start(new Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("fromWebAlert", "true").putExtra("body", "GARAN 130 TL üstüne çıktı."));
        // Launched by starting SplashActivity with push extras, with no service involved.
        TestApp.waitForScreen(SymbolDetailScreen.class);
        TestApp.waitFor(() -> TestApp.texts().contains("GARAN"));
    }

    private static JsonObject backendTokens() {
        // Wraps the checked exception so the method can be called inside a waitFor lambda.
        try {
            return TestApp.backend().data("alarms").obj("tokens");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Package-private, so other tests in the package can inspect posted notifications too.
     */
    static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
