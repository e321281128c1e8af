/*
 * Supplies the module's SessionDataManager to Dagger: get() forwards to the static
 * provideSessionDataManager.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.utilities.storage.SessionDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideSessionDataManagerFactory implements Factory<SessionDataManager> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideSessionDataManagerFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public SessionDataManager get() {
		return provideSessionDataManager(module);
	}

	/**
	 * The same SessionDataManager that init passed to the portal, trade, user, trade user, symbol
	 * and cache properties. A null field throws NullPointerException with the message below.
	 */
	public static SessionDataManager provideSessionDataManager(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideSessionDataManager(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
