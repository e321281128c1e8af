/*
 * Creates FCMAlarmDeleteRequest objects with no dependencies set. Each get() or newInstance()
 * returns a new object, which the component then injects.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.delete;

import dagger.internal.Factory;

public final class FCMAlarmDeleteRequest_Factory implements Factory<FCMAlarmDeleteRequest> {

    @SuppressWarnings("WeakerAccess")
    public static FCMAlarmDeleteRequest newInstance() {
        return new FCMAlarmDeleteRequest();
    }

    @Override
    public FCMAlarmDeleteRequest get() {
        return newInstance();
    }
}
