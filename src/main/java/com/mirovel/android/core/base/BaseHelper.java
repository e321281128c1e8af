package com.mirovel.android.core.base;

import com.mirovel.android.core.utilities.thread.CallbackPoster;
import com.mirovel.android.core.utilities.thread.SingleBackgroundTask;
import com.mirovel.android.core.utilities.thread.ThreadUtils;

public abstract class BaseHelper {

    /**
     * Subclasses must set this before calling uiCall or the result-delivering backgroundCall. The
     * Runnable overload of backgroundCall does not use it.
     */
    protected CallbackPoster poster;

    /**
     * Runs the given runnable on the UI thread through the poster.
     */
    protected void uiCall(Runnable runnable) {
        ThreadUtils.uiCall(poster, runnable);
    }

    /**
     * Creates a builder for a single background task whose result is delivered through the poster.
     */
    protected <T> SingleBackgroundTask.Builder<T> backgroundCall(SingleBackgroundTask.ResultGet<T> task) {
        return SingleBackgroundTask.createBuilder(task, poster);
    }

    /**
     * Runs the given runnable on a background thread.
     */
    protected void backgroundCall(Runnable runnable) {
        ThreadUtils.backgroundCall(runnable);
    }
}
