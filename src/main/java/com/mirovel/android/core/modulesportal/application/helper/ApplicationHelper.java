/*
 * Carries the configuration and storage objects the app reads at startup, taken from
 * MirovelCoreModule. create() asks DaggerApplicationHelperComponent to pull each value from
 * MirovelCore.module() and pass them by position to the protected constructor. Afterwards the
 * instance only exposes what it stored, through getters. Nothing reassigns the fields, so a helper
 * holds the references the providers returned at creation, and a new create() call is needed to
 * pick up different ones.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.LibraryPreferences;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.TradeProperty;
import com.mirovel.android.core.configuration.TradeUserProperty;
import com.mirovel.android.core.configuration.URLProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.StorageManager;

/**
 * Uygulama başlangıcında ihtiyaç duyulabilecek fieldları barındıran sınıf
 */

public class ApplicationHelper {

    /**
     * All fields are private and written only in the constructor, so each helper keeps the
     * references it was built with for its whole lifetime.
     */
    private PortalProperty portalProperty;

    private AppInfo appInfo;

    private UserProperty userProperty;

    private TradeUserProperty tradeUserProperty;

    private SymbolProperty symbolProperty;

    private URLProperty urlProperty;

    private URLMode urlMode;

    private boolean isDebug;

    private StorageManager storageManager;

    private LibraryPreferences libraryPreferences;

    /**
     * Protected, so outside this package and its subclasses an instance comes only from create().
     * DaggerApplicationHelperComponent passes all thirteen arguments by position, so any
     * reordering must be mirrored there. The two trailing booleans would swap silently rather than
     * fail to compile.
     */
    protected ApplicationHelper(PortalProperty portalProperty,
                                AppInfo appInfo,
                                TradeProperty tradeProperty,
                                TradeUserProperty tradeUserProperty,
                                URLProperty urlProperty,
                                UserProperty userProperty,
                                StorageManager storageManager,
                                SessionDataManager sessionDataManager,
                                SymbolProperty symbolProperty,
                                URLMode urlMode,
                                LibraryPreferences libraryPreferences,
                                boolean isDebug,
                                boolean isAutoLogin) {

        this.portalProperty = portalProperty;

        this.appInfo = appInfo;

        this.tradeUserProperty = tradeUserProperty;

        this.urlProperty = urlProperty;

        this.userProperty = userProperty;

        this.storageManager = storageManager;

        this.symbolProperty = symbolProperty;

        this.urlMode = urlMode;

        this.libraryPreferences = libraryPreferences;

        this.isDebug = isDebug;
    }

    /**
     * Builds a new component and a new ApplicationHelper on every call, reading whatever
     * MirovelCore.module() returns at that moment. If that returns null, the builder throws
     * NullPointerException.
     */
    public static ApplicationHelper create() {
        return DaggerApplicationHelperComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .build().get();
    }

    /**
     * Each getter returns the stored reference itself, so callers share the object with every
     * other holder of this helper.
     */
    public PortalProperty getPortalProperty() {

        return portalProperty;
    }

    public AppInfo getAppInfo() {

        return appInfo;
    }

    public URLProperty getURLProperty() {
        return urlProperty;
    }

    public UserProperty getUserProperty() {

        return userProperty;
    }

    public TradeUserProperty getTradeUserProperty() {

        return tradeUserProperty;
    }

    public URLMode getURLMode() {

        return urlMode;
    }

    /**
     * Returns the provideIsDebug() value captured at construction; a later change in the module
     * does not reach this instance.
     */
    public boolean isDebug() {

        return isDebug;
    }

    public StorageManager getStorageManager() {

        return storageManager;
    }

    public SymbolProperty getSymbolProperty() {

        return symbolProperty;
    }

    public LibraryPreferences getLibraryPreferences() {

        return libraryPreferences;
    }
}
