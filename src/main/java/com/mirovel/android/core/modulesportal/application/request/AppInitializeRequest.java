/*
 * A settings request whose completion hands only the ForceUpdateInfo to an
 * AppInitializeRequestCallback and drops the ServerInfo. setCallback stores the callback twice: in
 * the parent, for the settings events it handles, and here, for the typed onComplete. Instances
 * come from a Dagger component built with the core and request modules.
 */
package com.mirovel.android.core.modulesportal.application.request;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.model.ForceUpdateInfo;
import com.mirovel.android.core.configuration.model.ServerInfo;

public class AppInitializeRequest extends SettingsRequest {

    private AppInitializeRequestCallback appInitializeRequestCallback;

    protected AppInitializeRequest() {
    }

    public static AppInitializeRequest create() {
        DaggerAppInitializeRequest_AppInitializeRequestComponent.Builder daggerBuilder = DaggerAppInitializeRequest_AppInitializeRequestComponent.builder();
        daggerBuilder.mirovelCoreModule(MirovelCore.module());
        daggerBuilder.requestModule(MirovelCore.requestModule());
        return daggerBuilder.build().get();
    }

    public void setCallback(AppInitializeRequestCallback appInitializeRequestCallback) {
        super.setCallback(appInitializeRequestCallback);
        this.appInitializeRequestCallback = appInitializeRequestCallback;
    }

    @Override
    protected void onComplete(ServerInfo serverInfo, ForceUpdateInfo forceUpdateInfo) {

        // setCallback must have run before completion, because the field is used without a null
        // check.
        appInitializeRequestCallback.onComplete(forceUpdateInfo);
    }

    public interface AppInitializeRequestComponent {
        AppInitializeRequest get();
    }
}
