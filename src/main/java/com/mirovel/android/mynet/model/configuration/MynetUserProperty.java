/*
 * User property that keeps the signed-in User and a remembered User under two storage keys. Saving
 * writes both keys. The two clear methods each reset one key to User.EMPTY, so clearing the
 * current user keeps the remembered one. isUserLogin reads only the current-user key.
 */
package com.mirovel.android.mynet.model.configuration;

import android.content.Context;

import com.mirovel.android.core.configuration.AppInfo;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.utilities.storage.SessionDataManager;
import com.mirovel.android.core.utilities.storage.StorageManager;
import com.mirovel.android.mynet.model.user.data.User;

public class MynetUserProperty extends UserProperty {

    public MynetUserProperty(AppInfo appInfo,
                             Context context,
                             StorageManager storageManager,
                             PortalProperty portalProperty,
                             SessionDataManager sessionDataManager) {

        super(appInfo, context, storageManager, portalProperty, sessionDataManager);
    }

    public void saveMynetUser(User user) {
        storageManager.put(User.class, "SP_MYNET_USER", user);
        storageManager.put(User.class, "SP_MYNET_REMEMBER_USER", user);
    }

    public User getMynetUser() {
        // Uses the two-argument get, unlike the null-default reads in MynetPortalProperty;
        // StorageManager decides what comes back for a missing key.
        return storageManager.get(User.class, "SP_MYNET_USER");
    }

    public User getMynetRememberUser() {
        return storageManager.get(User.class, "SP_MYNET_REMEMBER_USER");
    }

    public boolean isUserLogin() {
        final User mynetUser = getMynetUser();
        // Counts as logged in only when User.isEmpty rejects the stored value, so after
        // clearMynetUser stores User.EMPTY this returns false.
        return !User.isEmpty(mynetUser);
    }

    public void clearMynetUser() {
        storageManager.put(User.class, "SP_MYNET_USER", User.EMPTY);
    }

    public void clearMynetRememberUser() {
        storageManager.put(User.class, "SP_MYNET_REMEMBER_USER", User.EMPTY);
    }
}
