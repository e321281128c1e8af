/*
 * Calls the module's providesFcmAlarmDeleteRequest and passes the result through checkNotNull, so
 * a null from the module fails here with a NullPointerException carrying that message.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm;

import com.mirovel.android.core.modulesportal.alarm.fcm.delete.FCMAlarmDeleteRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FCMAlarmHelperModule_ProvidesFcmAlarmDeleteRequestFactory {
  public static FCMAlarmDeleteRequest providesFcmAlarmDeleteRequest(FCMAlarmHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesFcmAlarmDeleteRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
