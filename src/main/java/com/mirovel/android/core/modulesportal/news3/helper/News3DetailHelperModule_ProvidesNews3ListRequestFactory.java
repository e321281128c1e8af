/*
 * Obtains the list request used for the cookie refresh from the module, throwing
 * NullPointerException if the module returns null.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.modulesportal.news3.request.News3ListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class News3DetailHelperModule_ProvidesNews3ListRequestFactory {
  public static News3ListRequest providesNews3ListRequest(News3DetailHelperModule instance) {
    return Preconditions.checkNotNull(instance.providesNews3ListRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
