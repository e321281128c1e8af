/*
 * Receives the lifecycle of an alarm list request: the start notice, then either the parsed items
 * or an error message.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.list;

import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmItem;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public interface FCMAlarmListRequestCallback {

    void onStart(RequestInfo requestInfo);

    void onSuccess(ResponseInfo responseInfo, List<FCMAlarmItem> fcmAlarmItems);

    void onError(ResponseInfo responseInfo, String message);
}
