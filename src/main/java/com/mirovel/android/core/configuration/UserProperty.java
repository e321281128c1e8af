/*
 * Stores and reads one user's settings, each kept under a fixed key in the storage manager, except
 * the check-status extras, which live in the session data manager. Several getters create a
 * default object when nothing is stored and write it at once, so later reads find a stored value.
 * The my-page list key ends with an owner id that is read from storage on every call, with "0"
 * when unset. Changing that stored owner therefore changes which list is read and written. The
 * device id is generated on demand through updateDeviceId.
 */
package com.mirovel.android.core.configuration;

import android.content.Context;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.model.ForceUpdateInfo;
import com.mirovel.android.core.configuration.model.UserLicenseList;
import com.mirovel.android.core.configuration.model.UserMyPage;
import com.mirovel.android.core.configuration.model.UserMyPageList;
import com.mirovel.android.core.configuration.model.UserSelectedColumnMap;
import com.mirovel.android.core.modulesportal.checkstatus.model.CheckStatusExtras;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchHistory;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSuggestionList;
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.StorageManager;
import com.mirovel.android.core.utilities.string.StringUtilities;
import com.mirovel.android.core.utilities.uid.UIDUtilities;

public class UserProperty {

    protected Context context;

    protected AppInfo appInfo;

    protected StorageManager storageManager;

    protected SessionDataManager sessionDataManager;

    protected PortalProperty portalProperty;

    /**
     * Protected, so instances come from create.
     */
    protected UserProperty(AppInfo appInfo, Context context, StorageManager storageManager, PortalProperty portalProperty, SessionDataManager sessionDataManager) {
        this.appInfo = appInfo;
        this.context = context;
        this.storageManager = storageManager;
        this.sessionDataManager = sessionDataManager;
        this.portalProperty = portalProperty;
    }

    public static UserProperty create(AppInfo appInfo, Context context, StorageManager storageManager, PortalProperty portalProperty, SessionDataManager sessionDataManager) {
        return new UserProperty(appInfo, context, storageManager, portalProperty, sessionDataManager);
    }

    /**
     * Returns the stored device id. When it is null or empty, it forces a new id to be generated
     * and stored, then reads it again. If the generator itself returns an empty id, the result is
     * still empty.
     */
    public String getDeviceId() {
        String deviceId = storageManager.get(String.class, "SP_DEVICE_ID", "");
        if (deviceId == null || deviceId.length() == 0) {
            updateDeviceId(true);
            deviceId = storageManager.get(String.class, "SP_DEVICE_ID", "");
        }
        return deviceId;
    }

    /**
     * Without force, the id is generated only while the updated flag is unset. Once the flag is
     * stored as true, later unforced calls do nothing. The id is stored before the flag and then
     * passed to FLog.eventIdentifier.
     */
    public void updateDeviceId(boolean force) {
        boolean isDeviceIdUpdated = storageManager.get(Boolean.class, "SP_IS_DEVICE_ID_UPDATED", false);
        if (!isDeviceIdUpdated || force) {
            String id = UIDUtilities.getUDID(context, appInfo.isBackwardCompatible());
            storageManager.putWithBackup(String.class, "SP_DEVICE_ID", id);
            storageManager.putWithBackup(Boolean.class, "SP_IS_DEVICE_ID_UPDATED", true);
            FLog.eventIdentifier(id);
        }
    }

    /**
     * Empty tokens are skipped, so a blank token never overwrites a stored one.
     */
    public void saveFCMToken(String token) {
        if (StringUtilities.notEmpty(token)) {
            storageManager.putWithBackup(String.class, "SP_FCM_TOKEN", token);
        }
    }

    public String getFCMToken() {
        return storageManager.get(String.class, "SP_FCM_TOKEN", "");
    }

    /**
     * Same empty-token guard as saveFCMToken, kept under a separate key.
     */
    public void saveFCMLastServerRegisterToken(String token) {
        if (StringUtilities.notEmpty(token)) {
            storageManager.putWithBackup(String.class, "SP_FCM_LAST_SERVER_REGISTER_TOKEN", token);
        }
    }

    public String getFCMLastServerRegisterToken() {
        return storageManager.get(String.class, "SP_FCM_LAST_SERVER_REGISTER_TOKEN", "");
    }

    /**
     * Returns the first entry of the current owner's list, building and storing the defaults first
     * if needed.
     */
    public UserMyPage getUserMyPage() {
        return getUserMyPageList().getFirst();
    }

    /**
     * The key is built from the owner, for example "SP_USER_MY_PAGE_LIST_0" when no owner is
     * stored. The stored list's own owner id is also compared against that owner.
     */
    public UserMyPageList getUserMyPageList() {
        UserMyPageList userMyPageList = storageManager.get(UserMyPageList.class, "SP_USER_MY_PAGE_LIST_" + getUserMyPageListOwner(), null);

        // Missing or belonging to another owner: replace with the defaults and store them
        if (userMyPageList == null || !userMyPageList.getOwnerId().equals(getUserMyPageListOwner())) {
            userMyPageList = UserMyPageList.createDefault(getUserMyPageListOwner(), appInfo.getDefaultMyPageName(), portalProperty.getMyPageDefaults());
            storageManager.putWithBackup(UserMyPageList.class, "SP_USER_MY_PAGE_LIST_" + getUserMyPageListOwner(), userMyPageList);
        }
        return userMyPageList;
    }

    public String getUserMyPageListOwner() {
        return storageManager.get(String.class, "SP_USER_MY_PAGE_LIST_OWNER", "0");
    }

    /**
     * Writes back whatever getUserMyPageList returns, so default lists are created and stored
     * first when none exist.
     */
    public UserMyPageList saveUserMyPageList() {
        UserMyPageList userMyPageList = getUserMyPageList();
        storageManager.putWithBackup(UserMyPageList.class, "SP_USER_MY_PAGE_LIST_" + getUserMyPageListOwner(), userMyPageList);
        return userMyPageList;
    }

    /**
     * Stores under the current owner's key whatever owner id the list carries. A later
     * getUserMyPageList replaces it with defaults if the two ids differ.
     */
    public UserMyPageList saveUserMyPageList(UserMyPageList userMyPageList) {
        storageManager.putWithBackup(UserMyPageList.class, "SP_USER_MY_PAGE_LIST_" + getUserMyPageListOwner(), userMyPageList);
        return userMyPageList;
    }

    /**
     * Same create-on-missing pattern as the my-page list, but with no owner in the key. An empty
     * map is stored when none exists.
     */
    public UserSelectedColumnMap getSelectedColumnMap() {
        UserSelectedColumnMap map = storageManager.get(UserSelectedColumnMap.class, "PD_USER_SELECTED_COLUMN_MAP", null);
        if (map == null) {
            map = UserSelectedColumnMap.createEmpty();
            storageManager.putWithBackup(UserSelectedColumnMap.class, "PD_USER_SELECTED_COLUMN_MAP", map);
        }
        return map;
    }

    public UserSelectedColumnMap saveSelectedColumnMap() {
        UserSelectedColumnMap map = getSelectedColumnMap();
        storageManager.putWithBackup(UserSelectedColumnMap.class, "PD_USER_SELECTED_COLUMN_MAP", map);
        return map;
    }

    /**
     * Uses plain put, not putWithBackup, for the empty list it creates.
     */
    public SymbolSuggestionList getSymbolSuggestionList() {
        SymbolSuggestionList list = storageManager.get(SymbolSuggestionList.class, "SP_SYMBOL_SUGGESTION");
        if (list == null) {
            list = SymbolSuggestionList.createEmpty();
            storageManager.put(SymbolSuggestionList.class, "SP_SYMBOL_SUGGESTION", list);
        }
        return list;
    }

    public SymbolSearchHistory getSymbolSearchHistory() {
        SymbolSearchHistory userHistory = storageManager.get(SymbolSearchHistory.class, "SP_SYMBOL_SEARCH_HISTORY");
        if (userHistory == null) {
            userHistory = SymbolSearchHistory.createEmpty();
            storageManager.put(SymbolSearchHistory.class, "SP_SYMBOL_SEARCH_HISTORY", userHistory);
        }
        return userHistory;
    }

    /**
     * No default is created here, so the result is null when nothing has been saved.
     */
    public UserLicenseList getUserLicenseList() {
        return storageManager.get(UserLicenseList.class, "SP_USER_LICENSE_LIST", null);
    }

    public void saveUserLicenseList(UserLicenseList list) {
        storageManager.put(UserLicenseList.class, "SP_USER_LICENSE_LIST", list);
    }

    /**
     * Read from session data, not from the storage manager. An empty object is created and put
     * there when it is absent.
     */
    public CheckStatusExtras getCheckStatusExtras() {
        CheckStatusExtras checkStatusExtras = sessionDataManager.get(CheckStatusExtras.class, "SP_CHECK_STATUS_EXTRA");
        if (checkStatusExtras == null) {
            checkStatusExtras = CheckStatusExtras.createEmpty();
            sessionDataManager.put(CheckStatusExtras.class, "SP_CHECK_STATUS_EXTRA", checkStatusExtras);
        }
        return checkStatusExtras;
    }

    /**
     * Re-puts the current extras, creating empty ones first if the session has none.
     */
    public void saveCheckStatusExtras() {
        sessionDataManager.put(CheckStatusExtras.class, "SP_CHECK_STATUS_EXTRA", getCheckStatusExtras());
    }

    /**
     * Returns whatever is stored under the cache key; no default is created here.
     */
    public ForceUpdateInfo.ForceUpdateInfoCache getForceUpdateCache() {
        return storageManager.get(ForceUpdateInfo.ForceUpdateInfoCache.class, "SP_FORCE_UPDATE_CACHE");
    }

    public void saveForceUpdateCache(ForceUpdateInfo.ForceUpdateInfoCache cache) {
        storageManager.put(ForceUpdateInfo.ForceUpdateInfoCache.class, "SP_FORCE_UPDATE_CACHE", cache);
    }

}
