/*
 * Calls the module's providesFcmNewsAlarmAddRequest and checks the result, so a null return throws
 * NullPointerException with the given message instead of reaching FirebaseAlarmHelper.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm;

import com.mirovel.android.core.modulesportal.alarm.fcm.add.FCMAlarmAddRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FCMAlarmHelperModule_ProvidesFcmNewsAlarmAddRequestFactory {
  public static FCMAlarmAddRequest providesFcmNewsAlarmAddRequest(FCMAlarmHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesFcmNewsAlarmAddRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
