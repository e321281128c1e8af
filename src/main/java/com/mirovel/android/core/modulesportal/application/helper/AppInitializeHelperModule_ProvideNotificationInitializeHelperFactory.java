/*
 * Adapts AppInitializeHelperModule.provideNotificationInitializeHelper(), which yields a
 * NotificationHelper, to Dagger's Factory interface. Both entry points delegate to the module and
 * reject null.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInitializeHelperModule_ProvideNotificationInitializeHelperFactory
    implements Factory<NotificationHelper> {
  private final AppInitializeHelperModule module;

  private AppInitializeHelperModule_ProvideNotificationInitializeHelperFactory(
      AppInitializeHelperModule module) {
    this.module = module;
  }

  @Override
  public NotificationHelper get() {
    return Preconditions.checkNotNull(
        module.provideNotificationInitializeHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call re-runs NotificationHelper.create() through the module, and the component passes
   * that result to AppInitializeHelper. A null result throws NullPointerException with the message
   * below.
   */
  public static NotificationHelper provideNotificationInitializeHelper(
      AppInitializeHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationInitializeHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
