/*
 * Calls the detail module's parser method with the given symbol property and throws
 * NullPointerException, with the shown message, if it returns null. The component uses this to
 * build the helper's list parser.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class News3DetailHelperModule_GetNews3EntityParserFactory {
  public static News3EntityParser getNews3EntityParser(News3DetailHelperModule instance,
      SymbolProperty symbolProperty) {
    return Preconditions.checkNotNull(instance.getNews3EntityParser(symbolProperty), "Cannot return null from a non-@Nullable @Provides method");
  }
}
