/*
 * Returns the RequestModule's callback, and throws a NullPointerException with the given message
 * if the module yields null.
 */
package com.mirovel.android.core.utilities.request;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestModule_ProvideRequestCallbackFactory {
    public static RequestCallback provideRequestCallback(RequestModule module) {
        return Preconditions.checkNotNull(module.provideRequestCallback(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
