/*
 * Carries the message text from a single alarm-add request, which is read back through getMessage.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public class FirebaseAlarmAddResponse {
    private String message;

    public FirebaseAlarmAddResponse(boolean isSuccess, ResponseInfo ResponseInfo, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
