/*
 * Declares how requests are run once or repeatedly on a lifecycle with a delay and interval, how
 * they are cancelled, and how plain runnables are executed.
 */
package com.mirovel.android.core.utilities.request;

import androidx.lifecycle.LifecycleOwner;

public interface RequestManager {
    void executeSingleRequest(final Request request);

    void executeLoopRequest(LifecycleOwner lifecycleOwner, Request request, int loopInterval);

    void executeLoopRequest(LifecycleOwner lifecycleOwner, Request request, int initialDelay, int updateFrequency);

    void cancelRequest(Request request);

    void executeRunnable(Runnable runnable);
}
