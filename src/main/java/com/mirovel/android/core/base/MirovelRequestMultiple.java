/*
 * Supplies RequestBaseMultiple with the API code, cloud auth and device id from injected
 * configuration, and with fixed timeouts.
 */
package com.mirovel.android.core.base;

import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.TradeUserProperty;
import com.mirovel.android.core.configuration.URLProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.utilities.request.multiple.RequestBaseMultiple;
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.StorageManager;

/**
 * Counterpart of MirovelRequest for RequestBaseMultiple, with fewer injected fields and no trade or
 * cache properties. The fields stay null until MirovelRequestMultiple_MembersInjector runs.
 */
public abstract class MirovelRequestMultiple extends RequestBaseMultiple {

    AppInfo appInfo;
    URLProperty urlProperty;
    UserProperty userProperty;
    TradeUserProperty tradeUserProperty;
    PortalProperty portalProperty;
    SymbolProperty symbolProperty;
    StorageManager storageManager;
    SessionDataManager sessionDataManager;

    /**
     * appInfo, urlProperty and userProperty must be injected before these three getters run.
     */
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



    /**
     * Returns the field as its declared type, unlike MirovelRequest's generic getter, so callers
     * needing a subtype cast it themselves.
     */
    public URLProperty getURLProperty() {
        return urlProperty;
    }

    /**
     * Both timeouts are the constant 15, whatever unit RequestBaseMultiple applies to them, so
     * portal settings do not change them.
     */
    @Override
    protected long getConnectionTimeOut() {
        return 15;
    }

    @Override
    protected long getReadTimeOut() {
        return 15;
    }
}
