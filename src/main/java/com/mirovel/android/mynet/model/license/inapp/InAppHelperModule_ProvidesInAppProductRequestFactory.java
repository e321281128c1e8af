/*
 * Produces an InAppProductRequest from the module and throws NullPointerException with a fixed
 * message if the provider returns null.
 */
package com.mirovel.android.mynet.model.license.inapp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link InAppProductRequest} instances.
 */
public final class InAppHelperModule_ProvidesInAppProductRequestFactory {

    public static InAppProductRequest providesInAppProductRequest(InAppHelperModule instance) {
        return Preconditions.checkNotNull(instance.providesInAppProductRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
