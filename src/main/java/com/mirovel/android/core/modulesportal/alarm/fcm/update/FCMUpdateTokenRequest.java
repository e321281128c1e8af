/*
 * Sends the device's current FCM token to the reminder server as a JSON PUT, and records that
 * token locally when the server accepts it. Callers get an injected instance from create() and may
 * set a FCMUpdateTokenRequestCallback. The request type, body and endpoint are supplied through
 * overrides of FCMAlarmRequestBase.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.update;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.modulesportal.alarm.fcm.FCMAlarmRequestBase;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.string.StringUtilities;

public class FCMUpdateTokenRequest extends FCMAlarmRequestBase {

    /**
     * Optional listener; when it is null, a success is only recorded and is not reported.
     */
    private FCMUpdateTokenRequestCallback fcmUpdateTokenRequestCallback;

    public void setFcmUpdateTokenRequestCallback(FCMUpdateTokenRequestCallback fcmUpdateTokenRequestCallback) {
        this.fcmUpdateTokenRequestCallback = fcmUpdateTokenRequestCallback;
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String response) {
        // Saves the current FCM token as the last server-registered token on success only, so a
        // failed update leaves the previous value in place.
        getUserProperty().saveFCMLastServerRegisterToken(getUserProperty().getFCMToken());
        if (fcmUpdateTokenRequestCallback != null) {
            fcmUpdateTokenRequestCallback.onComplete(responseInfo);
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String response) {
        // Success and failure both reach the same onComplete, so the listener has to inspect
        // ResponseInfo to tell them apart.
        if (fcmUpdateTokenRequestCallback != null) {
            fcmUpdateTokenRequestCallback.onComplete(responseInfo);
        }
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_PUT_JSON;
    }

    @Override
    protected RequestParameters getParameters() {
        RequestParameters.BasicJSONBuilder b = RequestParameters.createBasicJSONBuilder();
        // The body carries the device id under userId and the current FCM token under token.
        b.add("userId", getDeviceId());
        b.add("token", getUserProperty().getFCMToken());

        return b.build();
    }

    @Override
    protected RequestURL getURLEndPoint() {
        String reminderURL=getURLProperty().getReminderURL();
        // An empty configured reminder URL falls back to a fixed default base, so
        // /updateFirebaseToken is always appended to some base.
        if (StringUtilities.isEmpty(reminderURL)){
            reminderURL="https://alerts.example/web-alert-server";
        }
        return RequestURL.create(reminderURL, "/updateFirebaseToken");
    }


    // region Dependency Injection
    protected FCMUpdateTokenRequest() {
    }

    /**
     * Returns a new, fully injected instance built from the MirovelCore modules on every call.
     */
    public static FCMUpdateTokenRequest create() {
        return DaggerFCMUpdateTokenRequestComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build()
                .fCMUpdateTokenRequest();
    }
    // end region


    @Override
    public String getTag() {
        return "FCMUpdateTokenRequest";
    }
}
