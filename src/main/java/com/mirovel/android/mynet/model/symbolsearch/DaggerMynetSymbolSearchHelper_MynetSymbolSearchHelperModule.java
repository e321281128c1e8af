/*
 * Builds MynetSymbolSearchHelper instances by calling the static provider methods of the module
 * factories directly and passing their results to the helper's protected constructor. The builder
 * must receive both modules before build(). The component keeps those two modules and routes every
 * provider call through them. symbolSearchRunnable() assembles the runnable from the portal,
 * symbol and user properties plus three comparators. One of those comparators, the search result
 * order comparator, itself needs the portal property from the core module.
 */
package com.mirovel.android.mynet.model.symbolsearch;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSymbolPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchResultOrderComparator;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchHelperModule;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchHelperModule_ProvideCallbackFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchHelperModule_ProvidePriorityComparatorFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchHelperModule_ProvideSearchListOrderComparatorFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchHelperModule_ProvideSearchResultOrderComparatorFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchHelperModule_ProvideSingleExecutorServiceFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchHelperModule_ProvidesSymbolSearchPropertyFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchHelperModule_ProvidesSymbolSearchRunnableFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchRunnable;

import dagger.internal.Preconditions;

/**
 * Wires MynetSymbolSearchHelper from MirovelCoreModule and SymbolSearchHelperModule. Nothing is
 * cached here: each get calls every provider again, including those for the runnable and the
 * executor service.
 */
final class DaggerMynetSymbolSearchHelper_MynetSymbolSearchHelperModule implements MynetSymbolSearchHelper.MynetSymbolSearchHelperModule {
  private final SymbolSearchHelperModule symbolSearchHelperModule;

  private final MirovelCoreModule mirovelCoreModule;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * modules are set.
   */
  private DaggerMynetSymbolSearchHelper_MynetSymbolSearchHelperModule(MirovelCoreModule mirovelCoreModuleParam, SymbolSearchHelperModule symbolSearchHelperModuleParam) {
    this.symbolSearchHelperModule = symbolSearchHelperModuleParam;
    this.mirovelCoreModule = mirovelCoreModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Combines the search helper module with the core module's portal property. In this class its
   * result is used only as the last argument of symbolSearchRunnable().
   */
  private SearchResultOrderComparator searchResultOrderComparator() {
    return
        SymbolSearchHelperModule_ProvideSearchResultOrderComparatorFactory.provideSearchResultOrderComparator(symbolSearchHelperModule, MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
  }

  /**
   * Arguments follow the provider's parameter order: portal, symbol and user properties, then the
   * priority comparator, the search list order comparator and the result order comparator.
   */
  private SymbolSearchRunnable symbolSearchRunnable() {
    return SymbolSearchHelperModule_ProvidesSymbolSearchRunnableFactory.providesSymbolSearchRunnable(
        symbolSearchHelperModule,
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule),
        SymbolSearchHelperModule_ProvidePriorityComparatorFactory.providePriorityComparator(symbolSearchHelperModule),
        SymbolSearchHelperModule_ProvideSearchListOrderComparatorFactory.provideSearchListOrderComparator(symbolSearchHelperModule),
        searchResultOrderComparator());
  }

  /**
   * Arguments follow the helper constructor: callback, portal property, user property, runnable,
   * executor service, search property. One get() asks for the portal property three times: here,
   * for the runnable, and for the runnable's result order comparator.
   */
  @Override
  public MynetSymbolSearchHelper get() {
    return new MynetSymbolSearchHelper(
        SymbolSearchHelperModule_ProvideCallbackFactory.provideCallback(symbolSearchHelperModule),
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule),
        symbolSearchRunnable(),
        SymbolSearchHelperModule_ProvideSingleExecutorServiceFactory.provideSingleExecutorService(symbolSearchHelperModule),
        SymbolSearchHelperModule_ProvidesSymbolSearchPropertyFactory.providesSymbolSearchProperty(symbolSearchHelperModule));
  }

  /**
   * Collects the two modules. The setters may be called in any order and repeated, with the last
   * value kept.
   */
  static final class Builder {
    private SymbolSearchHelperModule symbolSearchHelperModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    /**
     * A null argument is rejected at once by checkNotNull, so a missing module can only mean this
     * setter was never called.
     */
    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
      return this;
    }

    /**
     * Same null rule as the core module setter. The module carries the callback given to
     * MynetSymbolSearchHelper.create.
     */
    public Builder symbolSearchHelperModule(SymbolSearchHelperModule symbolSearchHelperModuleParam) {
      this.symbolSearchHelperModule = Preconditions.checkNotNull(symbolSearchHelperModuleParam);
      return this;
    }

    public MynetSymbolSearchHelper.MynetSymbolSearchHelperModule build() {
      // checkBuilderRequirement throws when a module was never set. Neither module is created by
      // default, so both setters must run before build().
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      Preconditions.checkBuilderRequirement(symbolSearchHelperModule, SymbolSearchHelperModule.class);
      return new DaggerMynetSymbolSearchHelper_MynetSymbolSearchHelperModule(mirovelCoreModule, symbolSearchHelperModule);
    }
  }
}
