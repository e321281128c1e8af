/*
 * Dagger module for the symbol search pieces. It holds the Callback given at construction and
 * builds the executor, the search property and the three comparators. It then combines the
 * comparators with the portal, symbol and user properties into a SymbolSearchRunnable.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.UserProperty;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Module
public class SymbolSearchHelperModule {

  private SymbolSearchHelper.Callback callback;

  public SymbolSearchHelperModule(SymbolSearchHelper.Callback callback) {
    this.callback = callback;
  }

  @Provides public SymbolSearchHelper.Callback provideCallback() {
    return callback;
  }

  /**
   * Each call creates a new single-thread executor, so the helper's searches run one at a time on
   * one worker.
   */
  @Provides public ExecutorService provideSingleExecutorService() {
    return Executors.newSingleThreadExecutor();
  }

  @Provides public SymbolSearchRunnable providesSymbolSearchRunnable(PortalProperty portalProperty,
      SymbolProperty symbolProperty, UserProperty userProperty,
      PriorityComparator priorityComparator, SearchListOrderComparator searchListOrderComparator,
      SearchResultOrderComparator searchResultOrderComparator) {
    return SymbolSearchRunnable.create(portalProperty, symbolProperty, userProperty,
        priorityComparator, searchListOrderComparator, searchResultOrderComparator);
  }

  @Provides public SymbolSearchProperty providesSymbolSearchProperty() {
    return SymbolSearchProperty.create();
  }

  /**
   * Binds the PriorityComparator interface to DefaultPriorityComparator.
   */
  @Provides public PriorityComparator providePriorityComparator() {
    return new DefaultPriorityComparator();
  }

  @Provides public SearchListOrderComparator provideSearchListOrderComparator() {
    return new SearchListOrderComparator();
  }

  /**
   * This is in the same package, which allows the protected SearchResultOrderComparator
   * constructor to be called.
   */
  @Provides public SearchResultOrderComparator provideSearchResultOrderComparator(
      PortalProperty portalProperty) {
    return new SearchResultOrderComparator(portalProperty);
  }
}
