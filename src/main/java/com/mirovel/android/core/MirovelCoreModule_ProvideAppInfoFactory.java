/*
 * Supplies the module's AppInfo to Dagger: get() forwards to the static provideAppInfo.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.configuration.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideAppInfoFactory implements Factory<AppInfo> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideAppInfoFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public AppInfo get() {
		return provideAppInfo(module);
	}

	/**
	 * Returns the same AppInfo whose run count init incremented. A null field throws
	 * NullPointerException with the message below.
	 */
	public static AppInfo provideAppInfo(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideAppInfo(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
