/*
 * Dagger module that supplies NotificationHelper's FCMUpdateTokenRequest, made fresh through its
 * create method.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.modulesportal.alarm.fcm.update.FCMUpdateTokenRequest;

public class NotificationHelperModule {
    public FCMUpdateTokenRequest providesFcmUpdateTokenRequest() {
        return FCMUpdateTokenRequest.create();
    }
}
