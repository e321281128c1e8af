/*
 * Returns the detail module's options object, throwing NullPointerException with the shown message
 * if the module method yields null.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.modulesportal.news3.model.News3Options;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class News3DetailHelperModule_ProvideNews3OptionsFactory {
  public static News3Options provideNews3Options(News3DetailHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideNews3Options(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
