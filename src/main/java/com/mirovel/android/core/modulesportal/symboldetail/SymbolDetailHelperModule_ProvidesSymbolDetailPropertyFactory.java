/*
 * Exposes the module's providesSymbolDetailProperty, which returns SymbolDetailOptions.create(),
 * as a Factory. SymbolDetailHelper receives this object and reads its automatic graph setting.
 * get() delegates to the static method, and a null result from the module throws
 * NullPointerException with the non-@Nullable message.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetailOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDetailHelperModule_ProvidesSymbolDetailPropertyFactory implements Factory<SymbolDetailOptions> {
  private final SymbolDetailHelperModule module;

  public SymbolDetailHelperModule_ProvidesSymbolDetailPropertyFactory(
      SymbolDetailHelperModule module) {
    this.module = module;
  }

  @Override
  public SymbolDetailOptions get() {
    return providesSymbolDetailProperty(module);
  }

  public static SymbolDetailOptions providesSymbolDetailProperty(SymbolDetailHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesSymbolDetailProperty(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
