/*
 * Creates FCMAlarmAddRequest with no fields set; the component's injector fills them after this
 * returns.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.add;

import dagger.internal.Factory;

public final class FCMAlarmAddRequest_Factory implements Factory<FCMAlarmAddRequest> {
  @Override
  public FCMAlarmAddRequest get() {
    return newInstance();
  }

  public static FCMAlarmAddRequest newInstance() {
    return new FCMAlarmAddRequest();
  }
}
