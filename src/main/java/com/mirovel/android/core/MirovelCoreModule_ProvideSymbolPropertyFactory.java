/*
 * Supplies the module's SymbolProperty to Dagger: get() forwards to the static
 * provideSymbolProperty.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.configuration.SymbolProperty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideSymbolPropertyFactory implements Factory<SymbolProperty> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideSymbolPropertyFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public SymbolProperty get() {
		return provideSymbolProperty(module);
	}

	/**
	 * The same SymbolProperty that init also handed to CacheProperty. A null field throws
	 * NullPointerException with the message below.
	 */
	public static SymbolProperty provideSymbolProperty(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideSymbolProperty(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
