/*
 * Supplies the module's URLMode to Dagger: get() forwards to the static provideURLMode.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.configuration.model.URLMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideURLModeFactory implements Factory<URLMode> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideURLModeFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public URLMode get() {
		return provideURLMode(module);
	}

	/**
	 * The mode read from the preferences in init after checkForUrlModeSelectionPreferences. A null
	 * field throws NullPointerException with the message below.
	 */
	public static URLMode provideURLMode(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideURLMode(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
