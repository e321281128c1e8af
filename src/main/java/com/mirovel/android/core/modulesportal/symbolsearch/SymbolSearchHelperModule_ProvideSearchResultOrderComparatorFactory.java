/*
 * Dagger Factory for SearchResultOrderComparator. It holds the module and a PortalProperty
 * provider and passes the property to the module's provider method.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.PortalProperty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SymbolSearchHelperModule_ProvideSearchResultOrderComparatorFactory
    implements Factory<SearchResultOrderComparator> {
  /**
   * The PortalProperty is pulled from its provider at each get, so every comparator receives
   * whatever instance that provider returns at that time.
   */
  @Override
  public SearchResultOrderComparator get() {
    return provideSearchResultOrderComparator(module, portalPropertyProvider.get());
  }

  /**
   * checkNotNull turns a null return from the module into a NullPointerException with the given
   * message.
   */
  public static SearchResultOrderComparator provideSearchResultOrderComparator(
      SymbolSearchHelperModule instance, PortalProperty portalProperty) {
    return Preconditions.checkNotNull(instance.provideSearchResultOrderComparator(portalProperty), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final SymbolSearchHelperModule module;

  private final Provider<PortalProperty> portalPropertyProvider;

  public SymbolSearchHelperModule_ProvideSearchResultOrderComparatorFactory(
      SymbolSearchHelperModule module, Provider<PortalProperty> portalPropertyProvider) {
    this.module = module;
    this.portalPropertyProvider = portalPropertyProvider;
  }
}
