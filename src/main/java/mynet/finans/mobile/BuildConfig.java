package mynet.finans.mobile;

import com.mirovel.android.core.configuration.model.URLMode;

public final class BuildConfig {
    /* LibraryPreferences */
    public static final URLMode URL_MODE = URLMode.RELEASE;
}
