/*
 * Creates FCMAlarmListRequest objects with no dependencies set. Each get() or newInstance()
 * returns a new object for the component to inject.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.list;

import dagger.internal.Factory;

public final class FCMAlarmListRequest_Factory implements Factory<FCMAlarmListRequest> {

    @SuppressWarnings("WeakerAccess")
    public static FCMAlarmListRequest newInstance() {
        return new FCMAlarmListRequest();
    }

    @Override
    public FCMAlarmListRequest get() {
        return newInstance();
    }
}
