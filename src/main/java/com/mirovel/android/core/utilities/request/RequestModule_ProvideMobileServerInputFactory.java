/*
 * Static provider that asks a RequestModule for a new MobileServerInput and, through Dagger's
 * Preconditions.checkNotNull, throws a NullPointerException with the given message if the module
 * returns null.
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.utilities.request.model.MobileServerInput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestModule_ProvideMobileServerInputFactory {
    public static MobileServerInput provideMobileServerInput(RequestModule module) {
        return Preconditions.checkNotNull(module.provideMobileServerInput(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
