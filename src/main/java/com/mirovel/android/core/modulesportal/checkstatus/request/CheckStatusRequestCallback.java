/*
 * Listener the request drives: a start, success with a timestamp in milliseconds, or a failed
 * response.
 */
package com.mirovel.android.core.modulesportal.checkstatus.request;

import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface CheckStatusRequestCallback {

    void onStart();

    void onComplete(long lastUpdate);

    void onError(ResponseInfo responseInfo);
}
