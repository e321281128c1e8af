/*
 * Supplies the module's TradeProperty to Dagger: get() forwards to the static
 * provideTradeProperty.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.configuration.TradeProperty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideTradePropertyFactory implements Factory<TradeProperty> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideTradePropertyFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public TradeProperty get() {
		return provideTradeProperty(module);
	}

	/**
	 * The TradeProperty that init passed to TradeUserProperty, built with the
	 * remember-login-fields preference. A null field throws NullPointerException.
	 */
	public static TradeProperty provideTradeProperty(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideTradeProperty(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
