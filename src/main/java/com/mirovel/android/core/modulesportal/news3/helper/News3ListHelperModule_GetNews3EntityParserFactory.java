/*
 * Supplies News3EntityParser instances for dependency injection by calling the module's
 * getNews3EntityParser with a SymbolProperty taken from the provider, and rejects a null result.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class News3ListHelperModule_GetNews3EntityParserFactory
    implements Factory<News3EntityParser> {
  private final News3ListHelperModule module;

  private final Provider<SymbolProperty> symbolPropertyProvider;

  public News3ListHelperModule_GetNews3EntityParserFactory(
      News3ListHelperModule module, Provider<SymbolProperty> symbolPropertyProvider) {
    this.module = module;
    this.symbolPropertyProvider = symbolPropertyProvider;
  }

  @Override
  public News3EntityParser get() {
    // Each call asks the provider for a SymbolProperty and the module for a parser again; nothing
    // is cached here.
    return getNews3EntityParser(module, symbolPropertyProvider.get());
  }

  public static News3EntityParser getNews3EntityParser(
      News3ListHelperModule instance, SymbolProperty symbolProperty) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null.
    return Preconditions.checkNotNull(
        instance.getNews3EntityParser(symbolProperty),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
