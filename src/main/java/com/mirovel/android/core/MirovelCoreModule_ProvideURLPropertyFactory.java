/*
 * Supplies the module's URLProperty to Dagger: get() forwards to the static provideURLProperty.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.configuration.URLProperty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideURLPropertyFactory implements Factory<URLProperty> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideURLPropertyFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public URLProperty get() {
		return provideURLProperty(module);
	}

	/**
	 * The same URLProperty whose settings URL MirovelCore.init checks. A null field throws
	 * NullPointerException with the message below.
	 */
	public static URLProperty provideURLProperty(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideURLProperty(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
