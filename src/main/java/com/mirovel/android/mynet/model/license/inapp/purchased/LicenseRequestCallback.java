/*
 * Receives the events of a LicenseRequest: onStart with the request info, onSuccess with the
 * parsed LicenseList, or onError with a message.
 */
package com.mirovel.android.mynet.model.license.inapp.purchased;

import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface LicenseRequestCallback {

    void onStart(RequestInfo requestInfo);

    void onSuccess(ResponseInfo responseInfo, LicenseList licenseList);

    void onError(ResponseInfo responseInfo, String errorMessage);

}
