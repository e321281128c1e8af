/*
 * Adds an FCM alarm by sending the alarm item as a JSON POST body to the reminder URL with
 * "/alert" appended. A caller gets an instance from create(), then must set the alarm item and the
 * callback before the request runs. getParameters, onStart, onSuccess and onError each call
 * checkFields first, so a missing item or callback throws a NullPointerException. On success the
 * reply is parsed into a new item; on error the callback gets the item that was sent plus any
 * server error text.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.add;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.modulesportal.alarm.fcm.FCMAlarmRequestBase;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMAlarmItem;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMNotificationType;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FCMAlarmAddRequest extends FCMAlarmRequestBase {

  protected FCMAlarmAddRequestCallback fcmAlarmAddRequestCallback;
  protected FCMAlarmItem fcmAlarmItem;

  /**
   * When any of these four is null, setFcmAlarmItem substitutes a default taken from the device,
   * app info, user property or DATA.
   */
  private String firebaseToken;
  private String appName;
  private String userId;
  private FCMNotificationType notificationType;

  /**
   * Each entry is put into the JSON body after the item's own fields, so a key the item already
   * wrote is replaced by the extra value.
   */
  private Map<String, String> extraParameters;

  public interface FCMAlarmRequestComponent {
    FCMAlarmAddRequest get();
  }

  /**
   * Injected fields are still null here; create() or the component must fill them before use.
   */
  protected FCMAlarmAddRequest() {
  }

  /**
   * Builds a new component from the shared MirovelCore modules on every call and returns its
   * freshly injected request.
   */
  public static FCMAlarmAddRequest create() {
    return DaggerFCMAlarmAddRequest_FCMAlarmRequestComponent
        .builder()
        .mirovelCoreModule(MirovelCore.module())
        .requestModule(MirovelCore.requestModule())
        .build()
        .get();
  }

  /**
   * Mutates the caller's object; a null item throws at the first setter call, and the override
   * fields are read only now, so later changes to them do not reach the item.
   */
  public void setFcmAlarmItem(FCMAlarmItem fcmAlarmItem) {
    this.fcmAlarmItem = fcmAlarmItem;

    this.fcmAlarmItem.setUserId(userId != null ? userId : getDeviceId());
    this.fcmAlarmItem.setAppName(appName != null ? appName : getAppInfo().getFcmAppName());
    this.fcmAlarmItem.setFirebaseToken(firebaseToken != null ? firebaseToken : getUserProperty().getFCMToken());
    this.fcmAlarmItem.setFcmNotificationType(notificationType != null ? notificationType : FCMNotificationType.DATA);
  }

  public void setFcmAlarmAddRequestCallback(FCMAlarmAddRequestCallback fcmAlarmAddRequestCallback) {
    this.fcmAlarmAddRequestCallback = fcmAlarmAddRequestCallback;
  }

  @Override
  public String getTag() {
    return "FCMAlarmAddRequest";
  }

  @Override
  protected RequestURL getURLEndPoint() {
    return RequestURL.create(getURLProperty().getReminderURL(), "/alert");
  }

  @Override
  protected RequestParameters getParameters() {
    // Fails fast before building any JSON when the item or callback is missing.
    checkFields();
    try {
      JSONObject jsonObject = fcmAlarmItem.toJSON();

      if (extraParameters != null) {
        for (Map.Entry<String, String> extraParameter : extraParameters.entrySet()) {
          jsonObject.put(extraParameter.getKey(), extraParameter.getValue());
        }
      }

      return RequestParameters.createJSON(jsonObject);
    } catch (JSONException e) {
      // If the item cannot be serialized, the trace is printed and null parameters are returned.
      e.printStackTrace();
    }
    return null;
  }

  @Override
  protected RequestType getRequestType() {
    return RequestType.GENERIC_POST_JSON;
  }

  @Override
  protected void onStart(RequestInfo requestInfo) {
    checkFields();
    fcmAlarmAddRequestCallback.onStart(requestInfo);
  }

  @Override
  protected void onSuccess(final ResponseInfo responseInfo, String responseBody) {
    checkFields();
    try {
      // The reply body becomes a new item, which is passed on instead of the one that was sent.
      FCMAlarmItem fcmAlarmItemNew = FCMAlarmItem.createFromJSON(new JSONObject(responseBody));
      fcmAlarmItemNew.updateSymbol(getSymbolProperty());
      fcmAlarmAddRequestCallback.onSuccess(responseInfo, fcmAlarmItemNew);
    } catch (JSONException e) {
      FLog.exception("FCMAlarmAddRequest", "", e);
      // A reply that is not valid item JSON goes to the parse-error path, not to onError.
      callOnParseError(responseBody);
    }
  }

  @Override
  protected void onError(ResponseInfo responseInfo, String responseBody) {
    checkFields();
    try {
      JSONObject jsonObject = new JSONObject(responseBody);
      // Example: a body of {"error":"x"} passes "x"; a JSON body without "error", or a body that
      // is not JSON at all, passes "".
      if (jsonObject.has("error")) {
        fcmAlarmAddRequestCallback.onError(
            responseInfo,
            fcmAlarmItem,
            jsonObject.optString("error", "")
        );
      } else {
        fcmAlarmAddRequestCallback.onError(responseInfo, fcmAlarmItem, "");
      }
    } catch (JSONException e) {
      FLog.exception("FCMAlarmAddRequest", "", e);
      fcmAlarmAddRequestCallback.onError(responseInfo, fcmAlarmItem, "");
    }
  }

  /**
   * Throws only a NullPointerException, and it checks the item before the callback.
   */
  private void checkFields() {
    if (fcmAlarmItem == null) {
      throw new NullPointerException("FCMAlarmItem can not be null.");
    }
    if (fcmAlarmAddRequestCallback == null) {
      throw new NullPointerException("FCMAlarmAddRequestCallback can not be null.");
    }
  }
}
