/*
 * Supplies the module's LibraryPreferences to Dagger: get() forwards to the static
 * provideLibraryPreferences.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.configuration.LibraryPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideLibraryPreferencesFactory implements Factory<LibraryPreferences> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideLibraryPreferencesFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public LibraryPreferences get() {
		return provideLibraryPreferences(module);
	}

	/**
	 * The module's constructor stores the preferences even when it skips init, so this fails only
	 * when the module was given null preferences.
	 */
	public static LibraryPreferences provideLibraryPreferences(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideLibraryPreferences(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
