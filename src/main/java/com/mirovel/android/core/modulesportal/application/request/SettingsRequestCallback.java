/*
 * Notified by SettingsRequest when loading starts, and when it fails with no stored settings.
 */
package com.mirovel.android.core.modulesportal.application.request;

import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface SettingsRequestCallback {

    void onStart();

    void onError(ResponseInfo responseInfo);
}
