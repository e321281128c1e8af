/*
 * Holds the networking and app configuration handed to the library: the URL mode, the settings URL
 * and connection URLs for each mode, identifiers, timeouts, trade SSL verification and several
 * flags. Most values are fixed by the constructor or set through plain setters. On debuggable
 * builds only, checkForUrlModeSelectionPreferences reads a JSON blob saved in SharedPreferences.
 * It may replace the trade SSL type and switch to a CUSTOM URL mode whose URLs it merges into the
 * two maps, so getters show the override only after it has run.
 */
package com.mirovel.android.core.configuration;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.mirovel.android.core.configuration.model.ConnectionURLs;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.urlmodeselection.URLModeSelectionPreferences;
import com.mirovel.android.core.utilities.request.SSLVerifyType;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LibraryPreferences {

    /**
     * The current mode. Both maps below are keyed by URLMode and may be changed in place by the
     * override method.
     */
    private URLMode urlMode;
    private Map<URLMode, String> settingsURLs;
    /**
     * May be null from the constructor; the override creates it when it needs a CUSTOM entry.
     */
    private Map<URLMode, ConnectionURLs> connectionURLsMap;

    private String apiCode;
    private String deviceInfo = "ANDROID";

    /**
     * The three timeouts stay 0 until their setters are called.
     */
    private int defaultTimeOut;
    private int defaultRequestConnectTimeOut;
    private int defaultRequestReadTimeOut;

    private SSLVerifyType tradeSSLVerifyType;

    /**
     * The key of the JSON blob inside the debug SharedPreferences file that
     * checkForUrlModeSelectionPreferences reads.
     */
    public static String SP_URL_MODE_SELECTION_PREFERENCES = "SP_URL_MODE_SELECTION_PREFERENCES";

    private boolean rememberLoginFields;

    private boolean checkTradeLogoutOnCheckStatusBind;

    private boolean backwardCompatable;

    private String backwardDatabaseName;

    private String fcmAppName;

    private String defaultMyPageName = "Sayfam";

    private String tradeEncryptKey = "";

    protected LibraryPreferences(
            URLMode urlMode,
            Map<URLMode, String> settingsURLs,
            Map<URLMode, ConnectionURLs> connectionURLsMap,
            String apiCode,
            String deviceInfo,
            SSLVerifyType tradeSSLVerifyType,
            boolean rememberLoginFields,
            boolean backwardCompatable
    ) {
        this.urlMode = urlMode;
        this.settingsURLs = settingsURLs;
        this.connectionURLsMap = connectionURLsMap;
        this.apiCode = apiCode;
        this.deviceInfo = deviceInfo;

        this.tradeSSLVerifyType = tradeSSLVerifyType;

        this.rememberLoginFields = rememberLoginFields;

        // Defaults to true; only setCheckTradeLogoutOnCheckStatusBind changes it.
        this.checkTradeLogoutOnCheckStatusBind = true;

        this.backwardCompatable = backwardCompatable;

        // backwardDatabaseName stays null, and defaultMyPageName keeps its field default, unless
        // their setters run.
        this.fcmAppName = "";
    }

    public URLMode getURLMode() {
        return urlMode;
    }

    public Map<URLMode, String> getSettingsURLs() {
        return settingsURLs;
    }

    public Map<URLMode, ConnectionURLs> getConnectionURLsMap() {
        return connectionURLsMap;
    }

    public String getApiCode() {
        return apiCode;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public int getDefaultTimeOut() {
        return defaultTimeOut;
    }

    public boolean isRememberLoginFields() {
        return rememberLoginFields;
    }

    /**
     * There is no range check; the value is stored as given.
     */
    public void setDefaultTimeOut(int defaultTimeOut) {
        this.defaultTimeOut = defaultTimeOut;
    }

    public int getDefaultRequestConnectTimeOut() {
        return defaultRequestConnectTimeOut;
    }

    public void setDefaultRequestConnectTimeOut(int defaultRequestConnectTimeOut) {
        this.defaultRequestConnectTimeOut = defaultRequestConnectTimeOut;
    }

    public int getDefaultRequestReadTimeOut() {
        return defaultRequestReadTimeOut;
    }

    public void setDefaultRequestReadTimeOut(int defaultRequestReadTimeOut) {
        this.defaultRequestReadTimeOut = defaultRequestReadTimeOut;
    }

    public boolean checkTradeLogoutOnCheckStatusBind() {
        return checkTradeLogoutOnCheckStatusBind;
    }

    public void setCheckTradeLogoutOnCheckStatusBind(boolean checkTradeLogoutOnCheckStatusBind) {
        this.checkTradeLogoutOnCheckStatusBind = checkTradeLogoutOnCheckStatusBind;
    }

    public SSLVerifyType getTradeSSLVerifyType() {
        return tradeSSLVerifyType;
    }

    public boolean isBackwardCompatable() {
        return backwardCompatable;
    }

    /**
     * Returns this so that setters can be chained, replacing the value set by the constructor.
     */
    public LibraryPreferences setBackwardCompatable(boolean backwardCompatable) {
        this.backwardCompatable = backwardCompatable;
        return this;
    }

    public String getBackwardDatabaseName() {
        return backwardDatabaseName;
    }

    public LibraryPreferences setBackwardDatabaseName(String backwardDatabaseName) {
        this.backwardDatabaseName = backwardDatabaseName;
        return this;
    }

    public String getFcmAppName() {
        return fcmAppName;
    }

    public LibraryPreferences setFcmAppName(String fcmAppName) {
        this.fcmAppName = fcmAppName;
        return this;
    }

    public String getDefaultMyPageName() {
        return defaultMyPageName;
    }

    public void setDefaultMyPageName(String defaultMyPageName) {
        this.defaultMyPageName = defaultMyPageName;
    }

    public String getTradeEncryptKey() {
        return tradeEncryptKey;
    }

    public void setTradeEncryptKey(String tradeEncryptKey) {
        this.tradeEncryptKey = tradeEncryptKey;
    }

    public void checkForUrlModeSelectionPreferences(Context context) {
        boolean isDebug;
        // Uses the same debuggable test as AppInfo; release builds skip the whole override.
        isDebug = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        if (isDebug) {
            // The file name is the package name with a fixed suffix, and the file is private to
            // the app.
            SharedPreferences data = context.getSharedPreferences(context.getPackageName() + "URLModeSelectionPreferences", Context.MODE_PRIVATE);
            try {
                URLModeSelectionPreferences urlModeSelectionPreferences = new URLModeSelectionPreferences();
                // When nothing is saved, the empty default is not valid JSON, so the JSONObject
                // constructor throws and the catch below leaves every field as it was.
                urlModeSelectionPreferences.fromJSON(new JSONObject(data.getString(SP_URL_MODE_SELECTION_PREFERENCES, "")));

                // An empty value or "Default" keeps the constructor's SSL type. VERIFY and PINNED
                // replace it, matched exactly against the enum name(), so any other text,
                // including lower case, is ignored.
                if (StringUtilities.notEmpty(urlModeSelectionPreferences.getTradeSslVerifyType()) && !"Default".equals(urlModeSelectionPreferences.getTradeSslVerifyType())) {
                    if (urlModeSelectionPreferences.getTradeSslVerifyType().equals(SSLVerifyType.VERIFY.name())) {
                        tradeSSLVerifyType = SSLVerifyType.VERIFY;
                    } else if (urlModeSelectionPreferences.getTradeSslVerifyType().equals(SSLVerifyType.PINNED.name())) {
                        tradeSSLVerifyType = SSLVerifyType.PINNED;
                    }

                }
                // This step runs after the SSL change, so an unknown mode name makes valueOf throw
                // and skips the URL part while the new SSL type is kept.
                if (!StringUtilities.isEmpty(urlModeSelectionPreferences.getUrlMode()) && !"Default".equals(urlModeSelectionPreferences.getUrlMode())) {
                    URLMode urlMode = URLMode.valueOf(urlModeSelectionPreferences.getUrlMode());
                    // For any mode other than CUSTOM, the URL looked up here is not used further,
                    // so only CUSTOM changes state below.
                    String url = settingsURLs.get(urlMode);

                    // A saved settings URL replaces the map's CUSTOM entry unless it is empty or
                    // "Default".
                    if (urlMode == URLMode.CUSTOM) {
                        if (!StringUtilities.isEmpty(urlModeSelectionPreferences.getSettingsURL()) && !"Default".equals(urlModeSelectionPreferences.getSettingsURL()))
                            url = urlModeSelectionPreferences.getSettingsURL();
                    }

                    // Without a URL from either source, the CUSTOM mode is not applied.
                    if (StringUtilities.notEmpty(url)) {
                        if (urlMode == URLMode.CUSTOM) {
                            if(connectionURLsMap == null){
                                connectionURLsMap = new HashMap<>();
                            }
                            // An existing CUSTOM entry is updated in place; otherwise a new
                            // ConnectionURLs from create is used.
                            ConnectionURLs customConnectionURLs;
                            if(connectionURLsMap.get(URLMode.CUSTOM) != null){
                                customConnectionURLs = connectionURLsMap.get(URLMode.CUSTOM);
                            }else{
                                customConnectionURLs = ConnectionURLs.create();
                            }
                            // Each field below follows one rule: an empty value or "Default"
                            // leaves that key untouched, and any other text is set under the given
                            // name. Example: a saved dataURL with tradeURL set to "Default"
                            // changes only dataURL.
                            if (StringUtilities.isEmpty(urlModeSelectionPreferences.getDataURL()) || "Default".equals(urlModeSelectionPreferences.getDataURL())) {

                            } else {
                                customConnectionURLs.set("dataURL", urlModeSelectionPreferences.getDataURL());
                            }

                            if (StringUtilities.isEmpty(urlModeSelectionPreferences.getTradeURL()) || "Default".equals(urlModeSelectionPreferences.getTradeURL())) {

                            } else {
                                customConnectionURLs.set("tradeURL", urlModeSelectionPreferences.getTradeURL());
                            }
                            if (StringUtilities.isEmpty(urlModeSelectionPreferences.getTradeKey()) || "Default".equals(urlModeSelectionPreferences.getTradeKey())) {

                            } else {
                                customConnectionURLs.set("tradeServerKey", urlModeSelectionPreferences.getTradeKey());
                            }
                            if (StringUtilities.isEmpty(urlModeSelectionPreferences.getTraderId()) || "Default".equals(urlModeSelectionPreferences.getTraderId())) {

                            } else {
                                customConnectionURLs.set("debugFirstBrokerId", urlModeSelectionPreferences.getTraderId());
                            }
                            if (StringUtilities.isEmpty(urlModeSelectionPreferences.getTraderWebLoginURL()) || "Default".equals(urlModeSelectionPreferences.getTraderWebLoginURL())) {

                            } else {
                                customConnectionURLs.set("debugFirstBrokerWebLoginUrl", urlModeSelectionPreferences.getTraderWebLoginURL());
                            }
                            // The map entries are written before urlMode switches to CUSTOM, so an
                            // exception before this point leaves the mode unchanged.
                            connectionURLsMap.put(URLMode.CUSTOM, customConnectionURLs);
                            settingsURLs.put(URLMode.CUSTOM, url);
                            this.urlMode = urlMode;
                        }
                    }

                }
            } catch (Exception e) {
                // Any failure, whether from parsing, valueOf or the maps, is only printed, and
                // changes made before it remain.
                e.printStackTrace();
            }


        }
    }
}
