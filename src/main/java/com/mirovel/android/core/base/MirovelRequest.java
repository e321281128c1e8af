/*
 * Supplies RequestBase with its timeouts, API code, cloud auth, device id and info, client
 * version, result messages and body encryption key, each read from an injected configuration
 * object. The generic getters let subclasses read those same objects as their own subtypes without
 * writing a cast.
 */
package com.mirovel.android.core.base;

import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.CacheProperty;
import com.mirovel.android.core.configuration.LibraryPreferences;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.TradeProperty;
import com.mirovel.android.core.configuration.TradeUserProperty;
import com.mirovel.android.core.configuration.URLProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.utilities.request.RequestBase;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.StorageManager;

/**
 * Request base that takes its timeouts, headers and labels from injected configuration. The fields
 * are package-private so MirovelRequest_MembersInjector can assign them. All of them are null until
 * injection runs, and every getter here depends on that.
 */
public abstract class MirovelRequest extends RequestBase {
    /**
     * Read by getApiCode, getDeviceInfo, getClientVersion and, through getAppInfo,
     * getBodyEncryptionKey.
     */
    AppInfo appInfo;
    URLProperty urlProperty;
    UserProperty userProperty;
    TradeUserProperty tradeUserProperty;
    /**
     * Source of both timeouts and of the result messages, so it must be injected before any
     * request runs.
     */
    PortalProperty portalProperty;
    SymbolProperty symbolProperty;
    TradeProperty tradeProperty;
    StorageManager storageManager;
    CacheProperty cacheProperty;
    SessionDataManager sessionDataManager;
    LibraryPreferences libraryPreferences;


    @Override
    protected long getConnectionTimeOut() {
        // Timeouts follow the portal configuration, unlike the fixed values in
        // MirovelRequestMultiple.
        return getPortalProperty().getDefaultRequestConnectTimeOut();
    }

    @Override
    protected long getReadTimeOut() {
        return getPortalProperty().getDefaultRequestReadTimeOut();
    }

    @Override
    protected String getApiCode() {
        return appInfo.getApiCode();
    }

    @Override
    protected String getCloudAuth() {
        return urlProperty.getCloudAuth();
    }

    @Override
    protected String getDeviceId() {
        return userProperty.getDeviceId();
    }

    @Override
    protected String getDeviceInfo() {
        return appInfo.getDeviceInfo();
    }

    @Override
    protected String getClientVersion() {
        return appInfo.getVersionName();
    }

    @Override
    protected String getRequestResultMessage(RequestResult result) {
        // Result messages are labels from the portal configuration, looked up by the result's
        // label key.
        return getPortalProperty().getLabels().get(result.getLabelKey());
    }

    @Override
    protected String getBodyEncryptionKey() {
        // The body encryption key is the trade encryption key from AppInfo, read through the
        // generic getter.
        return getAppInfo().getTradeEncryptKey();
    }


    /**
     * Unchecked cast: the caller chooses T. If the injected object is not a T, the
     * ClassCastException surfaces where the result is assigned, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends AppInfo> T getAppInfo() {
        return (T) appInfo;
    }


    @SuppressWarnings("unchecked")
    public <T extends URLProperty> T getURLProperty() {
        return (T) urlProperty;
    }


    @SuppressWarnings("unchecked")
    public <T extends UserProperty> T getUserProperty() {
        return (T) userProperty;
    }


    @SuppressWarnings("unchecked")
    public <T extends TradeUserProperty> T getTradeUserProperty() {
        return (T) tradeUserProperty;
    }


    @SuppressWarnings("unchecked")
    public <T extends PortalProperty> T getPortalProperty() {
        return (T) portalProperty;
    }

    public StorageManager getStorageManager() {
        return storageManager;
    }

    /**
     * Like the other generic getters, this returns null until injection has run.
     */
    @SuppressWarnings("unchecked")
    public <T extends SymbolProperty> T getSymbolProperty() {
        return (T) symbolProperty;
    }


    @SuppressWarnings("unchecked")
    public <T extends TradeProperty> T getTradeProperty() {
        return (T) tradeProperty;
    }

    @SuppressWarnings("unchecked")
    public <T extends CacheProperty> T getCacheProperty() {
        return (T) cacheProperty;
    }
}
