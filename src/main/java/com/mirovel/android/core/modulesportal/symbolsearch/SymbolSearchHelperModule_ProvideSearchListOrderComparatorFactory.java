/*
 * Dagger Factory that asks SymbolSearchHelperModule for a new SearchListOrderComparator on each
 * get, rejecting null results.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolSearchHelperModule_ProvideSearchListOrderComparatorFactory
    implements Factory<SearchListOrderComparator> {
  @Override
  public SearchListOrderComparator get() {
    return provideSearchListOrderComparator(module);
  }

  /**
   * The result still needs setAlphabeticOrderType before it can compare. checkNotNull only
   * guarantees a non-null object.
   */
  public static SearchListOrderComparator provideSearchListOrderComparator(
      SymbolSearchHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideSearchListOrderComparator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final SymbolSearchHelperModule module;

  public SymbolSearchHelperModule_ProvideSearchListOrderComparatorFactory(
      SymbolSearchHelperModule module) {
    this.module = module;
  }
}
