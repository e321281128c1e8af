/*
 * Supplies News3ListRequest objects for dependency injection; get() forwards to the static method,
 * which calls the module's provideNewsListRequest on every call.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.modulesportal.news3.request.News3ListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class News3ListHelperModule_ProvideNewsListRequestFactory
    implements Factory<News3ListRequest> {
  private final News3ListHelperModule module;

  public News3ListHelperModule_ProvideNewsListRequestFactory(News3ListHelperModule module) {
    this.module = module;
  }

  @Override
  public News3ListRequest get() {
    return provideNewsListRequest(module);
  }

  public static News3ListRequest provideNewsListRequest(News3ListHelperModule instance) {
    // Throws NullPointerException with the message below if the module returns null, so the value
    // handed out is never null.
    return Preconditions.checkNotNull(
        instance.provideNewsListRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
