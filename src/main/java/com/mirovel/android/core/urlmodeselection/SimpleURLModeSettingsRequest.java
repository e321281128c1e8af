/*
 * Fetches a settings JSON document from a URL the caller chooses and reduces it to a
 * SimpleSettingsURLs passed to a callback. The caller sets the callback, source and URL before the
 * request runs, since getURLEndPoint() reads the stored URL. On success the body is parsed, the
 * device-specific block is folded in by mergeSettings(), and the connection URLs and first broker
 * are read; any exception there, and any error response, reaches the callback as null.
 */
package com.mirovel.android.core.urlmodeselection;

import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.json.JSONUtilities;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

public class SimpleURLModeSettingsRequest extends MirovelRequest {

  public interface SimpleURLModeSettingsRequestCallback {
    void onComplete(SimpleSettingsURLs simpleURLSettings);
  }

  /**
   * Optional; when null the result of a success or failure is dropped.
   */
  private SimpleURLModeSettingsRequestCallback callback;
  private String source;
  private String url;

  @Inject
  public SimpleURLModeSettingsRequest() {
    super();
  }

  public void setCallback(SimpleURLModeSettingsRequestCallback callback) {
    this.callback = callback;
  }

  /**
   * url becomes the endpoint in getURLEndPoint(); both values must be set before the request runs.
   */
  public void setSourceAndURL(String source, String url) {
    this.source = source;
    this.url = url;
  }

  @Override protected void onStart(RequestInfo requestInfo) {

  }

  @Override protected RequestType getRequestType() {
    return RequestType.MOBILE_SERVER_NOT_ENCRYPTED;
  }

  @Override protected RequestParameters getParameters() {
    return null;
  }

  @Override
  protected RequestURL getURLEndPoint() {
    return RequestURL.create(url);
  }

  @Override protected void onSuccess(ResponseInfo responseInfo, String body) {
    try {

      JSONObject jsonObject;
      jsonObject = new JSONObject(body);
      mergeSettings(jsonObject);

      // A response without a "connectionurls" object throws here; the catch below then reports a
      // null result through the callback.
      String dataURL = jsonObject.getJSONObject("connectionurls").optString("dataURL", "");

      // optString defaults mean a missing key gives an empty string rather than an exception.
      String tradeURL = jsonObject.getJSONObject("connectionurls").optString("tradeURL", "");
      String tradeServerKey = jsonObject.getJSONObject("connectionurls").optString("tradeServerKey", "");

      String firstBrokerId = "";
      String firstBrokerWebLoginURL = "";

      JSONArray brokerList = jsonObject.optJSONArray("brokerList");
      // Only the first broker is read; an absent or empty list leaves both broker values empty.
      if (brokerList != null && brokerList.length() >= 1) {
        firstBrokerId = brokerList.getJSONObject(0).optString("id", "");
        firstBrokerWebLoginURL = brokerList.getJSONObject(0).optString("webLoginURL", "");
      }

      if (callback != null) {
        callback.onComplete(new SimpleSettingsURLs(source, dataURL, tradeURL, tradeServerKey, firstBrokerId, firstBrokerWebLoginURL));
      }
    } catch (Exception e) {
      e.printStackTrace();
      if (callback != null) {
        callback.onComplete(null);
      }
    }
  }

  /**
   * Errors report null just like a parse failure, so the callback cannot tell the two apart.
   */
  @Override protected void onError(ResponseInfo responseInfo, String errorMessage) {
    if (callback != null) {
      callback.onComplete(null);
    }
  }

  /**
   * The block keyed by the device info string is merged with the top-level object; if no such key
   * exists the object is returned untouched.
   */
  protected JSONObject mergeSettings(JSONObject json) throws JSONException {
    if (json.has(getAppInfo().getDeviceInfo())) {
      JSONObject deviceSpecificJSONObject = json.getJSONObject(getAppInfo().getDeviceInfo());
      JSONUtilities.mergeJSONObjects(json, deviceSpecificJSONObject);
    }
    return json;
  }

  @Override public String getTag() {
    return "SimpleURLModeSettingsRequest";
  }
}
