/*
 * Bound service that drives a CheckStatusHelper. onCreate creates the helper and gives it a
 * callback, onBind resumes it with an optional initial delay, and onDestroy pauses it. When a
 * check completes, the callback sends a local INTENT_FILTER_CHECK_STATUS_COMPLETE broadcast. If
 * the library preference asks for it, onBind also checks whether a logged-in trade user should be
 * logged out on background. That logout goes through LogoutReceiver, either at once or through an
 * exact alarm.
 */
package com.mirovel.android.core.modulesportal.checkstatus.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.modulesportal.checkstatus.helper.CheckStatusCallback;
import com.mirovel.android.core.modulesportal.checkstatus.helper.CheckStatusHelper;
import com.mirovel.android.core.modulesportal.checkstatus.model.CheckStatusExtras;
import com.mirovel.android.core.utilities.request.RequestResult;

public class CheckStatusService extends Service {

    public static final String INTENT_FILTER_CHECK_STATUS_COMPLETE = "INTENT_FILTER_CHECK_STATUS_COMPLETE";

    public static final String INTENT_INITIAL_DELAY = "INTENT_INITIAL_DELAY";
    private static final String TAG = "CheckStatusService";
    private CheckStatusHelper checkStatusHelper;

    /**
     * One binder exists per service instance, and every client gets it. Its getService returns
     * this service.
     */
    private CheckStatusBinder checkStatusBinder = new CheckStatusBinder();

    private CheckStatusCallback checkStatusCallback = new CheckStatusCallback() {
        @Override
        public void onComplete() {
            // The extras are read from the user state. The base onCheckStatusComplete ignores
            // them, but subclasses receive them.
            onCheckStatusComplete(MirovelCore.user().getCheckStatusExtras());
        }

        @Override
        public void onError(RequestResult requestResult) {

        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        FLog.i(TAG, "onCreate");
        // The helper is ready before any client binds, so onBind and requestCheckStatus can use
        // it. Subclasses can supply their own helper by overriding the factory method below.
        checkStatusHelper = createAndGetCheckStatusHelper();
        checkStatusHelper.setCallback(checkStatusCallback);
    }

    protected CheckStatusHelper createAndGetCheckStatusHelper(){
        return CheckStatusHelper.create();
    }

    @Override
    public IBinder onBind(Intent intent) {
        FLog.i(TAG, "onBind");
        // Stays 0 when the extra is missing. For example, the manager's bind() sends 0, which
        // leads to resume(), and bind(5) leads to resume(5).
        int initialDelay = 0;

        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey(INTENT_INITIAL_DELAY)) {
            initialDelay = intent.getExtras().getInt(INTENT_INITIAL_DELAY);
        }

        if (initialDelay == 0) {
            checkStatusHelper.resume();
        } else {
            checkStatusHelper.resume(initialDelay);
        }

        // The background-logout check runs only inside onBind, not in onRebind.
        if (MirovelCore.data().getLibraryPreferences().checkTradeLogoutOnCheckStatusBind()) {
            onApplicationBackground();
        }

        return checkStatusBinder;
    }

    public void requestCheckStatus() {
        checkStatusHelper.requestCheckStatus();
    }

    public void onApplicationBackground() {
        // Both conditions must hold. A delay of 0 makes startLogoutTimer log out immediately
        // rather than set an alarm.
        if (MirovelCore.tradeUser().isTradeUserLogin() && MirovelCore.tradeUser().getLogoutOnBackground()) {
            startLogoutTimer(0);
        }
    }

    @Override
    public void onDestroy() {
        FLog.i(TAG, "onDestroy");
        checkStatusHelper.pause();
        checkStatusHelper = null;
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        FLog.i(TAG, "onRebind");
        super.onRebind(intent);
    }

    private void startLogoutTimer(long leftSecondsToLogout) {
        FLog.i(TAG, "startLogoutTimer for " + leftSecondsToLogout);
        if (MirovelCore.tradeUser().isTradeUserLogin()) {
            // The seconds become milliseconds of wall-clock time. For example, 30 gives now +
            // 30000 ms, and RTC_WAKEUP wakes the device to fire LogoutReceiver.
            if (leftSecondsToLogout > 0) {
                AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
                Intent intent = new Intent(this, LogoutReceiver.class);
                PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);
                FLog.e(TAG, "startLogoutTimer 2: " + leftSecondsToLogout);

                // From KitKat on, set() may deliver late, so setExact is used to keep the logout
                // time precise.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    am.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (leftSecondsToLogout * 1000), pi);
                } else {
                    am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (leftSecondsToLogout * 1000), pi);
                }

            } else {
                // A value of zero or less logs out right away through the same path the alarm
                // would take.
                LogoutReceiver.logoutAndSendBroadcast(this);
            }
        }
    }

    protected void onCheckStatusComplete(CheckStatusExtras checkStatusExtras) {
        // The broadcast is local, so only receivers registered inside this app get it, and it
        // carries no extras.
        Intent notifyService = new Intent(INTENT_FILTER_CHECK_STATUS_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(notifyService);
    }

    public class CheckStatusBinder extends Binder {
        public CheckStatusService getService() {
            return CheckStatusService.this;
        }
    }
}
