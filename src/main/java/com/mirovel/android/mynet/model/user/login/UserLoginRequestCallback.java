/*
 * Receives login outcomes: onSuccess gets the server username plus the exist and verified flags,
 * and onError gets a server or failure message.
 */
package com.mirovel.android.mynet.model.user.login;

import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface UserLoginRequestCallback {
  void onStart(RequestInfo requestInfo);

  void onSuccess(ResponseInfo responseInfo, String userName, boolean exist, boolean verified);

  void onError(ResponseInfo responseInfo, String message);
}
