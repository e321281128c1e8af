/*
 * Resolves service endpoints and credentials for the current URLMode from two sources: the
 * built-in per-mode ConnectionURLs map given at creation and a ConnectionURLs entry in storage.
 * Every named getter goes through getURL, which re-reads storage on each call, so newly stored
 * URLs take effect without rebuilding this object. Debug entries are returned only when AppInfo
 * reports a debug build.
 */
package com.mirovel.android.core.configuration;

import com.mirovel.android.core.configuration.model.ConnectionURLs;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.utilities.request.SSLVerifyType;
import com.mirovel.android.core.utilities.secure.SecureUtilities;
import com.mirovel.android.core.utilities.storage.StorageManager;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.Map;

public class URLProperty {

    private URLMode urlMode;
    private Map<URLMode, String> settingsURLs;
    private Map<URLMode, ConnectionURLs> connectionURLsMap;
    private StorageManager storageManager;

    private AppInfo appInfo;



    public URLProperty(StorageManager storageManager, URLMode urlMode, Map<URLMode, String> settingsURLs, Map<URLMode, ConnectionURLs> connectionURLsMap, SSLVerifyType sslVerifyType, AppInfo appInfo) {
        this.urlMode = urlMode;
        this.settingsURLs = settingsURLs;
        this.connectionURLsMap = connectionURLsMap;
        this.storageManager = storageManager;
        this.appInfo = appInfo;
    }

    public static URLProperty create(StorageManager storageManager, URLMode urlMode, Map<URLMode, String> settingsURLs, Map<URLMode, ConnectionURLs> connectionURLsMap, SSLVerifyType sslVerifyType, AppInfo appInfo){
        return new URLProperty(storageManager, urlMode, settingsURLs, connectionURLsMap, sslVerifyType, appInfo);
    }



    public String getSettingsURL() {
        // With a standard map, a mode that has no settings URL yields null.
        return settingsURLs.get(urlMode);
    }

    public String getVertxURL() {
        // Falls back to the data URL when the vertx entry is null, empty or the literal text null
        // in any letter case; getURL may run up to four times here.
        return (this.getURL("vertxURL") == null || this.getURL("vertxURL").isEmpty() || this.getURL("vertxURL").equalsIgnoreCase("null") ? this.getDataURL() : this.getURL("vertxURL"));
    }

    public String getDataURL() {
        return this.getURL("dataURL");
    }

    public String getCloudURL() {
        return this.getURL("cloudURL");
    }

    public String getReminderURL() {
        String reminderURLFCM = this.getURL("alertURLFCM");
        // Prefers the FCM alert URL and falls back to the plain alert URL when that is null or
        // empty.
        return (reminderURLFCM == null || reminderURLFCM.isEmpty() ? this.getURL("alertURL") : reminderURLFCM);
    }

    public String getAlertAuth() {
        return SecureUtilities.obfuscateWithXor(this.getURL("alertAuth"));
    }

    public String getAlertApicode() {
        return this.getURL("alertApicode");
    }

    public String getCloudAuth() {
        return SecureUtilities.obfuscateWithXor(this.getURL("cloudAuth"));
    }

    // Release mode prefers the stored URLs over the built-in ones; other modes prefer the built-in ones.
    public String getURL(String name) {
        // In release mode, a mode missing from the built-in map yields an empty string. In other
        // modes, a missing mode goes straight to storage, and whatever storage returns is used
        // even if empty.
        String url = "";
        if(urlMode == URLMode.RELEASE) {
            url = this.getStorageConnectionURLs().get(name);
            if(StringUtilities.isEmpty(url))
                url = connectionURLsMap.get(urlMode) != null ? connectionURLsMap.get(urlMode).get(name) : "";
        } else {
            url = connectionURLsMap.get(urlMode) != null ? connectionURLsMap.get(urlMode).get(name) : url;
            if(StringUtilities.isEmpty(url))
                url = this.getStorageConnectionURLs().get(name);
        }
        return url;
    }

    public String getDebugFirstBrokerId(){
        return this.appInfo.isDebug() ? this.getURL("debugFirstBrokerId") : "";
    }

    public String getDebugFirstBrokerWebLoginURL(){
        return this.appInfo.isDebug() ? this.getURL("debugFirstBrokerWebLoginUrl") : "";
    }

    public ConnectionURLs getStorageConnectionURLs() {
        ConnectionURLs connectionURLs = this.storageManager.get(ConnectionURLs.class, "SP_CONNECTION_URLS");
        // A fresh ConnectionURLs from create() stands in when nothing is stored, and it is not
        // saved.
        return connectionURLs == null ? ConnectionURLs.create() : connectionURLs;
    }

}
