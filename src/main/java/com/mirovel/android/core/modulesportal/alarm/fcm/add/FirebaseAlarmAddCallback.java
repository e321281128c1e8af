/*
 * Abstract listener for adding alarms, with success and error methods for price, news and signal
 * alarms, a validation-error report, and one completion call with the combined response. The
 * signal methods have empty bodies, so subclasses override them only when they need them, while
 * every other method must be implemented. Only onPriceSuccess receives an FCMAlarmItem; the other
 * results carry a string describing the alarm.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.add;

import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmItem;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FirebaseBothAlarmAddResponse;
import com.mirovel.android.core.modulesportal.alarm.model.AlarmValidationError;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public abstract class FirebaseAlarmAddCallback {

  public abstract void onStart(RequestInfo requestInfo);

  public abstract void onAlarmAddValidationError(List<AlarmValidationError> alarmValidationError);


  public abstract void onPriceSuccess(ResponseInfo responseInfo, FCMAlarmItem fcmAlarmItem, String alarmInfo);

  public abstract void onPriceError(ResponseInfo responseInfo, String alarmInfo);


  public abstract void onNewsSuccess(ResponseInfo responseInfo, String alarmInfo);

  public abstract void onNewsError(ResponseInfo responseInfo, String alarmInfo);


  /**
   * Empty by default, so a signal result is silently ignored unless a subclass overrides it.
   */
  public void onSignalSuccess(ResponseInfo responseInfo, String alarmInfo) {
  }

  public void onSignalError(ResponseInfo responseInfo, String alarmInfo) {
  }


  public abstract void onAddBothComplete(FirebaseBothAlarmAddResponse firebaseBothAlarmAddResponse);

}
