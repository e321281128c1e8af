/*
 * Defines the hook that moves a Runnable onto the UI thread.
 */
package com.mirovel.android.core.utilities.thread;

public interface CallbackPoster {
    public void post(Runnable runnable);
}
