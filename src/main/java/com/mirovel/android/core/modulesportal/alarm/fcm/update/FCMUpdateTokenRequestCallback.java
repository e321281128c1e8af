/*
 * Listener that is told when an FCM token update finishes, whether it succeeded or failed.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.update;

import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface FCMUpdateTokenRequestCallback {
    void onComplete(ResponseInfo responseInfo);
}
