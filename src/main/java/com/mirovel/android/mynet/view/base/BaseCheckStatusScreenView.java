/*
 * Base screen that calls onCheckStatusFinish whenever a local broadcast with the
 * check-status-complete action arrives. It listens only between onScreenResume and onScreenPause,
 * so a paused screen misses broadcasts sent in that gap.
 */
package com.mirovel.android.mynet.view.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirovel.android.core.view.screenview.ScreenProperties;

public abstract class BaseCheckStatusScreenView extends BaseScreenView {

    /**
     * One receiver instance per screen, so the same object that is registered on resume can be
     * unregistered on pause.
     */
    private BroadcastReceiver checkStatusBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onCheckStatusFinish();
        }
    };

    public BaseCheckStatusScreenView(ScreenProperties screenProperties, Bundle savedInstanceState) {
        super(screenProperties, savedInstanceState);
    }


    @Override
    public void onScreenResume() {
        super.onScreenResume();
        // Resume and pause must pair up. Registering twice without a pause would add the same
        // receiver again.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(checkStatusBroadcastReceiver, new IntentFilter("INTENT_FILTER_CHECK_STATUS_COMPLETE"));
    }

    @Override
    public void onScreenPause() {
        super.onScreenPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(checkStatusBroadcastReceiver);
    }

    /**
     * Subclasses decide what to refresh once a status check has finished.
     */
    public abstract void onCheckStatusFinish();
}
