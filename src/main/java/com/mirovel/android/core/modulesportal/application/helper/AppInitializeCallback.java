/*
 * Receives progress and outcome events from AppInitializeHelper. The start and error hooks do
 * nothing unless they are overridden, while every subclass must implement onForceUpdate.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.configuration.model.ForceUpdateInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public abstract class AppInitializeCallback implements SplashCallback {

    public void onAppInfoStart() {
    }

    public void onErrorAppInfo(ResponseInfo error) {

    }

    public void onUserAppInfoStart() {

    }

    public void onErrorUserAppInfo(ResponseInfo error) {

    }

    public abstract void onForceUpdate(ForceUpdateInfo forceUpdateInfo);

}
