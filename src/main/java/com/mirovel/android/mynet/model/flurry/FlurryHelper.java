/*
 * Static helpers around the Flurry analytics agent. init configures and starts the agent.
 * eventScreen logs a PageView event carrying the screen name and counts a page view. eventAction
 * logs an event named by the category, with one action-label pair.
 */
package com.mirovel.android.mynet.model.flurry;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;

import java.util.HashMap;
import java.util.Map;

public class FlurryHelper {

    /**
     * Flurry logging follows debug mode, a session continues if the app comes back within 5000 ms,
     * and uncaught exceptions are not captured.
     */
    public static void init(Context context) {
        // configure Flurry
        new FlurryAgent.Builder()
                .withListener(() -> FLog.e("FlurryHelper", "onSessionStart"))
                .withLogEnabled(MirovelCore.isDebug())
                .withLogLevel(Log.VERBOSE)
                .withContinueSessionMillis(5000)
                .withCaptureUncaughtExceptions(false)
                .withPulseEnabled(true)
                .build(context, "FLURRY_API_KEY");
    }

    public static void eventScreen(String screenName) {
        // A null or empty screen name sends nothing, neither to Flurry nor to FLog.
        if (screenName != null && !screenName.isEmpty()) {
            Map<String, String> screenMap = new HashMap<>();
            screenMap.put("page_name", screenName);
            FlurryAgent.logEvent("PageView", screenMap);
            FlurryAgent.onPageView();
            FLog.eventScreen(screenName);
        }
    }

    public static void eventAction(String category, String action, String label) {
        // A null or empty category drops the event.
        if (category != null && !category.isEmpty()) {
            Map<String, String> articleParams = new HashMap<>();
            // The action becomes the parameter key and the label its value. For example, ("news",
            // "open", "42") logs event news with {open=42}.
            articleParams.put(action, label);
            FlurryAgent.logEvent(category, articleParams);
        }
    }
}
