/*
 * Routes notification intents to subclass hooks by their EXTRAS_FROM value, and builds the system
 * notification for the show kind. Token refresh and ready intents go to onToken or
 * onFirebaseTokenReady. Show intents pass through handleMirovelNotification to
 * onMirovelNotificationShow, which picks a click PendingIntent and calls showNotification.
 * OneSignal intents have their additional data parsed as JSON before reaching the data or click
 * hook, and everything else goes to onOther. The static getNotificationBroadcastIntent writes the
 * same extra keys that onReceive reads.
 */
package com.mirovel.android.core.integration;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.string.StringUtilities;

import org.json.JSONObject;

public abstract class NotificationReceiver {

    /**
     * A null intent is ignored, and no hook runs.
     */
    public void onReceive(Context context, Intent intent) {
        FLog.d("NotificationReceiver", "onReceive");
        if (intent != null) {
            FLog.e("NotificationReceiver", "onReceive: " + intent.getExtras());
            String from = intent.getStringExtra("EXTRAS_FROM");
            String message = intent.getStringExtra("EXTRAS_MESSAGE");
            String symbolCode = intent.getStringExtra("EXTRAS_SYMBOL_CODE");
            String additionalData = intent.getStringExtra("EXTRAS_ADDITIONAL_DATA");
            Bundle extras = intent.getBundleExtra("EXTRAS_ADDITIONAL_BUNDLE");
            String token = intent.getStringExtra("EXTRAS_TOKEN");
            // A refresh passes the type label "GCM" or "FCM" to onToken. A missing or empty token
            // skips the hook.
            if ("FROM_TOKEN_REFRESH_GCM".equals(from) && StringUtilities.notEmpty(token)) {
                onToken("GCM", token);
            } else if ("FROM_TOKEN_REFRESH_FCM".equals(from) && StringUtilities.notEmpty(token)) {
                onToken("FCM", token);
            }
            // This is a separate check, so a ready intent reaches only onFirebaseTokenReady and
            // never onToken.
            if ("FROM_TOKEN_READY_FCM".equals(from) && StringUtilities.notEmpty(token)) {
                onFirebaseTokenReady(token);
            }
            // These three sources stop here even when the token is empty, so they never fall
            // through to onOther.
            if ("FROM_TOKEN_REFRESH_GCM".equals(from) || "FROM_TOKEN_REFRESH_FCM".equals(from) || "FROM_TOKEN_READY_FCM".equals(from)) {
                //İşlem onToken case de yapıldı, diğer durumlara gitmesine gerek yok
            } else if ("FROM_MIROVEL_SHOW".equals(from) && StringUtilities.notEmpty(message)) {
                // This reads the same extra as message and has already been checked non-empty, so
                // the indexOf calls in handleMirovelNotification get a non-null string.
                String messageData = intent.getStringExtra("EXTRAS_MESSAGE");
                handleMirovelNotification(context, messageData, extras);
            } else if ("FROM_ONESIGNAL_DATA".equals(from)) {
                // If the JSON is malformed, the error is logged and the hook still runs with null
                // data, so the data hook is called exactly once either way.
                if (StringUtilities.notEmpty(additionalData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(additionalData);
                        onOneSignalNotificationData(context, message, jsonObject);
                    } catch (Exception ex) {
                        FLog.exception(ex);
                        onOneSignalNotificationData(context, message, null);
                    }
                } else {
                    onOneSignalNotificationData(context, message, null);
                }
            } else if ("FROM_ONESIGNAL_CLICK".equals(from)) {
                // Same fallback as the data case: a parse failure still calls the click hook once,
                // with null data.
                if (StringUtilities.notEmpty(additionalData)) {
                    try {
                        JSONObject jsonObject = new JSONObject(additionalData);
                        onOneSignalNotificationClick(context, message, jsonObject);
                    } catch (Exception ex) {
                        FLog.exception(ex);
                        onOneSignalNotificationClick(context, message, null);
                    }
                } else {
                    onOneSignalNotificationClick(context, message, null);
                }
            } else {
                // Also reached when EXTRAS_FROM is missing, and for a show intent whose message is
                // missing or empty.
                onOther(context, intent);
            }
        }
    }

    /**
     * type is "GCM" or "FCM", as chosen in onReceive.
     */
    protected abstract void onToken(String type, String token);

    protected void onFirebaseTokenReady(String token) {
    }

    /**
     * The symbol code is the text before the first space: "ABC rose 5%" gives "ABC". With no space
     * it stays "". The notification is shown before onMirovelNotificationData runs.
     */
    protected void handleMirovelNotification(Context context, String message, Bundle extras) {
        String symbolCode = "";
        if (message.indexOf(' ') != -1) {
            symbolCode = message.substring(0, message.indexOf(' '));
        }
        // The notification id is the message's hashCode, so an identical message replaces the
        // earlier notification instead of adding a second one.
        onMirovelNotificationShow(context, message.hashCode(), symbolCode, message, extras);
        onMirovelNotificationData(context, symbolCode, message);
    }

    protected void onMirovelNotificationData(Context context, String symbolCode, String message) {
    }

    protected void onMirovelNotificationShow(Context context, int notificationId, String symbolCode, String message, Bundle extras) {
        PendingIntent pendingIntent;
        // A null or empty bundle uses the required click hook. Otherwise the bundle hook is used,
        // and its default here returns null, which gives a notification with no content intent.
        if (extras == null || extras.size() <= 0) {
            pendingIntent = onMirovelNotificationClick(context, symbolCode, message);
        } else {
            pendingIntent = onMirovelEkstraNotificationClick(context, symbolCode, message, extras);
        }
        showNotification(context, notificationId, pendingIntent, message);
    }

    protected abstract PendingIntent onMirovelNotificationClick(Context context, String symbolCode, String message);

    protected PendingIntent onMirovelEkstraNotificationClick(Context context, String symbolCode, String message, Bundle extras) {
        return null;
    }

    protected abstract void onOneSignalNotificationClick(Context context, String message, JSONObject additionalData);

    protected void onOneSignalNotificationData(Context context, String message, JSONObject additionalData) {
    }

    protected void showNotification(Context context, int notificationId, PendingIntent contentIntent, String message) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // Below API 26 the channel id is "", which NotificationCompat ignores there.
        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(context, createNotificationChannel(context));
        // Only positive resource ids are applied; an unset small icon falls back to the app icon,
        // and an unset big icon is skipped.
        if (MirovelIntegration.getPreferences().getNotificationSmallIcon() > 0) {
            notificationCompatBuilder.setSmallIcon(MirovelIntegration.getPreferences().getNotificationSmallIcon());
        } else {
            notificationCompatBuilder.setSmallIcon(context.getApplicationInfo().icon);
        }
        if (MirovelIntegration.getPreferences().getNotificationBigIcon() > 0) {
            notificationCompatBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    MirovelIntegration.getPreferences().getNotificationBigIcon()));
        }
        notificationCompatBuilder.setContentTitle(MirovelIntegration.getPreferences().getNotificationTitle());
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        notificationCompatBuilder.setStyle(bigTextStyle);
        notificationCompatBuilder.setContentText(message);
        notificationCompatBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        notificationCompatBuilder.setAutoCancel(true);
        // getColor resolves a resource id. A raw ARGB value stored in the preferences would throw
        // Resources.NotFoundException.
        notificationCompatBuilder.setColor(context.getResources().getColor(MirovelIntegration.getPreferences().getNotificationBackColor()));
        notificationCompatBuilder.setLights(Color.YELLOW, 500, 500);
        // The vibration pattern waits 1000 ms, then vibrates for 500 ms.
        notificationCompatBuilder.setVibrate(new long[]{1000, 500});
        notificationCompatBuilder.setContentIntent(contentIntent);
        notificationManager.notify(notificationId, notificationCompatBuilder.build());
    }

    protected String createNotificationChannel(Context context) {
        String channelId = "";
        // NotificationChannels are required for Notifications on O (API 26) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
            // The id of the channel.
            channelId = getNotificationChannelId();

            // An existing channel is returned unchanged. Later changes to
            // getNotificationChannelName do not reach a channel that has already been created.
            if (notificationManager != null && notificationManager.getNotificationChannel(channelId) != null) {
                return channelId;
            }
            // With no NotificationManager, the id is still returned even though no channel was
            // created.
            if (notificationManager != null) {
                // The user-visible name of the channel.
                final CharSequence name = getNotificationChannelName();
                final int importance = NotificationManager.IMPORTANCE_DEFAULT;
                final NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
                // Configure the notification channel.
                mChannel.setDescription("Fiyat ve Haber alarmı");
                notificationManager.createNotificationChannel(mChannel);
            }
        }
        return channelId;
    }

    public abstract String getNotificationChannelName();

    public abstract String getNotificationChannelId();

    protected abstract void onOther(Context context, Intent intent);

    /**
     * Delegates with no bundle, so the resulting intent never carries EXTRAS_ADDITIONAL_BUNDLE.
     */
    public static Intent getNotificationBroadcastIntent(String from, String title, String symbolCode, String message,
                                                        String additionalData) {
        return getNotificationBroadcastIntent(from, title, symbolCode, message, additionalData, null);
    }

    public static Intent getNotificationBroadcastIntent(String from, String title, String symbolCode, String message,
                                                        String additionalData, Bundle extras) {
        // Only the action is set, with no component or package. Delivery depends on whoever passes
        // the intent on, such as sendBroadcast.
        Intent intent = new Intent();

        // Reads the action from the stored preferences, so MirovelIntegration.init must have run
        // first.
        intent.setAction(MirovelIntegration.getPreferences().getNotificationReceiverActionName());
        intent.putExtra("EXTRAS_TITLE", title);
        intent.putExtra("EXTRAS_FROM", from);
        // Empty values are left out, so onReceive reads null for them. For example,
        // FROM_MIROVEL_SHOW with an empty message is routed to onOther.
        if (StringUtilities.notEmpty(symbolCode)) {
            intent.putExtra("EXTRAS_SYMBOL_CODE", symbolCode);
        }
        if (StringUtilities.notEmpty(message)) {
            intent.putExtra("EXTRAS_MESSAGE", message);
        }
        if (StringUtilities.notEmpty(additionalData)) {
            intent.putExtra("EXTRAS_ADDITIONAL_DATA", additionalData);
        }
        // The bundle is added only when non-empty, which matches the size check that picks the
        // click hook in onMirovelNotificationShow.
        if (extras != null && extras.size() > 0) {
            intent.putExtra("EXTRAS_ADDITIONAL_BUNDLE", extras);
        }
        return intent;
    }
}
