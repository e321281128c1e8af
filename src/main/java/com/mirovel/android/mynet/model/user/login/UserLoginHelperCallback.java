/*
 * Listener for UserLoginHelper results. The helper passes every call through uiCall, and onError
 * also carries activation messages.
 */
package com.mirovel.android.mynet.model.user.login;

import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface UserLoginHelperCallback {
  void onStart(RequestInfo requestInfo);

  void onSuccess();

  void showActivationAlert();

  void onError(ResponseInfo responseInfo, String message);
}
