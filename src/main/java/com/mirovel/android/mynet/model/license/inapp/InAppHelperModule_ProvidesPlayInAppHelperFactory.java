/*
 * Produces a PlayInAppHelper from the given module and throws NullPointerException with a fixed
 * message when the provider method returns null.
 */
package com.mirovel.android.mynet.model.license.inapp;

import com.mirovel.android.mynet.model.license.inapp.googleplay.PlayInAppHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link PlayInAppHelper} instances.
 */
public final class InAppHelperModule_ProvidesPlayInAppHelperFactory {

    public static PlayInAppHelper providesPlayInAppHelper(InAppHelperModule instance) {
        return Preconditions.checkNotNull(instance.providesPlayInAppHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
