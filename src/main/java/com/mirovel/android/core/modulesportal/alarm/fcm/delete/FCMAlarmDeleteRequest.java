/*
 * Deletes one alarm by sending a form with its alertKey and a userId to the reminder service's
 * "/alert" endpoint, using the generic get/delete request type. Callers get an injected instance
 * from create(). They must set both the alarm item and the callback before getParameters, onStart,
 * onSuccess or onError run, because each of these calls checkFields first. Results go to
 * FCMAlarmDeleteRequestCallback together with the item being deleted, so the receiver knows which
 * alarm the outcome refers to.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.delete;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.modulesportal.alarm.fcm.FCMAlarmRequestBase;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmItem;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.Map;

public class FCMAlarmDeleteRequest extends FCMAlarmRequestBase {

    private String userId;
    /**
     * When non-null, every entry is appended to the form after userId and alertKey.
     */
    private Map<String, String> extraParameters;
    protected FCMAlarmItem fcmAlarmItem;
    protected FCMAlarmDeleteRequestCallback fcmAlarmDeleteRequestCallback;

    protected FCMAlarmDeleteRequest() {
    }

    /**
     * Builds a new injected instance from the current MirovelCore modules on each call.
     */
    public static FCMAlarmDeleteRequest create() {
        return DaggerFCMAlarmDeleteRequest_FCMAlarmDeleteRequestComponent.builder().mirovelCoreModule(MirovelCore.module()).requestModule(MirovelCore.requestModule()).build().get();
    }

    @Override
    public String getTag() {
        return "FCMAlarmDeleteRequest";
    }

    /**
     * This mutates the caller's item by replacing its userId with the current FCM token. A null
     * item therefore throws NullPointerException on the next line, not in checkFields.
     */
    public void setFcmAlarmItem(FCMAlarmItem fcmAlarmItem) {
        this.fcmAlarmItem = fcmAlarmItem;
        this.fcmAlarmItem.setUserId(getUserProperty().getFCMToken());

    }

    public void setFcmAlarmDeleteRequestCallback(FCMAlarmDeleteRequestCallback fcmAlarmDeleteRequestCallback) {
        this.fcmAlarmDeleteRequestCallback = fcmAlarmDeleteRequestCallback;
    }

    @Override
    protected RequestURL getURLEndPoint() {
        return RequestURL.create(getURLProperty().getReminderURL(), "/alert");
    }

    @Override
    protected RequestParameters getParameters() {
        // This runs first so that a missing item or callback fails with a clear message before the
        // form is built.
        checkFields();

        RequestParameters.FormBuilder formBuilder = RequestParameters.createFormBuilder();

        // A non-null userId field overrides the item's userId. Otherwise the FCM token copied in
        // by setFcmAlarmItem is sent.
        formBuilder.add("userId", userId != null ? userId : fcmAlarmItem.getUserId());
        formBuilder.add("alertKey", fcmAlarmItem.getAlertKey());

        if (extraParameters != null) {
            for (Map.Entry<String, String> next : extraParameters.entrySet()) {
                formBuilder.add(next.getKey(), next.getValue());
            }
        }

        return formBuilder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_GET_DELETE;
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {
        checkFields();

        fcmAlarmDeleteRequestCallback.onStart(requestInfo);
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String response) {
        checkFields();

        // The item is passed back alongside the raw response body, which is not parsed here.
        fcmAlarmDeleteRequestCallback.onSuccess(responseInfo, fcmAlarmItem, response);
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String message) {
        checkFields();

        fcmAlarmDeleteRequestCallback.onError(responseInfo, fcmAlarmItem,  message);
    }

    /**
     * This is the shared precondition for building parameters and for every result callback. The
     * item is checked before the callback, so when both are missing the item message is reported.
     */
    private void checkFields() {

        if (fcmAlarmItem == null)
            throw new NullPointerException("FCMAlarmItem can not be null.");
        if (fcmAlarmDeleteRequestCallback == null)
            throw new NullPointerException("FCMAlarmDeleteRequestCallback can not be null.");

    }

    public interface FCMAlarmDeleteRequestComponent {
        FCMAlarmDeleteRequest get();
    }


}
