/*
 * Calls the module's providesFcmAlarmListRequest and checks the result, so a null return throws
 * NullPointerException with the given message instead of reaching FirebaseAlarmHelper.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm;

import com.mirovel.android.core.modulesportal.alarm.fcm.list.FCMAlarmListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FCMAlarmHelperModule_ProvidesFcmAlarmListRequestFactory {
  public static FCMAlarmListRequest providesFcmAlarmListRequest(FCMAlarmHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesFcmAlarmListRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
