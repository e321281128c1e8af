/*
 * Supplies the module's CacheProperty to Dagger: get() forwards to the static
 * provideCacheProperty.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.configuration.CacheProperty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideCachePropertyFactory implements Factory<CacheProperty> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideCachePropertyFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public CacheProperty get() {
		return provideCacheProperty(module);
	}

	/**
	 * init built it from the AppInfo, PortalProperty and SymbolProperty. A null field throws
	 * NullPointerException with the message below.
	 */
	public static CacheProperty provideCacheProperty(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideCacheProperty(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
