/*
 * Creates bare FCMUpdateTokenRequest instances for the component, before any member injection.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.update;

import dagger.internal.Factory;

public final class FCMUpdateTokenRequest_Factory {
  public static FCMUpdateTokenRequest newInstance() {
    return new FCMUpdateTokenRequest();
  }
}
