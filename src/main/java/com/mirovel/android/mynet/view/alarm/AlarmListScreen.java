/*
 * Lists alarms through FirebaseAlarmHelper. The constructor wires the toolbar, the helper's list
 * and delete callbacks, and the row delete callback; onScreenResume shows progress and requests
 * the list. The list callback fills the recycler and picks the empty or content state. A delete
 * shows progress over the content and on success requests the list again, whose callback clears
 * the progress. An error from either request restores the content state and shows the request
 * result in an alert.
 */
package com.mirovel.android.mynet.view.alarm;

import android.os.Bundle;

import butterknife.BindView;

import com.mirovel.android.core.modulesportal.alarm.fcm.FirebaseAlarmHelper;
import com.mirovel.android.core.modulesportal.alarm.fcm.delete.FCMAlarmDeleteCallback;
import com.mirovel.android.core.modulesportal.alarm.fcm.list.FCMAlarmListCallback;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmItem;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.view.screenview.ScreenProperties;
import com.mirovel.android.mynet.view.alarm.recyclerview.AlarmListRecyclerView;
import com.mirovel.android.mynet.view.base.BaseScreenView;
import com.mirovel.android.mynet.view.cv.MynetToolbar;

import java.util.List;

import cv.StateLayout;

import mynet.finans.mobile.R;

/**
 * The device's price and news alarms. The list is asked again on every resume, so an alarm added
 * in AlarmAddScreen shows on return; a row swiped open and removed is deleted and the list asked
 * again.
 */
public class AlarmListScreen extends BaseScreenView {

    @BindView(R.id.screenAlarmList_mynetToolbar)
    MynetToolbar toolbar;
    @BindView(R.id.screenAlarmList_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.screenAlarmList_alarmListRecyclerView)
    AlarmListRecyclerView alarmListRecyclerView;

    /**
     * Created once per screen; both callbacks are registered in the constructor, before the first
     * request made in onScreenResume.
     */
    private FirebaseAlarmHelper alarmHelper;

    public AlarmListScreen(ScreenProperties screenProperties, Bundle extras) {
        super(screenProperties, extras);

        setContentAndBind(R.layout.screen_alarm_list);

        toolbar.setTitle(R.string.Alarmlarim);
        toolbar.setNavigationToBack();
        toolbar.addMenuItem(R.drawable.icon_add, view -> history().goTo(AlarmAddScreen.class).commit());

        alarmHelper = FirebaseAlarmHelper.create();
        alarmHelper.setFcmAlarmListCallback(alarmListCallback);
        alarmHelper.setFcmAlarmDeleteCallback(alarmDeleteCallback);

        // A removed row's item goes straight to the helper, and the outcome arrives through
        // alarmDeleteCallback.
        alarmListRecyclerView.setCallback(item -> alarmHelper.requestDelete(item));
    }

    @Override
    public void onScreenResume() {
        super.onScreenResume();
        // Full progress on each resume, replaced by alarmListCallback's onSuccess or onError.
        stateLayout.setStateProgress();
        alarmHelper.requestList();
    }

    @Override
    public boolean isParentScreen() {
        return false;
    }

    @Override
    public void sendScreenEvent() {
        eventScreenList(R.string.Alarmlarim);
    }

    private FCMAlarmListCallback alarmListCallback = new FCMAlarmListCallback() {
        @Override
        public void onStart(RequestInfo requestInfo) {
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo, List<FCMAlarmItem> fcmAlarmItems) {
            // The adapter is updated before the state is chosen, so an empty result also clears
            // rows from an earlier load.
            alarmListRecyclerView.updateData(fcmAlarmItems);
            if (fcmAlarmItems.isEmpty()) {
                stateLayout.setStateEmpty();
            } else {
                stateLayout.setStateContent();
            }
        }

        @Override
        public void onError(ResponseInfo responseInfo, String message) {
            // Content rather than an error state, so rows from an earlier load stay visible behind
            // the alert.
            stateLayout.setStateContent();
            getDialogHelper().showAlertDialog(responseInfo.getRequestResult());
        }
    };

    private FCMAlarmDeleteCallback alarmDeleteCallback = new FCMAlarmDeleteCallback() {
        @Override
        public void onAlarmDeleteValidationError() {
        }

        @Override
        public void onStart(RequestInfo requestInfo) {
            // Progress drawn over the content keeps the rows visible while the delete runs.
            stateLayout.setStateProgressOverContent();
        }

        @Override
        public void onSuccess(ResponseInfo responseInfo) {
            // No state change here: the overlay stays until the reload's callback sets the empty
            // or content state.
            alarmHelper.requestList();
        }

        @Override
        public void onError(ResponseInfo responseInfo, String message) {
            stateLayout.setStateContent();
            getDialogHelper().showAlertDialog(responseInfo.getRequestResult());
        }
    };
}
