/*
 * Supplies a RequestManager to Dagger: get() forwards to the static provideRequestManager.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.utilities.request.RequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideRequestManagerFactory implements Factory<RequestManager> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideRequestManagerFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public RequestManager get() {
		return provideRequestManager(module);
	}

	/**
	 * Nothing is cached here: each get() calls the module, which calls
	 * RequestManagerImpl.createLarge again. A null result throws NullPointerException with the
	 * message below.
	 */
	public static RequestManager provideRequestManager(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideRequestManager(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
