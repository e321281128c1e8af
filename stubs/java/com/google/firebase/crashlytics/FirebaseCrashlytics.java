// Stand-in for Firebase Crashlytics (no Google services here): logs what it is given.
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Logs where Crashlytics reports: exceptions once collection is enabled, keys and user ids always.
 */
public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) {
            Log.w("FirebaseCrashlytics", "recorded", throwable);
        }
    }

    public void setCustomKey(String key, String value) {
        Log.d("FirebaseCrashlytics", key + "=" + value);
    }

    public void setUserId(String userId) {
        Log.d("FirebaseCrashlytics", "user " + userId);
    }
}
