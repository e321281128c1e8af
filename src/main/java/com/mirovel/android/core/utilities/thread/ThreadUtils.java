package com.mirovel.android.core.utilities.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Utility class to produces threads easily.
 * This provide background and UI thread producing methods.
 */
public class ThreadUtils {
    /**
     * Sizes the scheduled pool; for example, 8 cores give 32 threads.
     */
    private static int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    /**
     * A cached pool creates a new thread whenever none is idle, so backgroundCall never queues
     * work behind a running task.
     */
    private static ExecutorService threadPoolExecutor = Executors.newCachedThreadPool();
    /**
     * A fixed core size of four threads per core. Delayed and repeating tasks share it with each
     * other but not with backgroundCall.
     */
    private static ScheduledExecutorService scheduledThreadPoolExecutor = Executors.newScheduledThreadPool(NUMBER_OF_CORES * 4);

    /**
     * Bound to the main looper rather than the caller's, so it can be created and used from any
     * thread.
     */
    private static Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Get scheduled thread pool executor instance.
     *
     * @return returns the scheduled thread pool executor instance.
     */
    private static ScheduledExecutorService getScheduledThreadPoolExecutor() {
        return scheduledThreadPoolExecutor;
    }

    /**
     * Get thread pool executor instance.
     *
     * @return returns thread pool
     */
    public static ExecutorService getThreadPoolExecutor() {
        return threadPoolExecutor;
    }

    /**
     * Get a global {@link Handler} object for the ui thread.
     *
     * @return Handler Handler object for ui thread.
     */
    public static Handler getUiHandler() {
        return uiHandler;
    }

    /**
     * Add runnable to thread pool executor.
     *
     * @param runnable Will be added to thread pool executor.
     */
    public static void backgroundCall(Runnable runnable) {
        // An exception thrown by the runnable ends only that run. Nothing reports it back to the
        // caller.
        getThreadPoolExecutor().execute(runnable);
    }

    /**
     * Scheduled a runnable in the background thread after delayble duration ended.
     *
     * @param runnable   This runnable will be called on delayed.
     * @param delay      Duration of delay int.
     * @param timeUnit   Time unit type of duration delay.
     * @return ScheduledFuture of the scheduled task
     */
    public static ScheduledFuture<?> backgroundCallDelay(Runnable runnable, int delay, TimeUnit timeUnit) {
        // The int delay widens to long. Cancel through the returned future.
        return getScheduledThreadPoolExecutor().schedule(runnable, delay, timeUnit);
    }

    /**
     * Runs a runnable repeatedly in the background thread, first after the initial duration,
     * then with a fixed delay between runs.
     *
     * @param runnable This runnable will be called on delayed.
     * @param initial Start initializible duration
     * @param delay Duration of delay int.
     * @param timeUnit Time unit type of duration delay.
     * @return ScheduledFuture of the scheduled task
     */
    public static ScheduledFuture<?> backgroundCallScheduleFixedDelay(Runnable runnable, int initial, int delay, TimeUnit timeUnit) {
        // Each delay is measured from the end of one run to the start of the next. If a run
        // throws, later runs are suppressed.
        return getScheduledThreadPoolExecutor().scheduleWithFixedDelay(runnable, initial, delay, timeUnit);
    }

    /**
     * Adds runnable to ui thread.
     *
     * @param callbackPoster CallbackPoster will called to add UI thread
     * @param runnable Runnable object instance
     */
    public static void uiCall(CallbackPoster callbackPoster, Runnable runnable) {
        // A null poster falls back to the main-thread Handler.
        if (callbackPoster != null) {
            callbackPoster.post(runnable);
        } else {
            getUiHandler().post(runnable);
        }
    }
}
