package com.mirovel.android.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.AdProperty;
import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.CacheProperty;
import com.mirovel.android.core.configuration.LibraryPreferences;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.TradeProperty;
import com.mirovel.android.core.configuration.TradeUserProperty;
import com.mirovel.android.core.configuration.URLProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.utilities.request.OkHttpClientFactory;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.RequestManagerImpl;
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.SessionDataManagerImpl;
import com.mirovel.android.core.utilities.storage.StorageManager;
import com.mirovel.android.core.utilities.storage.StorageManagerImpl;

/**
 * MirovelCore Dagger Module
 */
public class MirovelCoreModule {
	/**
	 * Holds the objects that MirovelCore and the Dagger factories hand out. Most are built once in
	 * init and returned as is by their provide method.
	 */
	protected Context context;

	protected LibraryPreferences libraryPreferences;

	protected OkHttpClientFactory okHttpClientFactory;
	protected URLMode urlMode;
	protected boolean isDebug;
	protected boolean isAutoLogin;
	protected StorageManager storageManager;
	protected SessionDataManager sessionDataManager;

	protected AppInfo appInfo;
	protected URLProperty urlProperty;
	protected PortalProperty portalProperty;
	protected UserProperty userProperty;
	protected TradeProperty tradeProperty;
	protected TradeUserProperty tradeUserProperty;
	protected SymbolProperty symbolProperty;
	protected AdProperty adProperty;
	protected CacheProperty cacheProperty;

	/**
	 * @param context Application context
	 */
	protected MirovelCoreModule(Context context, LibraryPreferences libraryPreferences) {
		// init runs only when both arguments are non-null. Otherwise every other field stays null,
		// and MirovelCore.init throws NullPointerException reading urlProperty.
		this.context = context;
		this.libraryPreferences = libraryPreferences;

		if(context != null && libraryPreferences != null) {
			init();
		}
	}

	/**
	 * Internal initialize method
	 */
	protected void init() {
		// Kept ahead of getURLMode, so the mode is read only after this check of the URL mode
		// selection preferences.
		this.libraryPreferences.checkForUrlModeSelectionPreferences(context);

		this.urlMode = libraryPreferences.getURLMode();
		// Debug means the installed app's manifest is debuggable, not a build constant.
		// MirovelCore.init rejects this when the URL mode does not allow debugging.
		this.isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		this.isAutoLogin = false;

		// Created first, with the package name, because nearly every property below takes it.
		storageManager = StorageManagerImpl.create(context, context.getPackageName());
		sessionDataManager = SessionDataManagerImpl.create();

		// Order matters here. appInfo feeds urlProperty, userProperty and cacheProperty;
		// portalProperty feeds userProperty and cacheProperty. tradeProperty feeds
		// tradeUserProperty, and symbolProperty feeds cacheProperty.
		appInfo = AppInfo.create(context, storageManager, libraryPreferences.getApiCode(), libraryPreferences.getDeviceInfo(), libraryPreferences.isBackwardCompatable(), libraryPreferences.getBackwardDatabaseName(), libraryPreferences.getFcmAppName(), libraryPreferences.getDefaultMyPageName(), libraryPreferences.getTradeEncryptKey());
		urlProperty = URLProperty.create(storageManager, urlMode, libraryPreferences.getSettingsURLs(), libraryPreferences.getConnectionURLsMap(), libraryPreferences.getTradeSSLVerifyType(), appInfo);
		portalProperty = PortalProperty.create(storageManager, sessionDataManager, libraryPreferences.getDefaultRequestConnectTimeOut(), libraryPreferences.getDefaultRequestReadTimeOut());
		tradeProperty = TradeProperty.create(storageManager, sessionDataManager, libraryPreferences.isRememberLoginFields());
		userProperty = UserProperty.create(appInfo, context, storageManager, portalProperty, sessionDataManager);
		tradeUserProperty = TradeUserProperty.create(tradeProperty, storageManager, sessionDataManager, libraryPreferences.getDefaultTimeOut());
		symbolProperty = SymbolProperty.create(storageManager, sessionDataManager);
		cacheProperty = CacheProperty.create(appInfo, portalProperty, symbolProperty, storageManager, sessionDataManager);
		adProperty = AdProperty.create(storageManager);
		okHttpClientFactory = new OkHttpClientFactory();

		// Each init call counts as one run, so building a second module with non-null arguments
		// counts twice.
		appInfo.incrementApplicationRunCount();
		// Logging is set up last, once the app name exists. Log calls made earlier in init use
		// whatever FLog held before.
		FLog.setProperties(isDebug, appInfo.getName());
	}

	/**
	 * @return Application Context
	 */
	public Context provideContext() {
		return context;
	}

	/**
	 * @return OkHttpClientFactory
	 */
	public OkHttpClientFactory provideOkHttpClientFactory() {
		return okHttpClientFactory;
	}

	/**
	 * @return URLMode
	 */
	public URLMode provideURLMode() {
		return urlMode;
	}

	/**
	 * @return IsDebug
	 */
	public boolean provideIsDebug() {
		return isDebug;
	}

	/**
	 * @return isAutoLogin
	 */
	public boolean provideIsAutoLogin() {
		return isAutoLogin;
	}

	/**
	 * @return StorageManager
	 */
	public StorageManager provideStorageManager() {
		return storageManager;
	}

	/**
	 * @return SessionDataManager
	 */
	public SessionDataManager provideSessionDataManager() {
		return sessionDataManager;
	}

	/**
	 * @return UiHandler
	 */
	public Handler provideUiHandler() {
		// A new Handler on each call, bound to the main looper, so posted work runs on the UI
		// thread whatever thread asks.
		return new Handler(Looper.getMainLooper());
	}

	/**
	 * @return RequestManager
	 */
	public RequestManager provideRequestManager() {
		// A new request manager on each call, all named "MirovelCore". Callers do not share one
		// instance.
		return RequestManagerImpl.createLarge("MirovelCore");
	}

	/**
	 * @return AppInfo
	 */
	public AppInfo provideAppInfo() {
		return appInfo;
	}

	/**
	 * @return URLProperty
	 */
	public URLProperty provideURLProperty() {
		return urlProperty;
	}

	/**
	 * @return PortalProperty
	 */
	public PortalProperty providePortalProperty() {
		return portalProperty;
	}

	/**
	 * @return UserProperty
	 */
	public UserProperty provideUserProperty() {
		return userProperty;
	}

	/**
	 * @return TradeProperty
	 */
	public TradeProperty provideTradeProperty() {
		return tradeProperty;
	}

	/**
	 * @return TradeUserProperty
	 */
	public TradeUserProperty provideTradeUserProperty() {
		return tradeUserProperty;
	}

	/**
	 * @return SymbolProperty
	 */
	public SymbolProperty provideSymbolProperty() {
		return symbolProperty;
	}

	/**
	 * @return AdProperty
	 */
	public AdProperty provideAdProperty() {
		return adProperty;
	}

	/**
	 * @return CacheProperty
	 */
	public CacheProperty provideCacheProperty() {
		return cacheProperty;
	}

	/**
	 * @return LibraryPreferences
	 */
	public LibraryPreferences provideLibraryPreferences() {
		return libraryPreferences;
	}
}
