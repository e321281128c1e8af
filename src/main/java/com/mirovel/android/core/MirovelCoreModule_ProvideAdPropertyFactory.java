/*
 * Supplies the module's AdProperty to Dagger: get() forwards to the static provideAdProperty.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.configuration.AdProperty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideAdPropertyFactory implements Factory<AdProperty> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideAdPropertyFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public AdProperty get() {
		return provideAdProperty(module);
	}

	/**
	 * Throws NullPointerException with the message below if the module's field is null, as it
	 * stays when the module's constructor skipped init.
	 */
	public static AdProperty provideAdProperty(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideAdProperty(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
