/*
 * Handles push notification events for the app: token updates, clicks on Mirovel notifications,
 * and other incoming messages. onOther takes the message text from the extras bundle and, without
 * a mediaUrl, shows it through handleMirovelNotification. With a mediaUrl, it loads that image
 * with Picasso on the main thread and shows a big-picture notification through
 * showImageNotification, falling back to handleMirovelNotification if loading fails.
 * PENDING_TARGETS is the state shared by these callbacks and holds each image target from its
 * creation until its load succeeds or fails. The image notification posts to a channel that
 * createImageNotificationChannel creates on demand.
 */
package com.mirovel.android.mynet.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.integration.MirovelIntegration;
import com.mirovel.android.core.integration.NotificationReceiver;
import com.mirovel.android.core.modulesportal.application.helper.NotificationHelper;
import com.mirovel.android.core.utilities.string.StringUtilities;
import com.mirovel.android.mynet.view.main.MainActivity;
import com.mirovel.android.mynet.view.symboldetail.SymbolDetailActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class MynetNotificationReceiver extends NotificationReceiver {
    // Picasso holds targets weakly, so pending ones are kept here until they finish. Main thread only.
    private static final Set<Target> PENDING_TARGETS = new HashSet<>();

    @Override
    protected void onToken(String tokenType, String value) {
        FLog.e("MynetNotificationReceiver", "MynetNotificationReceiver: " + tokenType + " - " + value);
        // The token value is forwarded to NotificationHelper.create().request; tokenType is only
        // logged.
        NotificationHelper.create().request(value);
    }

    @Override
    protected PendingIntent onMirovelNotificationClick(Context context, String subject, String message) {
        FLog.e("MynetNotificationReceiver", "onMirovelNotificationClick message: " + message);
        FLog.e("MynetNotificationReceiver", "onMirovelNotificationClick symbolCode: " + subject);

        // The notification subject is passed as the symbol code, and the related-news flag is true
        // whenever the message text contains haber, matched case-sensitively.
        Intent intent = new Intent(context, SymbolDetailActivity.class);
        intent.putExtra("EXTRAS_SYMBOL_CODE_FROM_NOTIFICATION", subject);
        intent.putExtra("EXTRAS_FOR_RELATED_NEWS", message.contains("haber"));
        intent.putExtra("EXTRAS_IS_DETAIL_EVENT", "Notification");
        // The intent's hashCode is the request code, so different intents usually get separate
        // pending intents, and FLAG_ONE_SHOT lets each one fire once.
        return PendingIntent.getActivity(context, intent.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT);
    }

    @Override
    protected void onOneSignalNotificationClick(Context context, String subject, JSONObject jsonObject) {

    }

    @Override
    protected void onOther(Context context, Intent intent) {
        FLog.i("MynetNotificationReceiver", "onOther: " + intent);

        // The text comes from body first, and message is read only when body is missing or empty.
        // A null from getString becomes an empty string, and an empty result shows no
        // notification.
        Bundle bundle = intent.getBundleExtra("EXTRAS_ADDITIONAL_BUNDLE");
        String msg = "";

        if (bundle != null && bundle.containsKey("body")) {
            msg = bundle.getString("body");
        }

        if (StringUtilities.isEmpty(msg)) {
            if (bundle != null && bundle.containsKey("message")) {
                msg = bundle.getString("message");
            }
        }

        if (StringUtilities.isEmpty(msg)) {
            msg = "";
        }

        if (StringUtilities.notEmpty(msg)) {
            if (bundle != null && bundle.containsKey("mediaUrl")) {
                // msg.hashCode() becomes both the pending-intent request code and the notification
                // id, so a second notification with identical text replaces the first. showInApp
                // is always true from this call.
                loadImageAndShowNotification(bundle, context, true, msg.hashCode(), msg);
            } else {
                handleMirovelNotification(context, msg, bundle);
            }
        }
    }

    private void loadImageAndShowNotification(Bundle bundle, final Context context, final boolean showInApp, final int notifyDesc, final String title) {
        final String imageUrl = bundle.getString("mediaUrl");

        // Picasso's into() must be called on the main thread, so the load is posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(() -> Picasso.get()
                .load(imageUrl)
                .noFade()
                .into(new Target() {
                          {
                              // The instance initializer registers the target as soon as it is
                              // created, before Picasso starts loading.
                              PENDING_TARGETS.add(this);
                          }

                          @Override
                          public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                              PENDING_TARGETS.remove(this);
                              showImageNotification(context, showInApp, notifyDesc, title, bitmap);
                          }

                          @Override
                          public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                              PENDING_TARGETS.remove(this);
                              // On failure the notification is still shown without the image,
                              // using the same text and bundle.
                              handleMirovelNotification(context, title, bundle);
                          }

                          @Override
                          public void onPrepareLoad(Drawable placeHolderDrawable) {

                          }
                      }
                ));
    }

    @SuppressLint("WrongConstant")
    final void showImageNotification(Context mContext, boolean showInApp, int notifyDesc, String title, Bitmap bitmap) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent resultIntent = new Intent(mContext, MainActivity.class);

        PendingIntent resultPendingIntent;
        // With showInApp a tap opens MainActivity; otherwise the same intent is wrapped as a
        // broadcast.
        if (showInApp) {

            resultPendingIntent = PendingIntent.getActivity(
                    mContext,
                    notifyDesc,
                    resultIntent,
                    PendingIntent.FLAG_ONE_SHOT
            );
        } else {
            resultPendingIntent = PendingIntent.getBroadcast(
                    mContext,
                    notifyDesc,
                    resultIntent,
                    PendingIntent.FLAG_ONE_SHOT
            );
        }

        // The channel is created or reused first so the builder gets its id.
        NotificationCompat.Builder builder
                = new NotificationCompat.Builder(mContext, createImageNotificationChannel(mContext));

        // Icons are set only for positive resource ids; an unset small icon falls back to the app
        // icon, and an unset big icon is skipped.
        if (MirovelIntegration.getPreferences().getNotificationSmallIcon() > 0) {
            builder.setSmallIcon(MirovelIntegration.getPreferences().getNotificationSmallIcon());
        } else {
            builder.setSmallIcon(mContext.getApplicationInfo().icon);
        }

        if (MirovelIntegration.getPreferences().getNotificationBigIcon() > 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), MirovelIntegration.getPreferences().getNotificationBigIcon()));
        }

        // The title is the configured notification title, and the message text goes into the
        // content text.
        builder.setContentTitle(MirovelIntegration.getPreferences().getNotificationTitle());

        NotificationCompat.BigPictureStyle bigPictureStyle
                = new NotificationCompat.BigPictureStyle();

        bigPictureStyle.bigPicture(bitmap);
        builder.setStyle(bigPictureStyle);

        builder.setContentText(title);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setAutoCancel(true);
        // getNotificationBackColor is used as a color resource id, so it must name an existing
        // resource or getColor throws.
        builder.setColor(mContext.getResources().getColor(MirovelIntegration.getPreferences().getNotificationBackColor()));
        // The light blinks yellow, 500 ms on and 500 ms off; the vibration pattern waits 1000 ms,
        // then vibrates for 500 ms.
        builder.setLights(Color.YELLOW, 500, 500);
        builder.setVibrate(new long[]{1000, 500});
        builder.setContentIntent(resultPendingIntent);

        Notification notification = builder.build();
        notificationManager.notify(notifyDesc, notification);
    }

    protected String createImageNotificationChannel(Context context) {
        // Channels exist only from Android O; below it no channel is created and the platform does
        // not use the returned id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String id = getNotificationChannelId();

            // A channel already registered under this id, by any code, is reused as it is, so the
            // name and description below apply only when the channel is first created.
            if (notificationManager != null && notificationManager.getNotificationChannel(id) != null) {
                return id;
            }

            if (notificationManager != null) {
                // The visible channel name is fixed here and differs from the value of
                // getNotificationChannelName.
                NotificationChannel notificationChannel = new NotificationChannel(id, "Newsapp Haber", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Son Dakika Haberleri");
                notificationManager.createNotificationChannel(notificationChannel);
            }
            return id;
        }
        return "";
    }

    @NonNull
    @Override
    public String getNotificationChannelName() {
        return "Newsapp Fiyat & Haber";
    }

    @NonNull
    @Override
    public String getNotificationChannelId() {
        // createImageNotificationChannel uses this same id, so image notifications share whatever
        // channel exists under it.
        return "MynetHaberData";
    }
}
