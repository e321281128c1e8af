/*
 * Starts Firebase Analytics for a Context and, if an FCM token can already be read, hands it to
 * the registered notification receiver as a FROM_TOKEN_READY_FCM broadcast. The analytics instance
 * lives in a static field, so logEventScreen records events only after init has run.
 */
package com.mirovel.android.core.integration.analytics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mirovel.android.core.integration.MirovelIntegration;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

public class IntegrationFirebase {

    private static FirebaseAnalytics firebaseAnalytics;

    public static void init(Context context) {
        // Token lookup failures are caught and printed, so the analytics setup below still runs.
        try {
            String fcmToken = FirebaseInstanceId.getInstance().getToken();
            // A null token means none is available yet and nothing is broadcast; the token can
            // still arrive later through FCMMessagingService.onNewToken.
            if (fcmToken != null) {
                if (MirovelIntegration.getPreferences() != null
                        && MirovelIntegration.getPreferences().getNotificationReceiver() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("EXTRAS_FROM", "FROM_TOKEN_READY_FCM");
                    intent.putExtra("EXTRAS_TOKEN", fcmToken);
                    MirovelIntegration.sendBroadcast(context, intent);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);

    }

    public static void logEventScreen(String screenName) {
        // Before init the field is null and the call does nothing.
        if (firebaseAnalytics != null) {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "Screen");
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, screenName);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
        }
    }


}
