/*
 * Supplies a main-thread Handler to Dagger: get() forwards to the static provideUiHandler.
 */
package com.mirovel.android.core;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideUiHandlerFactory implements Factory<Handler> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideUiHandlerFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public Handler get() {
		return provideUiHandler(module);
	}

	/**
	 * The module builds a new Handler on the main looper at every call, so this check always
	 * passes and each get() returns a fresh Handler.
	 */
	public static Handler provideUiHandler(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideUiHandler(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
