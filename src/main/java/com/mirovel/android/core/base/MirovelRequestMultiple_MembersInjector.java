/*
 * Holds one Provider per field of MirovelRequestMultiple. On injectMembers it asks each provider
 * for a value and writes it into the request through a static setter. The setters assign directly
 * because the fields are package-private and this class shares their package. They can also be
 * called alone to set or replace a single field without building the injector.
 */
package com.mirovel.android.core.base;

import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.TradeUserProperty;
import com.mirovel.android.core.configuration.URLProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.StorageManager;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Dagger members injector that fills the package-private fields of MirovelRequestMultiple. Each
 * field needs its own provider, constructor parameter and inject method. A field added to the
 * request without all three stays null.
 */
public final class MirovelRequestMultiple_MembersInjector implements MembersInjector<MirovelRequestMultiple> {
    /**
     * Providers are stored here, not called, so get runs again on every injectMembers call;
     * whether that yields a new object depends on the provider's binding.
     */
    private final Provider<AppInfo> appInfoProvider;
    private final Provider<URLProperty> urlPropertyProvider;
    private final Provider<UserProperty> userPropertyProvider;
    private final Provider<TradeUserProperty> tradeUserPropertyProvider;
    private final Provider<PortalProperty> portalPropertyProvider;
    private final Provider<SymbolProperty> symbolPropertyProvider;
    private final Provider<StorageManager> storageManagerProvider;
    private final Provider<SessionDataManager> sessionDataManagerProvider;

    /**
     * Every provider must be non-null, since injectMembers calls get on each one without a check.
     */
    public MirovelRequestMultiple_MembersInjector(Provider<AppInfo> appInfoProvider,
            Provider<URLProperty> urlPropertyProvider,
            Provider<UserProperty> userPropertyProvider,
            Provider<TradeUserProperty> tradeUserPropertyProvider,
            Provider<PortalProperty> portalPropertyProvider,
            Provider<SymbolProperty> symbolPropertyProvider,
            Provider<StorageManager> storageManagerProvider,
            Provider<SessionDataManager> sessionDataManagerProvider) {
        this.appInfoProvider = appInfoProvider;
        this.urlPropertyProvider = urlPropertyProvider;
        this.userPropertyProvider = userPropertyProvider;
        this.tradeUserPropertyProvider = tradeUserPropertyProvider;
        this.portalPropertyProvider = portalPropertyProvider;
        this.symbolPropertyProvider = symbolPropertyProvider;
        this.storageManagerProvider = storageManagerProvider;
        this.sessionDataManagerProvider = sessionDataManagerProvider;
    }

    @Override
    public void injectMembers(MirovelRequestMultiple instance) {
        // Fields are filled in a fixed order, one get per provider. If a get throws, the fields
        // before it already hold their new values and those after it keep their old ones. The
        // setters only assign, so no field depends on another being set first.
        injectAppInfo(instance, appInfoProvider.get());
        injectUrlProperty(instance, urlPropertyProvider.get());
        injectUserProperty(instance, userPropertyProvider.get());
        injectTradeUserProperty(instance, tradeUserPropertyProvider.get());
        injectPortalProperty(instance, portalPropertyProvider.get());
        injectSymbolProperty(instance, symbolPropertyProvider.get());
        injectStorageManager(instance, storageManagerProvider.get());
        injectSessionDataManager(instance, sessionDataManagerProvider.get());
    }

    /**
     * Each static setter overwrites its field, so calling one after injectMembers replaces the
     * injected value; a null argument leaves the field null.
     */
    public static void injectAppInfo(MirovelRequestMultiple instance, AppInfo appInfo) {
        instance.appInfo = appInfo;
    }

    /**
     * urlProperty is the object getURLProperty later returns and the one getCloudAuth reads.
     */
    public static void injectUrlProperty(MirovelRequestMultiple instance, URLProperty urlProperty) {
        instance.urlProperty = urlProperty;
    }

    /**
     * getDeviceId reads the device id from this value.
     */
    public static void injectUserProperty(MirovelRequestMultiple instance, UserProperty userProperty) {
        instance.userProperty = userProperty;
    }

    public static void injectTradeUserProperty(MirovelRequestMultiple instance,
            TradeUserProperty tradeUserProperty) {
        instance.tradeUserProperty = tradeUserProperty;
    }

    public static void injectPortalProperty(MirovelRequestMultiple instance,
            PortalProperty portalProperty) {
        instance.portalProperty = portalProperty;
    }

    public static void injectSymbolProperty(MirovelRequestMultiple instance,
            SymbolProperty symbolProperty) {
        instance.symbolProperty = symbolProperty;
    }

    public static void injectStorageManager(MirovelRequestMultiple instance,
            StorageManager storageManager) {
        instance.storageManager = storageManager;
    }

    public static void injectSessionDataManager(MirovelRequestMultiple instance,
            SessionDataManager sessionDataManager) {
        instance.sessionDataManager = sessionDataManager;
    }
}
