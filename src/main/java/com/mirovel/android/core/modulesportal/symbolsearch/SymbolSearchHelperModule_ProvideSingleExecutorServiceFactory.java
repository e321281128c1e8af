/*
 * Dagger Factory that returns the module's executor, which is a fresh single-thread executor on
 * each get.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class SymbolSearchHelperModule_ProvideSingleExecutorServiceFactory
    implements Factory<ExecutorService> {
  @Override
  public ExecutorService get() {
    return provideSingleExecutorService(module);
  }

  /**
   * A null executor from the module fails here with NullPointerException.
   */
  public static ExecutorService provideSingleExecutorService(SymbolSearchHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideSingleExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private final SymbolSearchHelperModule module;

  public SymbolSearchHelperModule_ProvideSingleExecutorServiceFactory(
      SymbolSearchHelperModule module) {
    this.module = module;
  }
}
