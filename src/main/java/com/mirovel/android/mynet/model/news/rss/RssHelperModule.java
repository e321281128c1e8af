package com.mirovel.android.mynet.model.news.rss;

public class RssHelperModule {
  /**
   * Provides the rss reader.
   *
   * @return the rss reader
   */
  public RssReader providesRssReader() {
    // Builds a fresh reader per call; the caller must still set url and listener.
    return RssReader.create();
  }
}
