/*
 * Hand-built component for RssReader.RssReaderComponent with no modules. builder().build() and
 * create() each yield a new component, and each get() constructs a new RssReader.
 */
package com.mirovel.android.mynet.model.news.rss;

public final class DaggerRssReader_RssReaderComponent implements RssReader.RssReaderComponent {
  private DaggerRssReader_RssReaderComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static RssReader.RssReaderComponent create() {
    return new Builder().build();
  }

  @Override
  public RssReader get() {
    return new RssReader();
  }

  public static final class Builder {
    private Builder() {}

    public RssReader.RssReaderComponent build() {
      return new DaggerRssReader_RssReaderComponent();
    }
  }
}
