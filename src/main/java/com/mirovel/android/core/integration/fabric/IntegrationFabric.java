/*
 * Thin static wrappers over the FirebaseCrashlytics singleton: init enables collection, and the
 * others record a throwable, set a custom key or set the user id.
 */
package com.mirovel.android.core.integration.fabric;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class IntegrationFabric {

    public static void init() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void sendTag(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setUDID(String udid) {
        FirebaseCrashlytics.getInstance().setUserId(udid);
    }
}
