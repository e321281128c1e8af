/*
 * Adapts RssHelperModule to a Dagger Factory. get() goes through the static providesRssReader,
 * which calls the module method and throws with the given message if it returns null.
 */
package com.mirovel.android.mynet.model.news.rss;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RssHelperModule_ProvidesRssReaderFactory implements Factory<RssReader> {
  private final RssHelperModule module;

  public RssHelperModule_ProvidesRssReaderFactory(RssHelperModule module) {
    this.module = module;
  }

  @Override
  public RssReader get() {
    return providesRssReader(module);
  }

  public static RssHelperModule_ProvidesRssReaderFactory create(RssHelperModule module) {
    return new RssHelperModule_ProvidesRssReaderFactory(module);
  }

  public static RssReader providesRssReader(RssHelperModule instance) {
    // The module method returns RssReader.create(), so every call yields a separate reader.
    return Preconditions.checkNotNull(instance.providesRssReader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
