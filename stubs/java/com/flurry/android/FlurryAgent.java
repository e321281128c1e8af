// Stand-in for Flurry analytics (no Flurry server here): logs the events it is given.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Logs events locally, not to Flurry, once build copies the builder's log flag; other builder
 * options are ignored.
 */
public final class FlurryAgent {

    private static boolean logEnabled;

    public static void logEvent(String eventName, Map<String, String> parameters) {
        if (logEnabled) {
            Log.d("FlurryAgent", eventName + " " + parameters);
        }
    }

    /**
     * Does nothing here, while Flurry counts a page view.
     */
    public static void onPageView() {
    }

    public interface SessionListener {
        void onSessionStarted();
    }

    public static class Builder {

        private SessionListener listener;
        private boolean logEnabled;

        public Builder withListener(SessionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            return this;
        }

        public Builder withContinueSessionMillis(long millis) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withPulseEnabled(boolean pulseEnabled) {
            return this;
        }

        /** Starts the session at once: there is no server to wait for. */
        public void build(Context context, String apiKey) {
            FlurryAgent.logEnabled = logEnabled;
            if (listener != null) {
                listener.onSessionStarted();
            }
        }
    }
}
