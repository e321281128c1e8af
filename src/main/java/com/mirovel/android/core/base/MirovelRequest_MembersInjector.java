/*
 * Fills the eleven package-private fields of MirovelRequest from stored Providers when
 * injectMembers runs, with one get and one static setter call per field. It must run before the
 * request executes, since MirovelRequest's timeout, header and label getters dereference these
 * fields. The static setters can also be called alone to set or replace one field.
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
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.StorageManager;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Members injector for MirovelRequest. It covers eleven fields, including the trade, cache and
 * library preference settings that the multiple variant lacks. Field, provider, constructor
 * parameter and inject method must stay in step. A field added to MirovelRequest without them stays
 * null.
 */
public final class MirovelRequest_MembersInjector implements MembersInjector<MirovelRequest> {
    /**
     * Providers are kept, not resolved, so each injectMembers call invokes get again; whether that
     * returns a shared or a new object depends on the provider's binding.
     */
    private final Provider<AppInfo> appInfoProvider;
    private final Provider<URLProperty> urlPropertyProvider;
    private final Provider<UserProperty> userPropertyProvider;
    private final Provider<TradeUserProperty> tradeUserPropertyProvider;
    private final Provider<TradeProperty> tradePropertyProvider;
    private final Provider<PortalProperty> portalPropertyProvider;
    private final Provider<SymbolProperty> symbolPropertyProvider;
    private final Provider<CacheProperty> cachePropertyProvider;
    private final Provider<StorageManager> storageManagerProvider;
    private final Provider<SessionDataManager> sessionDataManagerProvider;
    private final Provider<LibraryPreferences> libraryPreferencesProvider;

    /**
     * This parameter order places tradeProperty right after tradeUserProperty and cacheProperty
     * before storageManager, which differs from the field order in MirovelRequest, so callers must
     * follow this signature and not the field list.
     */
    public MirovelRequest_MembersInjector(Provider<AppInfo> appInfoProvider,
            Provider<URLProperty> urlPropertyProvider,
            Provider<UserProperty> userPropertyProvider,
            Provider<TradeUserProperty> tradeUserPropertyProvider,
            Provider<TradeProperty> tradePropertyProvider,
            Provider<PortalProperty> portalPropertyProvider,
            Provider<SymbolProperty> symbolPropertyProvider,
            Provider<CacheProperty> cachePropertyProvider,
            Provider<StorageManager> storageManagerProvider,
            Provider<SessionDataManager> sessionDataManagerProvider,
            Provider<LibraryPreferences> libraryPreferencesProvider) {
        this.appInfoProvider = appInfoProvider;
        this.urlPropertyProvider = urlPropertyProvider;
        this.userPropertyProvider = userPropertyProvider;
        this.tradeUserPropertyProvider = tradeUserPropertyProvider;
        this.tradePropertyProvider = tradePropertyProvider;
        this.portalPropertyProvider = portalPropertyProvider;
        this.symbolPropertyProvider = symbolPropertyProvider;
        this.cachePropertyProvider = cachePropertyProvider;
        this.storageManagerProvider = storageManagerProvider;
        this.sessionDataManagerProvider = sessionDataManagerProvider;
        this.libraryPreferencesProvider = libraryPreferencesProvider;
    }

    @Override
    public void injectMembers(MirovelRequest instance) {
        // Fields are assigned in order, one get each. If a get throws, the fields set before it
        // keep their new values and the later ones stay as they were.
        injectAppInfo(instance, appInfoProvider.get());
        injectUrlProperty(instance, urlPropertyProvider.get());
        injectUserProperty(instance, userPropertyProvider.get());
        injectTradeUserProperty(instance, tradeUserPropertyProvider.get());
        injectTradeProperty(instance, tradePropertyProvider.get());
        // portalProperty feeds both timeouts and the result messages in MirovelRequest, so a null
        // from this provider makes those calls throw NullPointerException.
        injectPortalProperty(instance, portalPropertyProvider.get());
        injectSymbolProperty(instance, symbolPropertyProvider.get());
        injectCacheProperty(instance, cachePropertyProvider.get());
        injectStorageManager(instance, storageManagerProvider.get());
        injectSessionDataManager(instance, sessionDataManagerProvider.get());
        injectLibraryPreferences(instance, libraryPreferencesProvider.get());
    }

    /**
     * appInfo feeds getApiCode, getDeviceInfo, getClientVersion and getBodyEncryptionKey.
     */
    public static void injectAppInfo(MirovelRequest instance, AppInfo appInfo) {
        instance.appInfo = appInfo;
    }

    /**
     * Source of getCloudAuth and of getURLProperty.
     */
    public static void injectUrlProperty(MirovelRequest instance, URLProperty urlProperty) {
        instance.urlProperty = urlProperty;
    }

    /**
     * Source of getDeviceId.
     */
    public static void injectUserProperty(MirovelRequest instance, UserProperty userProperty) {
        instance.userProperty = userProperty;
    }

    public static void injectTradeUserProperty(MirovelRequest instance,
            TradeUserProperty tradeUserProperty) {
        instance.tradeUserProperty = tradeUserProperty;
    }

    public static void injectTradeProperty(MirovelRequest instance, TradeProperty tradeProperty) {
        // Backs getTradeProperty, a field the multiple-request variant does not have.
        instance.tradeProperty = tradeProperty;
    }

    public static void injectPortalProperty(MirovelRequest instance, PortalProperty portalProperty) {
        instance.portalProperty = portalProperty;
    }

    public static void injectSymbolProperty(MirovelRequest instance, SymbolProperty symbolProperty) {
        instance.symbolProperty = symbolProperty;
    }

    /**
     * cacheProperty backs MirovelRequest.getCacheProperty. Left unset, that getter returns null.
     */
    public static void injectCacheProperty(MirovelRequest instance, CacheProperty cacheProperty) {
        instance.cacheProperty = cacheProperty;
    }

    public static void injectStorageManager(MirovelRequest instance, StorageManager storageManager) {
        // Backs getStorageManager, which returns it without a cast.
        instance.storageManager = storageManager;
    }

    public static void injectSessionDataManager(MirovelRequest instance,
            SessionDataManager sessionDataManager) {
        // sessionDataManager, like libraryPreferences, has no getter in MirovelRequest and is
        // reachable only as a field from the same package.
        instance.sessionDataManager = sessionDataManager;
    }

    public static void injectLibraryPreferences(MirovelRequest instance,
            LibraryPreferences libraryPreferences) {
        instance.libraryPreferences = libraryPreferences;
    }
}
