/*
 * Receives the result of MynetRegisterLicenseRequest: onSuccess for HTTP 200, and onError with the
 * response info for any other status.
 */
package com.mirovel.android.mynet.model.user.registerlicense;

import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface MynetRegisterLicenseRequestCallback {
    void onSuccess();
    void onError(ResponseInfo responseInfo);
}
