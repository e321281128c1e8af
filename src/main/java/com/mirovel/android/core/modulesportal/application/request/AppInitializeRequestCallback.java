/*
 * Settings callback that also receives the force-update information when app initialization
 * completes.
 */
package com.mirovel.android.core.modulesportal.application.request;

import com.mirovel.android.core.configuration.model.ForceUpdateInfo;

public abstract class AppInitializeRequestCallback implements SettingsRequestCallback {
    public abstract void onComplete(ForceUpdateInfo forceUpdateInfo);
}
