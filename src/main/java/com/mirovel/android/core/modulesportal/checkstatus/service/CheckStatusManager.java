/*
 * Binds an Activity to a chosen CheckStatusService class and forwards check-status requests to the
 * bound service. bind() sends the initial delay as an intent extra. The inner connection stores
 * the service taken from the binder once the system reports the connection. requestCheckStatus
 * only calls through while that reference is set, so calls made before connecting or after
 * unbind() do nothing. The activity and the service are both held weakly, so this manager keeps
 * neither of them alive.
 */
package com.mirovel.android.core.modulesportal.checkstatus.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.ref.WeakReference;

public class CheckStatusManager {

    /**
     * Null until onServiceConnected runs, and reset by unbind() or a lost connection.
     */
    private WeakReference<CheckStatusService> checkStatusService;
    private WeakReference<Activity> activity;
    private ServiceConnection serviceConnection;
    /**
     * The service class must return a CheckStatusBinder from onBind, or the cast in
     * onServiceConnected fails.
     */
    private Class<? extends CheckStatusService> classCheckStatusService;

    private CheckStatusManager(Activity activity, Class<? extends CheckStatusService> classCheckStatusService) {
        this.activity = new WeakReference<>(activity);
        this.serviceConnection = new CheckStatusServiceConnection();
        this.classCheckStatusService = classCheckStatusService;
    }

    public static CheckStatusManager create(Activity activity, Class<? extends CheckStatusService> classCheckStatusService) {
        return new CheckStatusManager(activity, classCheckStatusService);
    }

    public void bind() {
        // A delay of 0 makes the service call resume() with no delay argument.
        bind(0);
    }

    public void bind(int initialDelay) {
        // If the activity has already been collected, the bind is skipped without any error.
        if (getActivity() != null && getServiceConnection() != null) {
            Intent intent = new Intent(getActivity(), classCheckStatusService);
            intent.putExtra(CheckStatusService.INTENT_INITIAL_DELAY, initialDelay);
            getActivity().bindService(intent, getServiceConnection(), Context.BIND_AUTO_CREATE);
        }
    }

    public void unbind() {
        if (getActivity() != null && getServiceConnection() != null) {
            getActivity().unbindService(getServiceConnection());
            // Cleared here because Android does not call onServiceDisconnected for a normal
            // unbind.
            this.checkStatusService = null;
        }
    }

    public void requestCheckStatus() {
        if (getCheckStatusService() != null) {
            getCheckStatusService().requestCheckStatus();
        }
    }

    private Activity getActivity() {
        return this.activity != null ? this.activity.get() : null;
    }

    private ServiceConnection getServiceConnection() {
        return this.serviceConnection;
    }

    public CheckStatusService getCheckStatusService() {
        return this.checkStatusService != null ? this.checkStatusService.get() : null;
    }

    private class CheckStatusServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the service runs in this process and hands out its own
            // CheckStatusBinder.
            CheckStatusService.CheckStatusBinder checkStatusBinder = (CheckStatusService.CheckStatusBinder) service;
            CheckStatusManager.this.checkStatusService = new WeakReference<>(checkStatusBinder.getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            CheckStatusManager.this.checkStatusService = null;
        }
    }
}
