/*
 * Host-app hook that FCMMessagingService calls with each message before routing it.
 */
package com.mirovel.android.core.integration.fcm;

import com.google.firebase.messaging.RemoteMessage;

public interface FCMMessagingCallback {

    void onMessageReceived(RemoteMessage remoteMessage);
}
