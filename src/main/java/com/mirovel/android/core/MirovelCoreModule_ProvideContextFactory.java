/*
 * Supplies the module's Context to Dagger: get() forwards to the static provideContext.
 */
package com.mirovel.android.core;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideContextFactory implements Factory<Context> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideContextFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public Context get() {
		return provideContext(module);
	}

	/**
	 * Returns the context given to the module's constructor, not necessarily the application
	 * context. Only a null context throws here.
	 */
	public static Context provideContext(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
