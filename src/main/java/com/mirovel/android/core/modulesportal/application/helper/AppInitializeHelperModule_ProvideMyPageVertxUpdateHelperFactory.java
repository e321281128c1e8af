/*
 * Adapts AppInitializeHelperModule.provideMyPageVertxUpdateHelper() to Dagger's Factory interface.
 * Both entry points delegate to the module and reject null.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInitializeHelperModule_ProvideMyPageVertxUpdateHelperFactory
    implements Factory<MyPageVertxUpdateHelper> {
  private final AppInitializeHelperModule module;

  private AppInitializeHelperModule_ProvideMyPageVertxUpdateHelperFactory(
      AppInitializeHelperModule module) {
    this.module = module;
  }

  @Override
  public MyPageVertxUpdateHelper get() {
    return Preconditions.checkNotNull(
        module.provideMyPageVertxUpdateHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Re-runs MyPageVertxUpdateHelper.create() through the module on every call, so each
   * AppInitializeHelper receives that call's result. A null result throws NullPointerException
   * with the message below.
   */
  public static MyPageVertxUpdateHelper provideMyPageVertxUpdateHelper(
      AppInitializeHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMyPageVertxUpdateHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
