/*
 * Receives the lifecycle of an alarm delete request. Success and error both carry the FCMAlarmItem
 * that was sent, so the caller can match each result to its alarm.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.delete;

import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmItem;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface FCMAlarmDeleteRequestCallback {

    void onStart(RequestInfo requestInfo);

    void onSuccess(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem, String message);

    void onError(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem, String message);
}
