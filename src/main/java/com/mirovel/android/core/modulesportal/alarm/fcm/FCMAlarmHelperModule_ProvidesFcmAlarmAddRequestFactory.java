/*
 * Calls the module's providesFcmAlarmAddRequest and checks the result, so a null return throws
 * NullPointerException with the given message instead of reaching FirebaseAlarmHelper.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm;

import com.mirovel.android.core.modulesportal.alarm.fcm.add.FCMAlarmAddRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FCMAlarmHelperModule_ProvidesFcmAlarmAddRequestFactory {
  public static FCMAlarmAddRequest providesFcmAlarmAddRequest(FCMAlarmHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesFcmAlarmAddRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
