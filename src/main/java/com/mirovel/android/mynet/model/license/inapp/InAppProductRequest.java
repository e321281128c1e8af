/*
 * Fetches the in-app product list with a plain GET to the URL configured under "inappURL" and
 * passes the outcome to an InAppRequestCallback. Instances come from the Dagger component through
 * create(). setInAppRequestCallback must be called before any lifecycle hook runs, because
 * onStart, onSuccess and onError each throw when no callback is set. A successful body is parsed
 * into an InAppProductList, and a parse failure becomes a FAIL_PARSE error.
 */
package com.mirovel.android.mynet.model.license.inapp;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InAppProductRequest extends MirovelRequest {

  /**
   * Receives every lifecycle event. It stays null until setInAppRequestCallback is called, and
   * checkParameters rejects that state.
   */
  protected InAppRequestCallback inAppRequestCallback;

  protected InAppProductRequest() {
  }

  public static InAppProductRequest create() {
    return DaggerInAppProductRequest_InnAppProductRequestComponent.builder()
        .mirovelCoreModule(MirovelCore.module())
        .requestModule(MirovelCore.requestModule())
        .build()
        .get();
  }

  public void setInAppRequestCallback(InAppRequestCallback inAppRequestCallback) {
    this.inAppRequestCallback = inAppRequestCallback;
  }

  @Override protected RequestURL getURLEndPoint() {
    return RequestURL.create(getURLProperty().getURL("inappURL"));
  }

  @Override protected RequestParameters getParameters() {
    return null;
  }

  @Override protected RequestType getRequestType() {
    return RequestType.GENERIC_GET;
  }

  @Override protected void onStart(RequestInfo requestInfo) {
    checkParameters();
    inAppRequestCallback.onStart(requestInfo);
  }

  @Override protected void onSuccess(ResponseInfo responseInfo, String response) {
    checkParameters();
    try {
      JSONObject jsonObject = new JSONObject(response);

      // The body must be an object whose "inappPurchase" key holds an array, e.g.
      // {"inappPurchase":[...]}. A bare array or a missing key throws JSONException and ends in
      // the FAIL_PARSE branch below.
      JSONArray jsonArray = jsonObject.getJSONArray("inappPurchase");

      InAppProductList inAppProductList = InAppProductList.createFromJSON(jsonArray);

      inAppRequestCallback.onSuccess(responseInfo, inAppProductList);
    } catch (JSONException exception) {
      exception.printStackTrace();
      // The parse failure is reported with code 0 and empty text fields, and the callback's
      // onSuccess is never reached.
      callOnError(RequestResult.FAIL_PARSE, 0, "", "");
    }
  }

  @Override protected void onError(ResponseInfo responseInfo, String message) {
    checkParameters();
    inAppRequestCallback.onError(responseInfo, message);
  }

  @Override public String getTag() {
    return "InAppProductRequest";
  }

  private void checkParameters() {
    if (inAppRequestCallback == null) {
      throw new NullPointerException("InAppRequestCallback can not be null."
          + " Please call setPurchaseRequestCallback(InAppRequestCallback)");
    }
  }

  public interface InnAppProductRequestComponent {

    InAppProductRequest get();
  }
}
