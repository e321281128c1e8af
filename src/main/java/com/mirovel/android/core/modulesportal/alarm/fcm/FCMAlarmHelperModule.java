/*
 * Dagger module that supplies the FCM alarm request objects, each from its class's create method.
 * The three add providers share the FCMAlarmAddRequest type and differ only by method name. The
 * component calls each one by name and passes the results as separate constructor arguments.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm;

import com.mirovel.android.core.modulesportal.alarm.fcm.add.FCMAlarmAddRequest;
import com.mirovel.android.core.modulesportal.alarm.fcm.delete.FCMAlarmDeleteRequest;
import com.mirovel.android.core.modulesportal.alarm.fcm.list.FCMAlarmListRequest;

import dagger.Module;
import dagger.Provides;

@Module
public class FCMAlarmHelperModule {

    @Provides
    public FCMAlarmAddRequest providesFcmAlarmAddRequest() {
        return FCMAlarmAddRequest.create();
    }

    @Provides
    public FCMAlarmAddRequest providesFcmNewsAlarmAddRequest() {
        return FCMAlarmAddRequest.create();
    }

    @Provides
    public FCMAlarmAddRequest providesFcmSignalAlarmAddRequest() {
        return FCMAlarmAddRequest.create();
    }

    @Provides
    public FCMAlarmListRequest providesFcmAlarmListRequest() {
        return FCMAlarmListRequest.create();
    }

    @Provides
    public FCMAlarmDeleteRequest providesFcmAlarmDeleteRequest() {
        return FCMAlarmDeleteRequest.create();
    }
}
