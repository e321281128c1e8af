/*
 * Sends the username and password as a form POST to the secure login URL, and turns the server's
 * ResultSet reply into calls on a UserLoginRequestCallback. create() returns an injected instance.
 * setUserLoginRequestCallback and setUser must both be called before the request starts, because
 * onStart checks them and getParameters reads the user. In UserLoginHelper, the constructor sets
 * the callback and request() sets the user.
 */
package com.mirovel.android.mynet.model.user.login;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.utilities.fxml.FXMLObject;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.string.StringUtilities;
import com.mirovel.android.mynet.model.checkstatus.MynetCheckStatusHelper;
import com.mirovel.android.mynet.model.user.data.User;

public class UserLoginRequest extends MirovelRequest {

  /**
   * Protected, so instances come from UserLoginRequest_Factory and are then filled in by the
   * component's field injection.
   */
  protected UserLoginRequest() {
  }

  private UserLoginRequestCallback userLoginRequestCallback;

  private User user;

  public static UserLoginRequest create() {
    return DaggerUserLoginRequest_UserLoginRequestComponent.builder()
        .mirovelCoreModule(MirovelCore.module())
        .requestModule(MirovelCore.requestModule())
        .build()
        .get();
  }

  public void setUserLoginRequestCallback(UserLoginRequestCallback userLoginRequestCallback) {
    this.userLoginRequestCallback = userLoginRequestCallback;
  }

  public void setUser(User user) {
    this.user = user;
  }

  @Override
  protected RequestURL getURLEndPoint() {
    // The endpoint is looked up in the URL property under the key mynetSecureLoginURL, with an
    // empty second part.
    return RequestURL.create(getURLProperty().getURL("mynetSecureLoginURL"), "");
  }

  @Override
  protected RequestParameters getParameters() {
    RequestParameters.FormBuilder builder = RequestParameters.createFormBuilder();
    builder.add("u", user.getUsername());
    builder.add("p", user.getPassword());
    return builder.build();
  }

  @Override
  protected RequestType getRequestType() {
    return RequestType.GENERIC_POST_FORM;
  }

  @Override
  protected void onStart(RequestInfo requestInfo) {
    checkParameters();
    userLoginRequestCallback.onStart(requestInfo);
  }

  @Override
  protected void onSuccess(ResponseInfo responseInfo, String response) {
    // Set before parsing, so the time is recorded even when the reply fails to parse.
    MynetCheckStatusHelper.lastUserLoginRequest = System.currentTimeMillis();

    try {
      FXMLObject fxmlObject = FXMLObject.createFromInput(response, "ResultSet");
      String name = fxmlObject.optString("username", "");
      // Absent fields default to false, so a reply without exist is treated as a missing account.
      boolean verified = fxmlObject.optBoolean("verified",false);
      boolean exist = fxmlObject.optBoolean("exist",false);
      String msg = fxmlObject.optString("msg","");

      // Only a missing account with a non-empty msg counts as an error here. For example,
      // exist=false with an empty msg still goes to onSuccess, and UserLoginHelper then reports
      // its own login error.
      if (!exist && StringUtilities.notEmpty(msg)) {
        userLoginRequestCallback.onError(responseInfo,msg);
      } else  {
        userLoginRequestCallback.onSuccess(responseInfo, name, exist, verified);
      }
    } catch (Exception e) {
      FLog.exception(e);
      // Parse failures are logged and reported as FAIL_PARSE with zero and empty values.
      callOnError(RequestResult.FAIL_PARSE, 0, "", "");
    }
  }

  @Override
  protected void onError(ResponseInfo responseInfo, String message) {
    userLoginRequestCallback.onError(responseInfo,message);
  }

  private void checkParameters() {

    if (userLoginRequestCallback == null) {
      throw new NullPointerException("UserLoginRequestCallback can not be null. Please call"
                                         + " setUserLoginRequestCallback(UserLoginRequestCallback)");
    }

    if (user == null) {
      throw new NullPointerException("User can not be null. Please call setUser(User)");
    }
  }

  @Override
  public String getTag() {
    return "UserLoginRequest";
  }

  public interface UserLoginRequestComponent {
    UserLoginRequest get();
  }
}
