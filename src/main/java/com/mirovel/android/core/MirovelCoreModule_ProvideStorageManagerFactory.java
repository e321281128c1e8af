/*
 * Supplies the module's StorageManager to Dagger: get() forwards to the static
 * provideStorageManager.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.utilities.storage.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideStorageManagerFactory implements Factory<StorageManager> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideStorageManagerFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public StorageManager get() {
		return provideStorageManager(module);
	}

	/**
	 * The StorageManager that init created for the app's package name and shared with AppInfo and
	 * each property object built there. A null field throws NullPointerException.
	 */
	public static StorageManager provideStorageManager(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideStorageManager(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
