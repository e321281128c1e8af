/*
 * Receives the outcome of an FCMAlarmAddRequest: onStart when it begins, onSuccess with the item
 * parsed from the reply, and onError with the item that was sent and the error text, empty when
 * none is found.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.add;

import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmItem;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface FCMAlarmAddRequestCallback {
  void onStart(RequestInfo requestInfo);
  void onSuccess(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem);
  void onError(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem, String error);
}
