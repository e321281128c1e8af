/*
 * Collects library settings through chained setters, each returning the same builder, and turns
 * them into a LibraryPreferences in build(). Settings with no setter here keep the initial values
 * on their fields. So a build after setting only urlMode and apiCode still carries timeouts of 60,
 * 15 and 15, rememberLoginFields false, trade SSL verification VERIFY and device info ANDROID.
 */
package com.mirovel.android.core.configuration;

import com.mirovel.android.core.configuration.model.ConnectionURLs;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.utilities.request.SSLVerifyType;

import java.util.HashMap;
import java.util.Map;

public class LibraryPreferencesBuilder {

    private URLMode urlMode;
    private int defaultTimeOut = 60;
    private int defaultRequestReadTimeOut = 15;
    private int defaultRequestConnectTimeOut = 15;
    private String apiCode;
    private boolean backwardCompatable;
    private String backwardDatabaseName;
    private String defaultMyPageName = "Sayfam";
    private String fcmAppName;
    private String tradeEncryptKey = "";
    /**
     * Starts empty and reaches build unchanged, and this same map object is handed to the
     * LibraryPreferences constructor.
     */
    private Map<URLMode, ConnectionURLs> connectionURLsMap = new HashMap<>();
    private Map<URLMode, String> settingsURLs = new HashMap<>();
    private boolean rememberLoginFields = false;
    private boolean checkTradeLogoutOnCheckStatusBind;
    private boolean isTradeLoginTest = false;
    private SSLVerifyType tradeSSLVerifyType = SSLVerifyType.VERIFY;
    private String deviceInfo = "ANDROID";





    public LibraryPreferencesBuilder urlMode(URLMode urlMode) {
        this.urlMode = urlMode;
        return this;
    }



    /**
     * Replaces the whole map rather than merging into the empty one created on the field; the
     * caller's map object itself is kept and later passed to build.
     */
    public LibraryPreferencesBuilder settingsURLs(Map<URLMode, String> settingsURLs) {
        this.settingsURLs = settingsURLs;
        return this;
    }

    public LibraryPreferencesBuilder apiCode(String apiCode) {
        this.apiCode = apiCode;
        return this;
    }

    public LibraryPreferencesBuilder backwardCompatable(boolean backwardCompatable) {
        this.backwardCompatable = backwardCompatable;
        return this;
    }

    public LibraryPreferencesBuilder backwardDatabaseName(String backwardDatabaseName) {
        this.backwardDatabaseName = backwardDatabaseName;
        return this;
    }

    public LibraryPreferencesBuilder fcmAppName(String fcmAppName) {
        this.fcmAppName = fcmAppName;
        return this;
    }

    /**
     * Eight values go through the constructor and the rest through setters afterward. Each call
     * makes a new LibraryPreferences, and all of them share the same map objects held by this
     * builder.
     */
    public LibraryPreferences build() {

        LibraryPreferences libraryPreferences = new LibraryPreferences(urlMode, settingsURLs, connectionURLsMap, apiCode,deviceInfo, tradeSSLVerifyType, rememberLoginFields, isTradeLoginTest);
        libraryPreferences.setDefaultTimeOut(defaultTimeOut);
        libraryPreferences.setDefaultRequestReadTimeOut(defaultRequestReadTimeOut);
        libraryPreferences.setDefaultRequestConnectTimeOut(defaultRequestConnectTimeOut);
        libraryPreferences.setCheckTradeLogoutOnCheckStatusBind(checkTradeLogoutOnCheckStatusBind);
        libraryPreferences.setBackwardCompatable(backwardCompatable);
        libraryPreferences.setBackwardDatabaseName(backwardDatabaseName);
        libraryPreferences.setFcmAppName(fcmAppName);
        libraryPreferences.setDefaultMyPageName(defaultMyPageName);
        libraryPreferences.setTradeEncryptKey(tradeEncryptKey);

        return libraryPreferences;
    }
}
