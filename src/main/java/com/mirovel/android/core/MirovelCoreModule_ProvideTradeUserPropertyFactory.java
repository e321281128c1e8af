/*
 * Supplies the module's TradeUserProperty to Dagger: get() forwards to the static
 * provideTradeUserProperty.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.configuration.TradeUserProperty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideTradeUserPropertyFactory implements Factory<TradeUserProperty> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideTradeUserPropertyFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public TradeUserProperty get() {
		return provideTradeUserProperty(module);
	}

	/**
	 * Built in init from the TradeProperty and the default timeout in the preferences. A null
	 * field throws NullPointerException with the message below.
	 */
	public static TradeUserProperty provideTradeUserProperty(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideTradeUserProperty(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
