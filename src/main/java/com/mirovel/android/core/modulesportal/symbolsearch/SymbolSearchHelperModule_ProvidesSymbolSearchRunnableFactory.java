/*
 * Dagger Factory that assembles a SymbolSearchRunnable. It keeps a Provider for each of the six
 * dependencies: the portal, symbol and user properties and the three comparators. On get it
 * resolves them all and hands them to the module's providesSymbolSearchRunnable. A null result is
 * rejected with NullPointerException.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.UserProperty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SymbolSearchHelperModule_ProvidesSymbolSearchRunnableFactory
    implements Factory<SymbolSearchRunnable> {
  /**
   * Each get call resolves all six providers again, so the runnable gets whatever instances those
   * providers return. With the module's plain provider methods, the comparators are new each time.
   */
  @Override
  public SymbolSearchRunnable get() {
    return providesSymbolSearchRunnable(module, portalPropertyProvider.get(), symbolPropertyProvider.get(), userPropertyProvider.get(), priorityComparatorProvider.get(), searchListOrderComparatorProvider.get(), searchResultOrderComparatorProvider.get());
  }

  /**
   * The static form lets callers pass ready instances directly. The arguments go to the module in
   * the same order as SymbolSearchRunnable.create takes them.
   */
  public static SymbolSearchRunnable providesSymbolSearchRunnable(
      SymbolSearchHelperModule instance, PortalProperty portalProperty,
      SymbolProperty symbolProperty, UserProperty userProperty, PriorityComparator priorityComparator,
      SearchListOrderComparator searchListOrderComparator,
      SearchResultOrderComparator searchResultOrderComparator) {
    return Preconditions.checkNotNull(instance.providesSymbolSearchRunnable(portalProperty, symbolProperty, userProperty, priorityComparator, searchListOrderComparator, searchResultOrderComparator), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final SymbolSearchHelperModule module;

  private final Provider<PortalProperty> portalPropertyProvider;

  private final Provider<SymbolProperty> symbolPropertyProvider;

  private final Provider<UserProperty> userPropertyProvider;

  private final Provider<PriorityComparator> priorityComparatorProvider;

  private final Provider<SearchListOrderComparator> searchListOrderComparatorProvider;

  private final Provider<SearchResultOrderComparator> searchResultOrderComparatorProvider;

  /**
   * The providers are only stored here, and none is called until get.
   */
  public SymbolSearchHelperModule_ProvidesSymbolSearchRunnableFactory(
      SymbolSearchHelperModule module, Provider<PortalProperty> portalPropertyProvider,
      Provider<SymbolProperty> symbolPropertyProvider,
      Provider<UserProperty> userPropertyProvider,
      Provider<PriorityComparator> priorityComparatorProvider,
      Provider<SearchListOrderComparator> searchListOrderComparatorProvider,
      Provider<SearchResultOrderComparator> searchResultOrderComparatorProvider) {
    this.module = module;
    this.portalPropertyProvider = portalPropertyProvider;
    this.symbolPropertyProvider = symbolPropertyProvider;
    this.userPropertyProvider = userPropertyProvider;
    this.priorityComparatorProvider = priorityComparatorProvider;
    this.searchListOrderComparatorProvider = searchListOrderComparatorProvider;
    this.searchResultOrderComparatorProvider = searchResultOrderComparatorProvider;
  }
}
