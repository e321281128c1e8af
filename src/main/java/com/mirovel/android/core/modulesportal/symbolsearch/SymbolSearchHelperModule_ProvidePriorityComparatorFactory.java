/*
 * Dagger Factory that makes a PriorityComparator by calling the module's providePriorityComparator
 * each time get is called.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolSearchHelperModule_ProvidePriorityComparatorFactory
    implements Factory<PriorityComparator> {
  @Override
  public PriorityComparator get() {
    return providePriorityComparator(module);
  }

  /**
   * A null from the module method makes checkNotNull throw NullPointerException instead of handing
   * null on.
   */
  public static PriorityComparator providePriorityComparator(SymbolSearchHelperModule instance) {
    return Preconditions.checkNotNull(instance.providePriorityComparator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final SymbolSearchHelperModule module;

  public SymbolSearchHelperModule_ProvidePriorityComparatorFactory(
      SymbolSearchHelperModule module) {
    this.module = module;
  }
}
