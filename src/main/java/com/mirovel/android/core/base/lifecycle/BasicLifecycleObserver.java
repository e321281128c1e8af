/*
 * Tracks whether one lifecycle owner is visible by listening to its lifecycle events and reporting
 * the result through isVisibleToUser. A stop marks the owner hidden only when a delayed task later
 * runs on the main thread. A start that comes before then cancels that task.
 */
package com.mirovel.android.core.base.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mirovel.android.core.base.FLog;

public class BasicLifecycleObserver implements LifecycleObserver, LifecycleStateProvider {

    private static String TAG = BasicLifecycleObserver.class.getSimpleName();

    /**
     * Starts true, so the observer reads as visible before any event arrives.
     */
    private boolean isVisibleToUser = true;

    private Handler mainLooper = new Handler(Looper.getMainLooper());

    private String sourceName = "";

    /**
     * Uses one shared instance so that onStart can cancel exactly the task that onStop posted.
     */
    private Runnable changeIsVisibleToUserToFalse = new Runnable() {
        @Override
        public void run() {
            isVisibleToUser = false;
        }
    };

    public BasicLifecycleObserver(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onCreate() {
        FLog.v(TAG, "onCreate - " + sourceName);
        isVisibleToUser = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onStart() {
        FLog.v(TAG, "onStart - " + sourceName);
        // Example: a stop at 0 ms and a start at 300 ms remove the pending task, so the value
        // never turns false. A start at 900 ms comes after the task has already run.
        mainLooper.removeCallbacks(changeIsVisibleToUserToFalse);
        isVisibleToUser = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop() {
        FLog.v(TAG, "onStop - " + sourceName);
        // Delay so that a quick stop/start (e.g. configuration change) does not count as hidden
        mainLooper.postDelayed(changeIsVisibleToUserToFalse, 700);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        FLog.v(TAG, "onDestroy - " + sourceName);
        isVisibleToUser = false;
    }

    public String getSourceName() {
        return sourceName;
    }
}
