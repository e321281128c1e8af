/*
 * Gives the base app-initialize helper the Mynet request subtype in place of the default, so
 * initialization responses go through MynetAppInitializeRequest's extra parsing. Each provide call
 * creates a new request.
 */
package com.mirovel.android.mynet.model.application;

import com.mirovel.android.core.modulesportal.application.helper.AppInitializeCallback;
import com.mirovel.android.core.modulesportal.application.helper.AppInitializeHelperModule;
import com.mirovel.android.core.modulesportal.application.request.AppInitializeRequest;

public class MynetAppInitializeHelperModule extends AppInitializeHelperModule {

    public MynetAppInitializeHelperModule(AppInitializeCallback callback) {
        super(callback);
    }

    @Override
    public AppInitializeRequest provideAppInitializeRequest() {
        return MynetAppInitializeRequest.create();
    }
}
