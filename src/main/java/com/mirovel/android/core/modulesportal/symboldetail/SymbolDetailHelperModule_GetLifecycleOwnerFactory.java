/*
 * Supplies the lifecycle owner from SymbolDetailHelperModule, either through get() on an instance
 * or through the static method the component calls directly; a null owner makes it throw
 * NullPointerException with the non-@Nullable message.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDetailHelperModule_GetLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final SymbolDetailHelperModule module;

  public SymbolDetailHelperModule_GetLifecycleOwnerFactory(SymbolDetailHelperModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return getLifecycleOwner(module);
  }

  public static LifecycleOwner getLifecycleOwner(SymbolDetailHelperModule instance) {
    return Preconditions.checkNotNull(instance.getLifecycleOwner(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
