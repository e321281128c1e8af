/*
 * Adapts AppInitializeHelperModule.provideDeviceType() to Dagger's Factory interface and
 * null-checks the module's stored device type.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.utilities.screen.DeviceType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppInitializeHelperModule_ProvideDeviceTypeFactory
    implements Factory<DeviceType> {
  private final AppInitializeHelperModule module;

  private AppInitializeHelperModule_ProvideDeviceTypeFactory(AppInitializeHelperModule module) {
    this.module = module;
  }

  @Override
  public DeviceType get() {
    return Preconditions.checkNotNull(
        module.provideDeviceType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Passes through the DeviceType held by the module, which is DeviceType.PHONE when its
   * one-argument constructor was used. A null stored value throws NullPointerException here.
   */
  public static DeviceType provideDeviceType(AppInitializeHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDeviceType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
