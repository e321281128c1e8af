/*
 * Adapts AppInitializeHelperModule.provideLabelHelper() to Dagger's Factory interface, so a
 * LabelHelper can be supplied per request with a null check.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.modulesportal.label.LabelHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInitializeHelperModule_ProvideLabelHelperFactory
    implements Factory<LabelHelper> {
  private final AppInitializeHelperModule module;

  private AppInitializeHelperModule_ProvideLabelHelperFactory(AppInitializeHelperModule module) {
    this.module = module;
  }

  @Override
  public LabelHelper get() {
    return Preconditions.checkNotNull(
        module.provideLabelHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call runs LabelHelper.create() through the module again. A null result throws
   * NullPointerException with the message below rather than reaching the helper constructor.
   */
  public static LabelHelper provideLabelHelper(AppInitializeHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLabelHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
