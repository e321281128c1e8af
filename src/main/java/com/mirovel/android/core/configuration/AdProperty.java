/*
 * Persists two ad display switches as booleans through the supplied StorageManager, one for
 * banners and one for interstitials.
 */
package com.mirovel.android.core.configuration;

import com.mirovel.android.core.utilities.storage.StorageManager;

public class AdProperty {

    protected StorageManager storageManager;

    /**
     * The constructor is protected, so outside the package and subclasses, instances come from
     * create.
     */
    protected AdProperty(StorageManager storageManager) {
        this.storageManager = storageManager;
    }

    public static AdProperty create(StorageManager storageManager) {
        return new AdProperty(storageManager);
    }

    public void saveCanShowBanner(boolean canShowAd) {
        storageManager.put(Boolean.class, "SP_SHOW_BANNER", canShowAd);
    }
    public void saveCanShowInterstitial(boolean canShowAd) {
        storageManager.put(Boolean.class, "SP_SHOW_INTERSTITIAL", canShowAd);
    }
}
