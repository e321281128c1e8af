/*
 * Holds the library's process-wide state in static fields and hands it out through static
 * accessors. init stores a configured module, its application context and a data helper; most
 * accessors then read through data(), which throws until init has run. The request module is
 * created lazily when init was not given one. The module's configuration checks run before the
 * duplicate-init check, so a bad module fails with its own message even on a second call.
 */
package com.mirovel.android.core;

import android.content.Context;

import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.LibraryPreferences;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.TradeUserProperty;
import com.mirovel.android.core.configuration.URLProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.modulesportal.application.helper.ApplicationHelper;
import com.mirovel.android.core.utilities.request.RequestCallback;
import com.mirovel.android.core.utilities.request.RequestModule;
import com.mirovel.android.core.utilities.storage.StorageManager;

/**
 * Mirovel connection library main class
 */

public class MirovelCore {
	private static Context APP_CONTEXT;
	private static ApplicationHelper CORE_DATA_HELPER;
	private static MirovelCoreModule DEFAULT_MODULE;
	private static RequestModule DEFAULT_REQUEST_MODULE;
	private static RequestCallback REQUEST_CALLBACK;

	/**
	 * Same as the three-argument init with no request module and no callback, so requestModule()
	 * later builds a default one with a null callback.
	 */
	public static void init(final MirovelCoreModule coreModule) {
		init(coreModule, null, null);
	}

	public static void init(final MirovelCoreModule coreModule, RequestModule requestModule, RequestCallback requestCallback) {
		// coreModule must be fully built, because its urlProperty is read here. A module whose
		// constructor skipped init fails at this line.
		checkURLMap(coreModule.urlMode, coreModule.isDebug, coreModule.urlProperty.getSettingsURL());
		if(DEFAULT_MODULE != null) {
			throw new IllegalStateException("MirovelCore already initialized");
		}
		// Assigned before the helper is created, so module() already succeeds while
		// ApplicationHelper.create() runs.
		DEFAULT_MODULE = coreModule;
		DEFAULT_REQUEST_MODULE = requestModule;
		// Keeps the application context of whatever context the module holds.
		APP_CONTEXT = coreModule.provideContext().getApplicationContext();
		CORE_DATA_HELPER = ApplicationHelper.create();
		REQUEST_CALLBACK = requestCallback;
	}

	/**
	 * Unlike module() and data(), returns null instead of throwing before init.
	 */
	public static Context context() {
		return APP_CONTEXT;
	}

	public static MirovelCoreModule module() {
		if(DEFAULT_MODULE == null) {
			throw new IllegalStateException("MirovelCore is not initialized. Use, 'MirovelCore.init(mirovelCoreModule)'");
		}
		return DEFAULT_MODULE;
	}

	/**
	 * Built on the first call when init got none. If called before init it uses a null callback,
	 * and a later init overwrites it with its own argument, null included.
	 */
	public static RequestModule requestModule() {
		if(DEFAULT_REQUEST_MODULE == null) {
			DEFAULT_REQUEST_MODULE = new RequestModule(REQUEST_CALLBACK);
		}
		return DEFAULT_REQUEST_MODULE;
	}

	public static ApplicationHelper data() {
		if(CORE_DATA_HELPER != null)
			return CORE_DATA_HELPER;
		else
			throw new IllegalStateException("MirovelCore is not initialized. Use, 'MirovelCore.init(mirovelCoreModule)'");
	}

	/**
	 * This and every accessor below it go through data(), so all of them throw
	 * IllegalStateException before init.
	 */
	public static PortalProperty portal() {
		return data().getPortalProperty();
	}

	public static AppInfo appInfo() {
		return data().getAppInfo();
	}

	public static SymbolProperty symbol() {
		return data().getSymbolProperty();
	}

	public static URLProperty url() {
		return data().getURLProperty();
	}

	public static UserProperty user() {
		return data().getUserProperty();
	}

	public static TradeUserProperty tradeUser() {
		return data().getTradeUserProperty();
	}

	public static URLMode urlMode(){
		return data().getURLMode();
	}

	public static LibraryPreferences libraryPreferences() {
		return data().getLibraryPreferences();
	}

	public static boolean isDebug() {
		return data().isDebug();
	}

	public static StorageManager persistentData() {
		return data().getStorageManager();
	}

	/**
	 * True only once both the module and the data helper are set.
	 */
	public static boolean isInitialized() {
		return (DEFAULT_MODULE != null && CORE_DATA_HELPER != null);
	}

	/**
	 * Example: a mode whose isDebugAllowed() is false, paired with a debuggable app, throws and
	 * names the mode. A null settings URL throws for any mode.
	 */
	private static void checkURLMap(final URLMode urlMode, final boolean isDebug, final String settingsUrl) {
		if(!urlMode.isDebugAllowed() && isDebug) {
			throw new IllegalStateException("URLMode " + urlMode.name() + " is not allowed debuggable");
		}
		if(settingsUrl == null) {
			throw new IllegalStateException("Settings url is not provided for current url mode: " + urlMode);
		}
	}
}
