/*
 * Sends the device's FCM push token to the server only when it differs from the last token
 * registered there. request saves the token locally first. A non-empty new token runs the
 * FCMUpdateTokenRequest, whose callback, attached in the constructor, forwards completion to the
 * optional NotificationHelperCallback. An empty or unchanged token skips the network and reports
 * completion at once. The helper is built through a Dagger component using the core module and
 * NotificationHelperModule.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.modulesportal.alarm.fcm.update.FCMUpdateTokenRequest;
import com.mirovel.android.core.modulesportal.alarm.fcm.update.FCMUpdateTokenRequestCallback;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.string.StringUtilities;

public class NotificationHelper extends BaseHelper {

    protected UserProperty userProperty;
    protected RequestManager requestManager;
    protected FCMUpdateTokenRequest fcmUpdateTokenRequest;
    protected NotificationHelperCallback notificationHelperCallback;

    protected NotificationHelper(UserProperty userProperty, RequestManager requestManager, FCMUpdateTokenRequest fcmUpdateTokenRequest) {
        this.userProperty = userProperty;
        this.requestManager = requestManager;
        this.fcmUpdateTokenRequest = fcmUpdateTokenRequest;
        // Field initializers run before the constructor body, so fcmUpdateTokenRequestCallback is
        // already set when it is registered on the request here.
        this.fcmUpdateTokenRequest.setFcmUpdateTokenRequestCallback(fcmUpdateTokenRequestCallback);
    }

    public static NotificationHelper create() {
        DaggerNotificationHelper_NotificationHelperComponent.Builder daggerBuilder = DaggerNotificationHelper_NotificationHelperComponent.builder();
        daggerBuilder.mirovelCoreModule(MirovelCore.module());
        daggerBuilder.notificationHelperModule(new NotificationHelperModule());
        return daggerBuilder.build().get();
    }

    /**
     * Optional. When it is null, completion on either path is dropped.
     */
    public void setNotificationHelperCallback(NotificationHelperCallback notificationHelperCallback) {
        this.notificationHelperCallback = notificationHelperCallback;
    }

    public void request(String token) {
        userProperty.saveFCMToken(token);

        // Example: if the last registered token equals the new one, no request is sent. An empty
        // token also skips the request, although it has already been saved above.
        if (StringUtilities.notEmpty(token) && !token.equals(userProperty.getFCMLastServerRegisterToken())) {
            requestManager.executeSingleRequest(fcmUpdateTokenRequest);
        } else {
            FLog.i("NotificationHelper", "Token is not renewed or empty");
            if (notificationHelperCallback != null) notificationHelperCallback.onComplete();
        }
    }

    private FCMUpdateTokenRequestCallback fcmUpdateTokenRequestCallback = new FCMUpdateTokenRequestCallback() {
        @Override
        public void onComplete(ResponseInfo responseInfo) {
            // The response is not inspected, so success and failure both end in the same
            // onComplete.
            if (notificationHelperCallback != null) notificationHelperCallback.onComplete();
        }
    };

    public interface NotificationHelperComponent {
        NotificationHelper get();
    }
}
