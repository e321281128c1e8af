/*
 * Core module that replaces the inherited portal and user properties with their Mynet subclasses.
 * The portal property is built first because the user property takes it as an argument. Both reuse
 * the storageManager and sessionDataManager fields inherited from MirovelCoreModule.
 */
package com.mirovel.android.mynet.model.configuration;

import android.content.Context;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.configuration.LibraryPreferences;

public class MynetCoreModule extends MirovelCoreModule {

    public MynetCoreModule(Context appContext, LibraryPreferences libraryPreferences) {
        super(appContext, libraryPreferences);

        portalProperty = new MynetPortalProperty(storageManager, sessionDataManager, libraryPreferences.getDefaultRequestConnectTimeOut(), libraryPreferences.getDefaultRequestReadTimeOut());
        userProperty = new MynetUserProperty(appInfo, context, storageManager, portalProperty, sessionDataManager);
    }
}
