/*
 * Fetches the caller's detail callback from the module, so a helper created with a null callback
 * fails here with NullPointerException.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class News3DetailHelperModule_ProvidesNews3DetailCallbackFactory {
  public static News3DetailCallback providesNews3DetailCallback(News3DetailHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesNews3DetailCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
