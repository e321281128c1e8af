/*
 * Captures the app's identity once at construction, from the Context, the package manager and the
 * arguments, and then serves it through getters. Version-dependent state is read from and written
 * to the StorageManager: the settings version, the initialization marker, the run count and the
 * server time. Several checks compare a stored version code against the installed one, so data
 * saved under a different build is ignored.
 */
package com.mirovel.android.core.configuration;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.date.DateUtilities;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.storage.StorageManager;

public class AppInfo {

    /**
     * True when the application is built debuggable, taken from the flag bits of the application
     * info.
     */
    private boolean isDebug;
    private int apiLevel;
    private int mirovelApiLevel;

    private String apiCode;
    private String deviceInfo;
    private String packageName;
    private String name;
    private String versionName;
    private int versionCode;

    private boolean backwardCompatable;

    private String fcmAppName;

    private boolean isVertx;

    private String tradeEncryptKey = "";

    private String defaultMyPageName = "Sayfam";

    private StorageManager storageManager;

    public static AppInfo create(
            Context context,
            StorageManager storageManager,
            String apiCode,
            String deviceInfo,
            boolean backwardCompatible,
            String backwardDatabaseName,
            String fcmAppFolderName,
            String defaultMyPageName,
            String tradeEncryptKey) {
        return new AppInfo(context, storageManager, apiCode, deviceInfo, backwardCompatible, backwardDatabaseName, fcmAppFolderName, defaultMyPageName, tradeEncryptKey);
    }

    private AppInfo(Context context, StorageManager storageManager, String apiCode, String deviceInfo, boolean backwardCompatible, final String backwardDatabaseName, final String fcmAppFolderName, String defaultMyPageName, String tradeEncryptKey) {
        isDebug = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        this.apiCode = apiCode;
        this.deviceInfo = deviceInfo;
        apiLevel = Build.VERSION.SDK_INT;
        // A fixed library level that does not depend on the device, while apiLevel holds the
        // device's SDK level.
        mirovelApiLevel = 3;
        packageName = context.getPackageName();
        name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        this.storageManager = storageManager;
        this.backwardCompatable = backwardCompatible;
        this.defaultMyPageName = defaultMyPageName;
        this.fcmAppName = fcmAppFolderName;

        this.tradeEncryptKey = tradeEncryptKey;


        // Both values come from one try block, so a failure in either resets the pair to 1 and
        // "1.0". For example, a null versionName throws after versionCode was read, and the code
        // that was read is overwritten with 1.
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            // Keeps only digits and dots, so "3.2.0-beta" becomes "3.2.0" and "3.0 (rc2)" becomes
            // "3.02".
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName.replaceAll("[^0-9.]", "");

        } catch (Exception e) {
            FLog.exception("AppInfo", e);
            versionCode = 1;
            versionName = "1.0";
        }

        Log.d("AppInfo", "Name: " + name);
        Log.d("AppInfo", "ApiCode: " + apiCode);
        Log.d("AppInfo", "Android ApiLevel: " + apiLevel);
        Log.d("AppInfo", "PackageName: " + packageName);
        Log.d("AppInfo", "VersionCode: " + versionCode);
        Log.d("AppInfo", "VersionName: " + versionName);
    }

    public String getName() {
        return name;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getApiCode() {
        return apiCode;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    /**
     * The stored settings version counts only when it was saved under the installed version code.
     * For example, a stored code of 41 with versionCode 42 returns 0, whatever version is stored.
     */
    public int getCurrentSettingsVersion() {
        if (versionCode == getCurrentSettingsVersionCode()) {
            return storageManager.get(Integer.class, "SP_SETTINGS_VERSION", 0);
        }
        return 0;
    }

    public int getCurrentSettingsVersionCode() {
        return storageManager.get(Integer.class, "SP_SETTINGS_VERSION_CODE", 0);
    }

    public int getCurrentSymbolVersion() {
        return storageManager.get(Integer.class, "SP_SYMBOL_VERSION", 0);
    }

    public FDate getServerTime() {
        // Reads the stored server time with the yyyyMMddHHmmss pattern and passes the current time
        // to DateUtilities.optFromString as the fallback.
        return DateUtilities.optFromString(storageManager.get(String.class, "SP_SERVER_TIME"), "yyyyMMddHHmmss", DateUtilities.now());
    }

    public String getFcmAppName() {
        return fcmAppName;
    }

    public boolean isApplicationInitialized() {
        // Initialization is tied to a version code: a stored 41 with versionCode 42 reads false
        // until setApplicationInitialized stores 42.
        return storageManager.get(Integer.class, "SP_IS_APPLICATION_INITIALIZED", 0) >= getVersionCode();
    }

    public void setApplicationInitialized() {
        storageManager.put(Integer.class, "SP_IS_APPLICATION_INITIALIZED", getVersionCode());
    }

    public void incrementApplicationRunCount() {
        // A missing count starts at 0, so the first call stores 1.
        storageManager.put(Integer.class, "SP_APPLICATION_RUN_COUNT", storageManager.get(Integer.class, "SP_APPLICATION_RUN_COUNT", 0) + 1);
    }

    public boolean isDebug() {
        return isDebug;
    }

    public int getMirovelApiLevel() {
        return mirovelApiLevel;
    }

    public boolean isBackwardCompatible() {
        return backwardCompatable;
    }

    public boolean isVertx() {
        return isVertx;
    }

    /**
     * A fluent setter; isVertx stays false until it is called.
     */
    public AppInfo setVertx(boolean vertx) {
        isVertx = vertx;
        return this;
    }

    public String getTradeEncryptKey() {
        return tradeEncryptKey;
    }

    public String getDefaultMyPageName() {
        return defaultMyPageName;
    }

    @Override
    public String toString() {
        return "";
    }
}
