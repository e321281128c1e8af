/*
 * Supplies the module's OkHttpClientFactory to Dagger: get() forwards to the static
 * provideOkHttpClientFactory.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.utilities.request.OkHttpClientFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideOkHttpClientFactoryFactory implements Factory<OkHttpClientFactory> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideOkHttpClientFactoryFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public OkHttpClientFactory get() {
		return provideOkHttpClientFactory(module);
	}

	/**
	 * Returns the OkHttpClientFactory that init stored, so get() hands out that object rather than
	 * a new one. A null field throws NullPointerException with the message below.
	 */
	public static OkHttpClientFactory provideOkHttpClientFactory(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideOkHttpClientFactory(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
