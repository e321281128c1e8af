/*
 * Sets up the shared libraries when the app process starts. attachBaseContext installs MultiDex
 * first. onCreate then initialises MirovelCore with a module built from library preferences: URL
 * mode, API code, per-mode settings URLs, backward-compatible database and FCM app name. After
 * that it initialises the integration layer with notification preferences, sets the custom font
 * helper and starts Flurry.
 */
package mynet.finans.mobile;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.configuration.LibraryPreferences;
import com.mirovel.android.core.configuration.LibraryPreferencesBuilder;
import com.mirovel.android.core.configuration.model.URLMode;
import com.mirovel.android.core.integration.MirovelIntegration;
import com.mirovel.android.core.integration.IntegrationPreferences;
import com.mirovel.android.core.view.customfont.CustomFontHelper;
import com.mirovel.android.mynet.model.configuration.MynetCoreModule;
import com.mirovel.android.mynet.model.configuration.MynetFontHelper;
import com.mirovel.android.mynet.model.flurry.FlurryHelper;
import com.mirovel.android.mynet.util.MynetNotificationReceiver;

import java.util.HashMap;
import java.util.Map;

public class MynetApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after attachBaseContext, so MultiDex is already installed when these library
        // classes load.
        MirovelCore.init(getMirovelCoreModule());
        MirovelIntegration.init(getApplicationContext(), getIntegrationPreferences());
        CustomFontHelper.setFontHelper(MynetFontHelper.create());
        FlurryHelper.init(getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    private MirovelCoreModule getMirovelCoreModule() {
        return new MynetCoreModule(this, getLibraryPreferences());
    }

    private LibraryPreferences getLibraryPreferences() {
        LibraryPreferencesBuilder builder = new LibraryPreferencesBuilder();
        /* required params */
        builder.urlMode(BuildConfig.URL_MODE);
        builder.apiCode("YOUR_API_CODE");
        // BuildConfig.URL_MODE is RELEASE, and the map supplies a URL for that mode as well as for
        // DEV, TEST and PROD.
        builder.settingsURLs(getSettingsUrlMap());

        /* Database */
        builder.backwardCompatable(true);
        builder.backwardDatabaseName("ExampleApp");

        /* FCM */
        builder.fcmAppName("YOUR_FCM_APP_NAME");

        return builder.build();
    }

    private IntegrationPreferences getIntegrationPreferences() {
        IntegrationPreferences preferences = IntegrationPreferences.create(this);
        // The icon and colour are passed as resource ids, not as resolved values.
        preferences.setNotificationSmallIcon(R.drawable.ic_stat_onesignal_default);
        preferences.setNotificationBackColor(R.color.cool_blue);
        preferences.registerNotificationReceiver(new MynetNotificationReceiver());
        preferences.setFcmMirovelSenderId("YOUR_FCM_SENDER_ID");
        // Resolves the title string now, from the application's resources.
        preferences.setNotificationTitle(getString(R.string.Mynet_Finans));
        return preferences;
    }

    private Map<URLMode, String> getSettingsUrlMap() {
        // Builds a new map on each call.
        Map<URLMode, String> map = new HashMap<>();
        map.put(URLMode.DEV, "https://cdn.example/launch-configs/ms-service-module/dev/example-app/settings.json");
        map.put(URLMode.TEST, "https://cdn.example/launch-configs/ms-service-module/test/example-app/settings.json");
        map.put(URLMode.PROD, "https://cdn.example/launch-configs/ms-service-module/prod/example-app/settings.json");
        // RELEASE reuses the PROD settings URL, so both modes load the same settings file.
        map.put(URLMode.RELEASE, "https://cdn.example/launch-configs/ms-service-module/prod/example-app/settings.json");
        return map;
    }

}
