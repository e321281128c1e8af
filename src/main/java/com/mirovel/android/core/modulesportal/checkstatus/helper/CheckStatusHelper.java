/*
 * Runs the status-check request in a repeating loop and passes its results to an optional
 * CheckStatusCallback. The constructor attaches an inner CheckStatusRequestCallback to the
 * injected request. That inner callback stores the completion time under a storage key, then
 * forwards completion or errors through uiCall. resume, pause and requestCheckStatus start, cancel
 * or restart the loop on the RequestManager with a fixed span of 30. getInitialDelay reads the
 * stored completion time, so a resumed loop waits out whatever remains of the span since the last
 * success.
 */
package com.mirovel.android.core.modulesportal.checkstatus.helper;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.modulesportal.checkstatus.request.CheckStatusRequest;
import com.mirovel.android.core.modulesportal.checkstatus.request.CheckStatusRequestCallback;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.storage.StorageManager;

public class CheckStatusHelper extends BaseHelper {

    /**
     * Loop period passed to executeLoopRequest, and also the window that getInitialDelay measures
     * against.
     */
    private static final int TIME_SPAN = 30;
    /**
     * Storage key for the time of the last successful check, written by onComplete and read by
     * getInitialDelay.
     */
    private static final String KEY_SP_CHECK_STATUS_LAST_UPDATE = "SP_CHECK_STATUS_LAST_UPDATE";

    //region Dependencies
    private CheckStatusRequest checkStatusRequest;
    private RequestManager requestManager;
    private StorageManager storageManager;
    //endregion

    //region Parameters
    private CheckStatusCallback checkStatusCallback;
    //endregion

    protected CheckStatusHelper(AppInfo appInfo, RequestManager requestManager, StorageManager storageManager, CheckStatusRequest checkStatusRequest) {
        this.requestManager = requestManager;
        this.storageManager = storageManager;
        this.checkStatusRequest = checkStatusRequest;
        // Field initializers run before the constructor body, so checkStatusRequestCallback is
        // already built when it is passed here. From here on, the request reports to this helper.
        this.checkStatusRequest.setCallback(checkStatusRequestCallback);
    }

    /**
     * Each call builds a new helper with its own request. MirovelCore.module() must be non-null, or
     * the builder throws.
     */
    public static CheckStatusHelper create() {
        DaggerCheckStatusHelperComponent.Builder builder = DaggerCheckStatusHelperComponent.builder();
        builder.checkStatusHelperModule(new CheckStatusHelperModule());
        builder.mirovelCoreModule(MirovelCore.module());
        return builder.build().get();
    }

    private CheckStatusRequestCallback checkStatusRequestCallback = new CheckStatusRequestCallback() {

        @Override
        public void onStart() {
            FLog.i("CheckStatusHelper", "onStart");
        }

        @Override
        public void onComplete(long lastUpdate) {
            // The completion time is saved before any listener check, so getInitialDelay sees it
            // even when no listener is set.
            storageManager.put(Long.class, KEY_SP_CHECK_STATUS_LAST_UPDATE, lastUpdate);
            FLog.i("CheckStatusHelper", "onMultiChartComplete: " + lastUpdate);
            if (checkStatusCallback != null) {
                uiCall(() -> {
                    // The listener is read again inside the posted task because setCallback may
                    // change or clear it before the task runs. The local copy keeps the null check
                    // and the call consistent.
                    CheckStatusCallback callback = checkStatusCallback;
                    if (callback != null) {
                        callback.onComplete();
                    }
                });
            }
        }

        @Override
        public void onError(ResponseInfo responseInfo) {
            // Only the error's RequestResult is forwarded and nothing is stored, so the next
            // initial delay still counts from the last success.
            if (checkStatusCallback != null) {
                uiCall(() -> {
                    CheckStatusCallback callback = checkStatusCallback;
                    if (callback != null) {
                        callback.onError(responseInfo.getRequestResult());
                    }
                });
            }
        }
    };

    /**
     * Passing null stops notifications. Tasks already posted read the field when they run, not
     * when they were posted.
     */
    public void setCallback(CheckStatusCallback checkStatusCallback) {
        this.checkStatusCallback = checkStatusCallback;
    }

    public void resume() {
        resume(getInitialDelay());
    }

    public void resume(int initialDelay) {
        // Starts the loop with the process-wide lifecycle owner, the given first delay and the
        // fixed TIME_SPAN period.
        requestManager.executeLoopRequest(ProcessLifecycleOwner.get(), this.checkStatusRequest, initialDelay, TIME_SPAN);
    }

    public void pause() {
        requestManager.cancelRequest(this.checkStatusRequest);
    }

    public void requestCheckStatus() {
        // Cancelling first means the loop restarts from a zero delay instead of keeping its
        // current schedule.
        requestManager.cancelRequest(this.checkStatusRequest);
        requestManager.executeLoopRequest(ProcessLifecycleOwner.get(), this.checkStatusRequest, 0, TIME_SPAN);
    }

    public int getInitialDelay() {
        final long lastUpdated = storageManager.get(Long.class, KEY_SP_CHECK_STATUS_LAST_UPDATE, 0L);
        final long diff = DateUtilities.numberOfSecondsBetweenUnixTimes(DateUtilities.nowUnixTime(), lastUpdated);
        // A diff below the span yields the remainder: for example, a diff of 12 gives 30 - 12 =
        // 18. A diff of 30 or more gives 0, so the first check runs at once.
        final int initialDelay = diff < TIME_SPAN ? (int) (TIME_SPAN - diff) : 0;
        FLog.d("CheckStatusHelper", "InitialDelay: " + initialDelay);
        return initialDelay;
    }
}
