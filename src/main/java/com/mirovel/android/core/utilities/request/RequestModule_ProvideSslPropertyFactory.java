/*
 * Gets an SSLProperty from the RequestModule and throws a NullPointerException with the given
 * message if it is null.
 */
package com.mirovel.android.core.utilities.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestModule_ProvideSslPropertyFactory {
    public static SSLProperty provideSslProperty(RequestModule module) {
        return Preconditions.checkNotNull(module.provideSslProperty(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
