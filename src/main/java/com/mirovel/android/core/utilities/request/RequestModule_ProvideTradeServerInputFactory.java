/*
 * Static provider that asks a RequestModule for a new TradeServerInput and throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.utilities.request.model.TradeServerInput;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestModule_ProvideTradeServerInputFactory {
    public static TradeServerInput provideTradeServerInput(RequestModule module) {
        return Preconditions.checkNotNull(module.provideTradeServerInput(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
