/*
 * Supplies the module's PortalProperty to Dagger: get() forwards to the static
 * providePortalProperty.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.configuration.PortalProperty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvidePortalPropertyFactory implements Factory<PortalProperty> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvidePortalPropertyFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public PortalProperty get() {
		return providePortalProperty(module);
	}

	/**
	 * The same PortalProperty that init passed to UserProperty and CacheProperty. A null field
	 * throws NullPointerException with the message below.
	 */
	public static PortalProperty providePortalProperty(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.providePortalProperty(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
