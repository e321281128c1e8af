/*
 * Supplies app-initialization dependencies to Dagger. Six request and helper objects come from
 * static create() calls, and a DeviceType and an AppInitializeCallback are fixed when the module
 * is constructed. The provider methods carry no scope annotation, so Dagger invokes them again on
 * every injection. DaggerAppInitializeHelper_AppInitializeHelperComponent reads them through the
 * matching factory classes.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.modulesportal.application.request.AppInitializeRequest;
import com.mirovel.android.core.modulesportal.application.request.SymbolListRequest;
import com.mirovel.android.core.modulesportal.checkstatus.request.CheckStatusRequest;
import com.mirovel.android.core.modulesportal.label.LabelHelper;
import com.mirovel.android.core.utilities.screen.DeviceType;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger 2 module
 */

@Module
public class AppInitializeHelperModule {

    private DeviceType deviceType;

    private AppInitializeCallback appInitializeCallback;

    /**
     * The single-argument form sets the device type to DeviceType.PHONE, so a caller that needs
     * any other DeviceType must use the two-argument constructor.
     */
    public AppInitializeHelperModule(AppInitializeCallback appInitializeCallback) {

        this(DeviceType.PHONE, appInitializeCallback);
    }

    public AppInitializeHelperModule(DeviceType deviceType, AppInitializeCallback appInitializeCallback) {

        this.deviceType = deviceType;

        this.appInitializeCallback = appInitializeCallback;
    }

    @Provides
    public AppInitializeRequest provideAppInitializeRequest() {

        return AppInitializeRequest.create();
    }

    @Provides
    public CheckStatusRequest provideCheckStatusRequest() {

        return CheckStatusRequest.create();
    }

    @Provides
    public SymbolListRequest provideSymbolListRequest() {

        return SymbolListRequest.create();
    }

    @Provides
    public NotificationHelper provideNotificationInitializeHelper() {

        return NotificationHelper.create();
    }

    /**
     * Returns the value fixed at construction. A null deviceType or appInitializeCallback is
     * accepted by the constructors, but the matching factory's null check then throws
     * NullPointerException when the component builds its helper.
     */
    @Provides
    public DeviceType provideDeviceType() {

        return deviceType;
    }

    @Provides
    public AppInitializeCallback provideAppInitializeCallback() {

        return appInitializeCallback;
    }

    @Provides
    public LabelHelper provideLabelHelper() {

        return LabelHelper.create();
    }

    @Provides
    public MyPageVertxUpdateHelper provideMyPageVertxUpdateHelper() {

        return MyPageVertxUpdateHelper.create();
    }
}
