/*
 * Records when the settings, the symbol list and the labels were last changed, as strings kept in
 * StorageManager, and returns them for later requests. Each getter returns a fixed default instead
 * of the stored value when the matching data cannot be relied on. That happens when settings were
 * saved under another version code, when SymbolProperty holds an empty symbol list, or when
 * PortalProperty holds empty labels. The is...Loaded checks are tests for non-emptiness on those
 * getters.
 */
package com.mirovel.android.core.configuration;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.modulesportal.label.LabelMap;
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.StorageManager;
import com.mirovel.android.core.utilities.string.StringUtilities;

public class CacheProperty {

    private AppInfo appInfo;
    private PortalProperty portalProperty;
    private SymbolProperty symbolProperty;

    //Storage access
    private StorageManager storageManager;

    private CacheProperty(AppInfo appInfo, PortalProperty portalProperty, SymbolProperty symbolProperty, StorageManager storageManager, SessionDataManager sessionDataManager) {
        this.appInfo = appInfo;
        this.portalProperty = portalProperty;
        this.symbolProperty = symbolProperty;
        this.storageManager = storageManager;
    }

    public static CacheProperty create(AppInfo appInfo, PortalProperty portalProperty, SymbolProperty symbolProperty, StorageManager storageManager, SessionDataManager sessionDataManager) {
        return new CacheProperty(appInfo, portalProperty, symbolProperty, storageManager, sessionDataManager);
    }

    public void saveSettingsLastModified(String settingsLastModified) {
        // An input that StringUtilities.isEmpty accepts is stored as an empty string. The version
        // code saved next lets getSettingsLastModified reject values written by another app
        // version.
        storageManager.put(String.class, "SP_SETTINGS_LAST_MODIFIED", StringUtilities.isEmpty(settingsLastModified) ? "" : settingsLastModified);
        storageManager.put(Integer.class, "SP_SETTINGS_LAST_MODIFIED_VERSION_CODE", appInfo.getVersionCode());
    }

    public void saveSymbolListLastModified(String symbolListLastModified) {
        storageManager.put(String.class, "SP_SYMBOL_LIST_LAST_MODIFIED", StringUtilities.isEmpty(symbolListLastModified) ? "" : symbolListLastModified);
    }

    public void saveLabelLastModified(String labelsLastModified) {
        storageManager.put(String.class, "SP_LABLE_LAST_MODIFIED", StringUtilities.isEmpty(labelsLastModified) ? "" : labelsLastModified);
    }

    public String getSettingsLastModified() {
        int currentVersionCode = appInfo.getVersionCode();
        int settingsLastModifiedVersionCode = storageManager.get(Integer.class, "SP_SETTINGS_LAST_MODIFIED_VERSION_CODE", 0);
        FLog.w("SettingsRequest", "getSettingsLastModified(): CVC: " + currentVersionCode + " - SLMVC: " + settingsLastModifiedVersionCode);
        // Example: a value saved while versionCode was 42, with the app now at 43, makes this
        // return the default and ignore the stored string.
        if (settingsLastModifiedVersionCode != currentVersionCode) {
            FLog.w("SettingsRequest", "Last modified version code is not equal, return empty");
            return getDefaultLastModified();
        }
        FLog.w("SettingsRequest", "Last modified version code is equal return");
        return storageManager.get(String.class, "SP_SETTINGS_LAST_MODIFIED", getDefaultLastModified());
    }

    public boolean isSettingsLoaded() {
        // Because the default is non-empty, this is false only when an empty string was stored
        // under the current version code.
        return StringUtilities.notEmpty(getSettingsLastModified());
    }

    public String getSymbolListLastModified() {
        // The stored timestamp is ignored while SymbolProperty holds no symbols.
        if (symbolProperty.isSymbolListEmpty()) {
            return getDefaultLastModified();
        }

        return storageManager.get(String.class, "SP_SYMBOL_LIST_LAST_MODIFIED", getDefaultLastModified());
    }

    public boolean isSymbolListLoaded() {
        return StringUtilities.notEmpty(getSymbolListLastModified());
    }

    public String getLabelsLastModified() {
        // The same rule applies to labels, using LabelMap.isEmpty on the portal's labels.
        if (LabelMap.isEmpty(portalProperty.getLabels())) {
            return getDefaultLastModified();
        }

        return storageManager.get(String.class, "SP_LABLE_LAST_MODIFIED", getDefaultLastModified());
    }

    public boolean isLabelsLoaded() {
        return StringUtilities.notEmpty(getLabelsLastModified());
    }

    /**
     * A non-empty fixed value, so the loaded checks read true whenever it is returned.
     */
    private String getDefaultLastModified() {
        return "Thu, 01 Jan 1970 12:00:00 GMT";
    }
}
