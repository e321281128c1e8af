/*
 * Receives FCM messages and token refreshes and turns them into broadcasts for
 * MirovelIntegration's notification receiver. Each message first goes to any registered
 * FCMMessagingCallback and is logged. It is then classified by sender and payload into a
 * FROM_MIROVEL_SHOW or FROM_OTHER_DATA broadcast built by NotificationReceiver. Token refreshes
 * are handled on a background thread and announced twice, once as a refresh and once as ready.
 * getBundle copies a message's string data into extras.
 */
package com.mirovel.android.core.integration.fcm;

import android.content.Intent;
import android.os.Bundle;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.integration.MirovelIntegration;
import com.mirovel.android.core.integration.NotificationReceiver;
import com.mirovel.android.core.utilities.thread.ThreadUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Set;

public class FCMMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCMMessagingService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The callback runs before any logging or routing, so it also sees messages that are later
        // dropped, such as those with an empty sender.
        if (MirovelIntegration.getPreferences().getFcmMessagingCallback() != null) {
            MirovelIntegration.getPreferences().getFcmMessagingCallback().onMessageReceived(remoteMessage);
        }
        FLog.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            FLog.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        if (remoteMessage.getNotification() != null) {
            FLog.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        String from = remoteMessage.getFrom();
        // The title stays empty when there is no notification part or it has no title, and it is
        // passed to each of the four broadcasts below.
        String title = "";
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getTitle() != null) {
            title = remoteMessage.getNotification().getTitle();
        }
        // Messages with a null or empty sender are not broadcast at all.
        if (from != null && from.length() > 0) {
            // Web alerts need a fromWebAlert key and a non-empty body in the data map, and the
            // sender must match the configured sender id. The text comes from the data body, not
            // the notification. Example: data {fromWebAlert: 1, body: Hi} from that sender shows
            // Hi.
            if (remoteMessage.getData().size() > 0 && remoteMessage.getData().get("fromWebAlert") != null
                    && remoteMessage.getData().get("body") != null && remoteMessage.getData().get("body").length() > 0
                    && from.equals(MirovelIntegration.getPreferences().getFcmMirovelSenderId())) {
                MirovelIntegration.sendBroadcast(FCMMessagingService.this,
                        NotificationReceiver.getNotificationBroadcastIntent("FROM_MIROVEL_SHOW", title, "",
                                remoteMessage.getData().get("body"), ""));
            } else if (remoteMessage.getNotification() != null
                    && remoteMessage.getNotification().getBody() != null && remoteMessage.getNotification().getBody().length() > 0
                    && from.equals(MirovelIntegration.getPreferences().getFcmMirovelSenderId())
                    && remoteMessage.getData().get("fromConsole") != null) {

                // Console messages from the configured sender use the same FROM_MIROVEL_SHOW event.
                // Data entries are attached as extras only when there are any.
                if (remoteMessage.getData().size() > 0) {
                    Bundle bundle = getBundle(remoteMessage.getData().entrySet());
                    MirovelIntegration.sendBroadcast(FCMMessagingService.this,
                            NotificationReceiver.getNotificationBroadcastIntent("FROM_MIROVEL_SHOW", title, "",
                                    remoteMessage.getNotification().getBody(), "", bundle));
                } else {
                    MirovelIntegration.sendBroadcast(FCMMessagingService.this,
                            NotificationReceiver.getNotificationBroadcastIntent("FROM_MIROVEL_SHOW", title, "",
                                    remoteMessage.getNotification().getBody(), ""));
                }
            } else if (from.equals(MirovelIntegration.getPreferences().getFcmMirovelSenderId())) {
                Bundle bundle = null;
                if (remoteMessage.getData().size() > 0) {
                    bundle = getBundle(remoteMessage.getData().entrySet());
                }
                MirovelIntegration.sendBroadcast(FCMMessagingService.this,
                        NotificationReceiver.getNotificationBroadcastIntent("FROM_OTHER_DATA", title, "",
                                remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : "", "", bundle));
            } else {
                Bundle bundle = remoteMessage.getData().size() > 0 ? getBundle(remoteMessage.getData().entrySet()) : new Bundle();
                bundle.putString("remoteMessageFrom", remoteMessage.getFrom());
                MirovelIntegration.sendBroadcast(FCMMessagingService.this,
                        NotificationReceiver.getNotificationBroadcastIntent("FROM_OTHER_DATA", title, "",
                                remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : "", "", bundle));
            }
        }
    }

    /**
     * Ignores newToken and rereads the token from FirebaseInstanceId on a background thread; both
     * broadcasts carry that value.
     */
    @Override
    public void onNewToken(String newToken) {
        super.onNewToken(newToken);
        ThreadUtils.backgroundCall(() -> {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            FLog.d(TAG, "Refreshed token received");
            if (MirovelIntegration.getPreferences() != null
                    && MirovelIntegration.getPreferences().getNotificationReceiver() != null) {
                Intent intent = new Intent();
                intent.putExtra("EXTRAS_FROM", "FROM_TOKEN_REFRESH_FCM");
                intent.putExtra("EXTRAS_TOKEN", refreshedToken);
                MirovelIntegration.sendBroadcast(FCMMessagingService.this, intent);

                // The same token is sent again as FROM_TOKEN_READY_FCM, the event
                // IntegrationFirebase.init sends, so a receiver that handles only that event also
                // sees refreshed tokens.
                Intent interalIntent = new Intent();
                interalIntent.putExtra("EXTRAS_FROM", "FROM_TOKEN_READY_FCM");
                interalIntent.putExtra("EXTRAS_TOKEN", refreshedToken);
                MirovelIntegration.sendBroadcast(FCMMessagingService.this, interalIntent);
            } else {
                FLog.e(TAG, "Firebase token refreshed but NotificationReceiver onToken() not called. Please call MirovelIntegration.init()");
            }

        });

    }

    /**
     * Copies each entry as a string extra; an empty set yields an empty bundle.
     */
    private Bundle getBundle(Set<Map.Entry<String, String>> entrySet) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : entrySet) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }

}
