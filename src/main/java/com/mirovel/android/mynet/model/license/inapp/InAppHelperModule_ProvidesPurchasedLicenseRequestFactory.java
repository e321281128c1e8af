/*
 * Produces a LicenseRequest from the given module via its provider method and throws
 * NullPointerException with a fixed message when that returns null.
 */
package com.mirovel.android.mynet.model.license.inapp;

import com.mirovel.android.mynet.model.license.inapp.purchased.LicenseRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link LicenseRequest} instances.
 */
public final class InAppHelperModule_ProvidesPurchasedLicenseRequestFactory {

    public static LicenseRequest providesPurchasedLicenseRequest(InAppHelperModule instance) {
        return Preconditions.checkNotNull(instance.providesPurchasedLicenseRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
