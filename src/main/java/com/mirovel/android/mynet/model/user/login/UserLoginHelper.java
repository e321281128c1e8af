/*
 * Drives the mynet login flow on top of three requests run through RequestManager. request()
 * stores a new User and sends the login request. An existing, verified account is saved to the
 * user property and then triggers license registration, whose success ends in the listener's
 * onSuccess. An unverified account prompts showActivationAlert, after which
 * sendRequestActivation() can be called. setUserLoginHelperCallback must be called before any
 * request runs, because every response checks the listener. setContext must also be called first,
 * because error labels are looked up through the context.
 */
package com.mirovel.android.mynet.model.user.login;

import android.content.Context;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.mynet.model.configuration.MynetUserProperty;
import com.mirovel.android.mynet.model.user.activation.ActivationRequest;
import com.mirovel.android.mynet.model.user.activation.ActivationRequestCallback;
import com.mirovel.android.mynet.model.user.data.User;
import com.mirovel.android.mynet.model.user.registerlicense.MynetRegisterLicenseRequest;
import com.mirovel.android.mynet.model.user.registerlicense.MynetRegisterLicenseRequestCallback;

import mynet.finans.mobile.R;

public class UserLoginHelper extends BaseHelper {

  private UserLoginRequest userLoginRequest;

  private MynetRegisterLicenseRequest mynetRegisterLicenseRequest;

  private ActivationRequest activationRequest;

  private UserLoginHelperCallback userLoginHelperCallback;

  private RequestManager requestManager;

  /**
   * Typed as MynetUserProperty because the constructor casts the injected UserProperty; any other
   * subtype fails with ClassCastException at construction.
   */
  private MynetUserProperty userProperty;

  private PortalProperty portalProperty;

  private Context context;

  /**
   * Set by request() and read later by the login callback, requestUserLicense and
   * sendRequestActivation, so those all depend on request() having run first.
   */
  private User user;

  protected UserLoginHelper(RequestManager requestManager, UserProperty userProperty
      , PortalProperty portalProperty, UserLoginRequest userLoginRequest
      , MynetRegisterLicenseRequest mynetRegisterLicenseRequest
      , ActivationRequest activationRequest) {
    this.requestManager = requestManager;
    this.userProperty = (MynetUserProperty) userProperty;
    this.portalProperty = portalProperty;
    this.userLoginRequest = userLoginRequest;
    this.mynetRegisterLicenseRequest = mynetRegisterLicenseRequest;
    this.activationRequest = activationRequest;
    // The three anonymous callback fields are assigned by their initializers before this
    // constructor body runs. The references passed here are therefore non-null, even though the
    // fields are declared further down.
    this.userLoginRequest.setUserLoginRequestCallback(userLoginRequestCallback);
    this.mynetRegisterLicenseRequest.setCallback(registerLicenseCallback);
    this.activationRequest.setActivationRequestCallback(activationRequestCallback);
  }

  public static UserLoginHelper create() {
    return DaggerUserLoginHelper_UserLoginHelperComponent.builder()
        .mirovelCoreModule(MirovelCore.module())
        .userLoginHelperModule(new UserLoginHelperModule())
        .build().get();
  }

  public void setUserLoginHelperCallback(UserLoginHelperCallback userLoginHelperCallback) {
    this.userLoginHelperCallback = userLoginHelperCallback;
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public User getUser() {

    // Returns User.EMPTY instead of null when no mynet user is saved.
    if (userProperty.getMynetUser() != null) {
      return userProperty.getMynetUser();
    } else {
      return User.EMPTY;
    }
  }

  public User getRememberedUser() {
    if (userProperty.getMynetRememberUser() != null) {
      return userProperty.getMynetRememberUser();
    } else {
      return User.EMPTY;
    }
  }

  public void request(String userName, String password) {
    // Each call replaces any earlier User, and the same login request object is reused for every
    // attempt.
    user = User.create(userName, password);
    userLoginRequest.setUser(user);
    requestManager.executeSingleRequest(userLoginRequest);
  }

  private void requestUserLicense() {
    // Sends the name the server returned in the login response, which onSuccess stored into user
    // just before this call.
    mynetRegisterLicenseRequest.setMynetUserName(user.getMynetUserName());
    requestManager.executeSingleRequest(mynetRegisterLicenseRequest);
  }

  public void clearUser() {
    userProperty.clearMynetUser();
  }

  public void clearRememberedUser() {
    userProperty.clearMynetRememberUser();
  }

  private UserLoginRequestCallback userLoginRequestCallback = new UserLoginRequestCallback() {
    @Override
    public void onStart(RequestInfo requestInfo) {
      // checkParameters runs before uiCall, so a missing listener throws on the thread that
      // delivers the request event rather than inside the lambda passed to uiCall.
      checkParameters();
      uiCall(() -> userLoginHelperCallback.onStart(requestInfo));
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, String userName, boolean exist
        , boolean verified) {

      checkParameters();

      // Reached when the request reported exist=false with an empty server message. The helper
      // then supplies its own account-login error label through this callback's onError.
      if (!exist) {
        onError(responseInfo, getLabelString(R.string.mynet_error_account_login));

      } else {
        user.setMynetUserName(userName);
        // The user is saved before the verified check, so an unverified account also stays stored
        // in the user property.
        userProperty.saveMynetUser(user);
        if (verified) {
          requestUserLicense();
        } else {
          uiCall(() -> userLoginHelperCallback.showActivationAlert());
        }
      }
    }

    @Override
    public void onError(ResponseInfo responseInfo, String message) {
      checkParameters();
      uiCall(() -> userLoginHelperCallback.onError(responseInfo, message));
    }
  };

  private MynetRegisterLicenseRequestCallback registerLicenseCallback = new MynetRegisterLicenseRequestCallback() {
    @Override
    public void onSuccess() {
      checkParameters();
      // License registration is the last step, so only this path reports login success to the
      // listener.
      uiCall(() -> userLoginHelperCallback.onSuccess());
    }

    @Override
    public void onError(ResponseInfo responseInfo) {
      checkParameters();
      uiCall(() ->
          userLoginHelperCallback.onError(responseInfo
              , getLabelString(R.string.label_error_try_again)));
    }
  };

  public void sendRequestActivation() {
    // Needs the user from an earlier request(). The name used here is the one the server returned
    // in the login response.
    activationRequest.setUsername(user.getMynetUserName());
    requestManager.executeSingleRequest(activationRequest);
  }

  private ActivationRequestCallback activationRequestCallback = new ActivationRequestCallback() {
    @Override
    public void onStart(RequestInfo requestInfo) {
      checkParameters();
      uiCall(() -> userLoginHelperCallback.onStart(requestInfo));
    }

    @Override
    public void onSuccess(ResponseInfo responseInfo, boolean result) {
      checkParameters();

      // Both outcomes are shown to the user as a message through onError
      if (result) {
        onError(responseInfo
            , getLabelString(R.string.mynet_info_account_activation_sent));
      } else {
        onError(responseInfo
            , getLabelString(R.string.mynet_info_account_activation_not_sent));
      }
    }

    @Override
    public void onError(ResponseInfo responseInfo, String message) {
      checkParameters();
      uiCall(() ->
          userLoginHelperCallback.onError(responseInfo, message));
    }
  };

  private void checkParameters() {
    if (userLoginHelperCallback == null) {
      throw new NullPointerException("UserLoginHelperCallback can not be null. Please call"
                                         + " setUserLoginHelperCallback(UserLoginHelperCallback)");
    }
  }

  private String getLabelString(int stringId) {
    // Resolves the resource id to a key through the context, then looks the shown text up in the
    // portal labels, so setContext must have been called first.
    return portalProperty.getLabels().get(context.getString(stringId));
  }

  public interface UserLoginHelperComponent {
    UserLoginHelper get();
  }
}
