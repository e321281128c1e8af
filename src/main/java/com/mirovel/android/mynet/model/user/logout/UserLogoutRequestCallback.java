/*
 * Receives UserLogoutRequest's result: the parsed username and active device, or the error
 * message.
 */
package com.mirovel.android.mynet.model.user.logout;

import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface UserLogoutRequestCallback {

    void onSuccess(ResponseInfo responseInfo, String username, String activeDevice);

    void onError(ResponseInfo responseInfo, String message);
}
