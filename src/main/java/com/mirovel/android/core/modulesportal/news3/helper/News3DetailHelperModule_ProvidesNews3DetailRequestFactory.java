/*
 * Obtains the detail request from the module and throws NullPointerException if none is returned,
 * before the helper constructor attaches its callback to it.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.modulesportal.news3.request.News3DetailRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class News3DetailHelperModule_ProvidesNews3DetailRequestFactory {
  public static News3DetailRequest providesNews3DetailRequest(News3DetailHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesNews3DetailRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
