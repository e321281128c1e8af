/*
 * Supplies the module's UserProperty to Dagger: get() forwards to the static provideUserProperty.
 */
package com.mirovel.android.core;

import com.mirovel.android.core.configuration.UserProperty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MirovelCoreModule_ProvideUserPropertyFactory implements Factory<UserProperty> {
	private final MirovelCoreModule module;

	public MirovelCoreModule_ProvideUserPropertyFactory(MirovelCoreModule module) {
		this.module = module;
	}

	@Override
	public UserProperty get() {
		return provideUserProperty(module);
	}

	/**
	 * Built in init from AppInfo, the context, storage, PortalProperty and the session manager. A
	 * null field throws NullPointerException with the message below.
	 */
	public static UserProperty provideUserProperty(MirovelCoreModule instance) {
		return Preconditions.checkNotNull(instance.provideUserProperty(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
