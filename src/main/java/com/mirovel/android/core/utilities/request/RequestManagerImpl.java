/*
 * Schedules Request objects on background threads, either once after a delay or repeatedly, and
 * keys each one by its unique tag so a call for a tag whose future is still live schedules nothing
 * new. addToRequestMap assigns an id and records the request. The execute methods then look in
 * scheduledFutureMap, drop a finished future, and activate and schedule only when no live future
 * remains. Loop requests also store lifecycle state providers, looked up through a UI call, and a
 * run counter that each tick reads to decide whether to run or cancel. cancelRequest cancels the
 * request and clears its active entry and its future.
 */
package com.mirovel.android.core.utilities.request;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.lifecycle.LifecycleStateProvider;
import com.mirovel.android.core.base.lifecycle.LifecycleUtils;
import com.mirovel.android.core.utilities.thread.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks requests by unique tag: the active request, its pending or repeating future, a loop run
 * count, and the lifecycle providers that decide visibility. These maps are used from the caller's
 * thread, the UI thread and background tasks; all four maps are synchronized.
 */
public class RequestManagerImpl implements RequestManager {

    private static final String TAG = "RequestManager";
    /**
     * Per-tag loop tick counter: each executeLoopRequest call resets it to 0, and each tick
     * increments it whether it ran or cancelled.
     */
    private Map<String, Integer> requestCountMap = Collections.synchronizedMap(new HashMap<String, Integer>());
    private Map<String, Request> activeRequestMap = Collections.synchronizedMap(new HashMap<String, Request>());
    /**
     * A present entry whose future is not done is what stops the same tag from being scheduled
     * again.
     */
    private Map<String, ScheduledFuture> scheduledFutureMap = Collections.synchronizedMap(new HashMap<String, ScheduledFuture>());
    private Map<String, Set<WeakReference<LifecycleStateProvider>>> lifecycleStateProviderMap = Collections.synchronizedMap(new HashMap<String, Set<WeakReference<LifecycleStateProvider>>>());
    /**
     * Starts at 0, so the first id handed out is 1.
     */
    private AtomicInteger requestId = new AtomicInteger();

    /**
     * The string argument is neither stored nor read.
     */
    protected RequestManagerImpl(String ignored) {

    }

    public static RequestManagerImpl createLarge(String identifier) {
        return new RequestManagerImpl(identifier);
    }

    private void addToRequestMap(Request request) {
        // -1 marks a request with no id yet; a request that already has an id keeps it, so
        // executing it again does not renumber it.
        if (request.getId() == -1) {
            //For collision situation when the int reaches to max value, reset it
            if (requestId.get() + 10 >= Integer.MAX_VALUE)
                requestId.set(0);

            // incrementAndGet hands out ids from 1 upward; after the reset above, the sequence
            // starts again at 1.
            request.setId(requestId.incrementAndGet());
        }

        final String uniqueTag = request.getUniqueTag();
        // A later request with the same tag replaces the stored one here, even when scheduling is
        // skipped below.
        activeRequestMap.put(uniqueTag, request);
    }

    @Override
    public void executeRunnable(Runnable runnable) {
        ThreadUtils.backgroundCall(runnable);
    }

    @Override
    public void executeSingleRequest(Request request) {
        // A delay of 0 hands the request to the background scheduler right away.
        executeSingleRequestWithDelay(request, 0);
    }

    public void executeSingleRequestWithDelay(Request request, int delay) {
        addToRequestMap(request);
        FLog.d(TAG, "executeSingleRequestWithDelay: " + request.getUniqueTag());
        ScheduledFuture scheduledFuture = scheduledFutureMap.get(request.getUniqueTag());
        // A finished future no longer blocks the tag, so it is removed and the request may be
        // scheduled again. A pending or running future leaves this call with only the map update
        // above.
        if (scheduledFuture != null && scheduledFuture.isDone()) {
            scheduledFutureMap.remove(request.getUniqueTag());
            scheduledFuture = null;
        }

        if (scheduledFuture == null) {
            FLog.d(TAG, "executeSingleRequestWithDelay, Request is not on the list proceed");
            request.activate();
            // The delay is in seconds; for example, 5 schedules request.run about five seconds
            // from now.
            scheduledFuture = ThreadUtils.backgroundCallDelay(request, delay, TimeUnit.SECONDS);
            scheduledFutureMap.put(request.getUniqueTag(), scheduledFuture);
        }

    }

    @Override
    public void executeLoopRequest(LifecycleOwner lifecycleOwner, Request request, int updateFrequency) {
        // An initial delay of 0 lets the first tick start at once.
        executeLoopRequest(lifecycleOwner, request, 0, updateFrequency);
    }

    @Override
    public void executeLoopRequest(final LifecycleOwner lifecycleOwner, final Request request, int initialDelay, int updateFrequency) {
        addToRequestMap(request);
        FLog.d(TAG, "executeLoopRequest: " + request.getUniqueTag());
        final String uniqueTag = request.getUniqueTag();
        // This reset happens before the live-future check. So even when scheduling is skipped, the
        // running loop's counter goes back to 0 and its next tick runs without the visibility
        // check.
        requestCountMap.put(uniqueTag, 0);

        ScheduledFuture scheduledFuture = scheduledFutureMap.get(uniqueTag);

        // Providers are read from the lifecycle owner through ThreadUtils.uiCall; the first tick
        // does not consult them because its counter is 0.
        ThreadUtils.uiCall(null, new Runnable() {
            @Override
            public void run() {
                lifecycleStateProviderMap.put(uniqueTag, LifecycleUtils.getLifecycleStateProviders(lifecycleOwner));
            }
        });

        if (scheduledFuture != null && scheduledFuture.isDone()) {
            scheduledFutureMap.remove(request.getUniqueTag());
            scheduledFuture = null;
        }

        if (scheduledFuture == null) {
            FLog.d(TAG, "executeLoopRequest, Request is not on the list proceed");
            request.activate();
            // initialDelay and updateFrequency are both in seconds.
            scheduledFuture = ThreadUtils.backgroundCallScheduleFixedDelay(new Runnable() {
                @Override
                public void run() {

                    int requestCount = 0;
                    // A missing counter counts as 0, which makes the tick run the request.
                    if (requestCountMap.get(uniqueTag) != null)
                        requestCount = requestCountMap.get(uniqueTag);

                    // From the second tick on, a request whose owner is not visible to the user is
                    // cancelled instead of run. For example, count 0 runs unconditionally, while
                    // count 1 with a hidden owner cancels the future and removes the tag.
                    if (requestCount != 0 && !LifecycleUtils.isVisibleToUser(lifecycleStateProviderMap.get(uniqueTag))) {
                        FLog.i(TAG, "executeLoopRequest, Cancel. Is not visible to user");
                        cancelRequest(request);
                    } else {
                        FLog.i(TAG, "executeLoopRequest, RUN");
                        request.run();
                    }

                    // This is written even after a cancel, so the tag's counter stays in the map
                    // after cancellation.
                    requestCountMap.put(uniqueTag, requestCount + 1);

                }
            }, initialDelay, updateFrequency, TimeUnit.SECONDS);
            scheduledFutureMap.put(uniqueTag, scheduledFuture);
            FLog.v(TAG, "executeLoopRequest: ScheduledFutureMap: " + scheduledFutureMap);
        }
    }

    @Override
    public void cancelRequest(Request request) {
        FLog.d(TAG, "cancelRequest: " + request.getUniqueTag() + " " + scheduledFutureMap);
        // The request is cancelled and forgotten first; a tag with no future still has its request
        // cancelled and removed.
        request.cancel();
        activeRequestMap.remove(request.getUniqueTag());
        if (scheduledFutureMap.get(request.getUniqueTag()) != null) {
            ScheduledFuture scheduledFuture = scheduledFutureMap.get(request.getUniqueTag());
            // cancel(true) may interrupt a tick that is running, including a loop that cancels
            // itself from inside its own tick.
            scheduledFuture.cancel(true);
            // Removing the entry lets a later execute call with the same tag schedule a new future
            // at once.
            scheduledFutureMap.remove(request.getUniqueTag());
            FLog.v(TAG, "cancelRequest scheduledFutureIsCancelled: " + scheduledFuture.isCancelled() + " - " + scheduledFuture.isDone() + " " + scheduledFutureMap);
        }
    }

}
