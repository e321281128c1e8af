/*
 * Static entry point that stores the Context and IntegrationPreferences, initialises
 * IntegrationFabric and IntegrationFirebase, and installs the FLog logger. init must run first.
 * The tag, UDID, screen and crash calls return silently until init sets isInitialized.
 * sendBroadcast and NotificationReceiver read getPreferences, which returns null before init. Each
 * logging call queues its work with ThreadUtils.backgroundCall instead of running it on the
 * caller's thread.
 */
package com.mirovel.android.core.integration;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.integration.analytics.IntegrationFirebase;
import com.mirovel.android.core.integration.fabric.IntegrationFabric;
import com.mirovel.android.core.integration.logger.IntegrationLogger;
import com.mirovel.android.core.utilities.thread.ThreadUtils;

public class MirovelIntegration {

    private static Context context;
    private static boolean isInitialized = false;
    private static IntegrationPreferences integrationPreferences;

    public static void init(Context context, IntegrationPreferences integrationPreferences) {
        MirovelIntegration.context = context;
        MirovelIntegration.integrationPreferences = integrationPreferences;
        // The debuggable bit from the manifest's ApplicationInfo flags is passed to
        // FLog.setProperties.
        boolean isDebug = (0 != (MirovelIntegration.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        String packageName = MirovelIntegration.context.getApplicationInfo().packageName;
        // ApplicationInfo.name is set only when the manifest declares an Application class.
        // Otherwise the app label is used.
        String appName = (MirovelIntegration.context.getApplicationInfo().name != null)
                ? MirovelIntegration.context.getApplicationInfo().name
                : MirovelIntegration.context.getApplicationInfo().loadLabel(MirovelIntegration.context.getPackageManager()).toString();

        IntegrationFabric.init();
        IntegrationFirebase.init(context);
        // The flag is set only after both integrations have been initialised. If either one
        // throws, the flag stays false and the logging calls below remain no-ops.
        isInitialized = true;
        FLog.setLogger(new IntegrationLogger());
        FLog.setProperties(isDebug, appName);
    }

    /**
     * Calls the registered receiver directly instead of through the system broadcast mechanism.
     * Because the method is synchronized on the class, deliveries run one at a time.
     * getPreferences is read without a null check, so init must have run.
     */
    public static synchronized void sendBroadcast(Context context, Intent intent) {
        if (getPreferences().getNotificationReceiver() != null) {
            getPreferences().getNotificationReceiver().onReceive(context, intent);
        } else {
            FLog.d("MirovelIntegration", "NotificationReceiver is null");
        }
    }

    public static void setUDID(String udid) {
        // Values passed before init are dropped, not queued.
        if (!isInitialized) return;
        ThreadUtils.backgroundCall(() -> {
            IntegrationFabric.setUDID(udid);
        });
    }

    public static void sendTag(String tag, String message) {
        if (!isInitialized) return;
        ThreadUtils.backgroundCall(() -> {
            IntegrationFabric.sendTag(tag, message);
        });
    }

    public static void logEventScreen(String screenName) {
        if (!isInitialized) return;
        ThreadUtils.backgroundCall(() -> {
            IntegrationFirebase.logEventScreen(screenName);
            FLog.v("Event", screenName);
        });
    }

    public static void logCrash(Throwable throwable) {
        if (!isInitialized) return;
        ThreadUtils.backgroundCall(() -> {
            IntegrationFabric.logException(throwable);
        });
    }

    public static IntegrationPreferences getPreferences() {
        return integrationPreferences;
    }
}
