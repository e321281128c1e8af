/*
 * Supplies News3Options for dependency injection by delegating to the module's
 * provideNews3Options; get() and the static method share one null check, so a null result fails at
 * once.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.modulesportal.news3.model.News3Options;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class News3ListHelperModule_ProvideNews3OptionsFactory
    implements Factory<News3Options> {
  private final News3ListHelperModule module;

  public News3ListHelperModule_ProvideNews3OptionsFactory(News3ListHelperModule module) {
    this.module = module;
  }

  @Override
  public News3Options get() {
    return provideNews3Options(module);
  }

  public static News3Options provideNews3Options(News3ListHelperModule instance) {
    // A null from the module raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideNews3Options(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
