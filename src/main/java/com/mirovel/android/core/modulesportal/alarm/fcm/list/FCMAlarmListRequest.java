/*
 * Fetches all alarms for a user with a generic GET to the reminder service's "/alert/all"
 * endpoint. It parses the JSON array response into FCMAlarmItem objects. Callers get an injected
 * instance from create() and must set the callback before a result arrives. Only the callback is
 * checked, and only in onStart, onSuccess and onError, so building the parameters does not require
 * it. A response that is not a JSON array is logged and reported through onError with an empty
 * message.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.list;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.modulesportal.alarm.fcm.FCMAlarmRequestBase;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmItemList;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class FCMAlarmListRequest extends FCMAlarmRequestBase {

    private String userId;
    private Map<String, String> extraParameters;
    protected FCMAlarmListRequestCallback fcmAlarmListRequestCallback;

    protected FCMAlarmListRequest() {
    }

    public static FCMAlarmListRequest create() {
        // The setter order does not matter, because build() applies the default and the required
        // check only after both setters have run.
        return DaggerFCMAlarmListRequest_FCMAlarmListRequestComponent.builder().requestModule(MirovelCore.requestModule()).mirovelCoreModule(MirovelCore.module()).build().get();
    }

    @Override
    public String getTag() {
        return "FCMAlarmListRequest";
    }

    public void setFcmAlarmListRequestCallback(FCMAlarmListRequestCallback fcmAlarmListRequestCallback) {
        this.fcmAlarmListRequestCallback = fcmAlarmListRequestCallback;
    }

    @Override
    protected RequestURL getURLEndPoint() {
        return RequestURL.create(getURLProperty().getReminderURL(), "/alert/all");
    }

    @Override
    protected RequestParameters getParameters() {
        RequestParameters.FormBuilder formBuilder = RequestParameters.createFormBuilder();

        // When no userId is set, the device id is sent instead. With extraParameters null, the
        // form holds just this one field.
        formBuilder.add("userId", userId != null ? userId : getDeviceId());

        if (extraParameters != null) {
            for (Map.Entry<String, String> next : extraParameters.entrySet()) {
                formBuilder.add(next.getKey(), next.getValue());
            }
        }

        return formBuilder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_GET;
    }

    @Override
    protected void onStart(RequestInfo requestInfo) {
        checkFields();

        fcmAlarmListRequestCallback.onStart(requestInfo);
    }

    @Override
    protected void onSuccess(ResponseInfo responseInfo, String response) {
        checkFields();

        try {

            // This throws JSONException for a body that is not a JSON array, for example a JSON
            // object or an empty string, which sends control to the catch block.
            JSONArray jsonArray = new JSONArray(response);

            // The symbol property is handed to the list parser along with the array. Only
            // JSONException is caught around this call.
            FCMAlarmItemList fcmAlarmItemList = FCMAlarmItemList.createFromJSON(jsonArray, getSymbolProperty());

            fcmAlarmListRequestCallback.onSuccess(responseInfo, fcmAlarmItemList.getList());

        } catch (JSONException e) {
            FLog.exception("FCMAlarmListRequest", "", e);
            // The parse failure reaches the caller as an error with an empty message, while the
            // exception itself is only logged.
            fcmAlarmListRequestCallback.onError(responseInfo, "");
        }
    }

    @Override
    protected void onError(ResponseInfo responseInfo, String message) {
        checkFields();

        fcmAlarmListRequestCallback.onError(responseInfo, message);
    }

    /**
     * Only the callback is required, because this request sends no item.
     */
    private void checkFields() {

        if (fcmAlarmListRequestCallback == null)
            throw new NullPointerException("FCMAlarmListRequestCallback can not be null.");
    }

    public interface FCMAlarmListRequestComponent {
        FCMAlarmListRequest get();
    }


}
