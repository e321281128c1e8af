/*
 * Listener that CheckStatusHelper notifies, through uiCall, when a status check fails or
 * completes.
 */
package com.mirovel.android.core.modulesportal.checkstatus.helper;

import com.mirovel.android.core.utilities.request.RequestResult;

public interface CheckStatusCallback {
    void onError(RequestResult requestResult);

    void onComplete();
}
