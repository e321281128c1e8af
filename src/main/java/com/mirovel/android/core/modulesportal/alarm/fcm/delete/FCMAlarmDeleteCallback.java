/*
 * Declares the callbacks for a delete attempt: a validation failure, the start of the request, and
 * its success or an error carrying a message.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.delete;

import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface FCMAlarmDeleteCallback {

    void onAlarmDeleteValidationError();

    void onStart(RequestInfo requestInfo);

    void onSuccess(ResponseInfo responseInfo);

    void onError(ResponseInfo responseInfo, String message);
}
