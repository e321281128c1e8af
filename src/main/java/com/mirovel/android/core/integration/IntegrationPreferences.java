/*
 * Holds the notification settings that MirovelIntegration.init stores and that
 * NotificationReceiver reads when it builds and routes notifications. create seeds defaults from
 * the Context, and the chained setters override them before the object is passed to init; each
 * setter returns this. The registered NotificationReceiver is the object that
 * MirovelIntegration.sendBroadcast hands intents to.
 */
package com.mirovel.android.core.integration;

import android.content.Context;
import android.util.Log;

import com.mirovel.android.core.integration.fcm.FCMMessagingCallback;

public class IntegrationPreferences {

    private String fcmMirovelSenderId;
    private String notificationTitle;
    private int notificationSmallIcon;
    private int notificationBigIcon;
    private int notificationBackColor;
    private String notificationReceiverActionName;

    private NotificationReceiver notificationReceiver;
    private FCMMessagingCallback fcmMessagingCallback;

    /**
     * Sets the defaults: the title is the app label and both icons are -1, which the > 0 checks in
     * showNotification treat as unset. The color is the framework darker_gray resource id, not an
     * ARGB value.
     */
    protected IntegrationPreferences(Context context) {
        this.notificationTitle = String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
        this.notificationSmallIcon = -1;
        this.notificationBigIcon = -1;
        this.notificationBackColor = android.R.color.darker_gray;
        // Example: package "x.y" gives the action "x.y.NOTIFICATION_RECEIVER".
        // getNotificationBroadcastIntent stamps this action on every intent it builds.
        this.notificationReceiverActionName = context.getPackageName() + ".NOTIFICATION_RECEIVER";

        Log.i("IntegrationPreferences", "NotificationTitle: " + this.notificationTitle);
        Log.i("IntegrationPreferences", "NotificationReceiverActionName: " + this.notificationReceiverActionName);
    }

    public static IntegrationPreferences create(Context context) {
        return new IntegrationPreferences(context);
    }

    public String getFcmMirovelSenderId() {
        return fcmMirovelSenderId;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public int getNotificationSmallIcon() {
        return notificationSmallIcon;
    }

    public int getNotificationBigIcon() {
        return notificationBigIcon;
    }

    public int getNotificationBackColor() {
        return notificationBackColor;
    }

    public String getNotificationReceiverActionName() {
        return notificationReceiverActionName;
    }

    public NotificationReceiver getNotificationReceiver() {
        return notificationReceiver;
    }

    public FCMMessagingCallback getFcmMessagingCallback() {
        return fcmMessagingCallback;
    }

    /**
     * Replaces any earlier receiver. While this stays null, sendBroadcast only logs and drops each
     * intent.
     */
    public IntegrationPreferences registerNotificationReceiver(NotificationReceiver notificationReceiver) {
        this.notificationReceiver = notificationReceiver;
        return this;
    }

    public IntegrationPreferences setFcmMirovelSenderId(String fcmMirovelSenderId) {
        this.fcmMirovelSenderId = fcmMirovelSenderId;
        return this;
    }

    public IntegrationPreferences setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
        return this;
    }

    public IntegrationPreferences setNotificationSmallIcon(int notificationSmallIcon) {
        this.notificationSmallIcon = notificationSmallIcon;
        return this;
    }

    /**
     * Expects a color resource id, because showNotification passes this value to
     * Resources.getColor.
     */
    public IntegrationPreferences setNotificationBackColor(int notificationBackColor) {
        this.notificationBackColor = notificationBackColor;
        return this;
    }
}
