/*
 * Adapts AppInitializeHelperModule.provideAppInitializeCallback() to Dagger's Factory interface
 * and wraps the module call in a null check. The instance get() and the static method behave the
 * same way; the component calls the static one with its stored module.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInitializeHelperModule_ProvideAppInitializeCallbackFactory
    implements Factory<AppInitializeCallback> {
  private final AppInitializeHelperModule module;

  private AppInitializeHelperModule_ProvideAppInitializeCallbackFactory(
      AppInitializeHelperModule module) {
    this.module = module;
  }

  @Override
  public AppInitializeCallback get() {
    return Preconditions.checkNotNull(
        module.provideAppInitializeCallback(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the callback the module was constructed with; if that was null,
   * Preconditions.checkNotNull throws NullPointerException with the message below instead of
   * returning null.
   */
  public static AppInitializeCallback provideAppInitializeCallback(
      AppInitializeHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppInitializeCallback(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
