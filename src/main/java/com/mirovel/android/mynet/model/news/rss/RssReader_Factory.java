/*
 * Dependency-free Dagger factory. create() returns one shared factory, built lazily through the
 * holder class, while get() and newInstance() build a new reader on every call.
 */
package com.mirovel.android.mynet.model.news.rss;

import dagger.internal.Factory;

public final class RssReader_Factory implements Factory<RssReader> {
  @Override
  public RssReader get() {
    return newInstance();
  }

  public static RssReader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RssReader newInstance() {
    return new RssReader();
  }

  private static final class InstanceHolder {
    private static final RssReader_Factory INSTANCE = new RssReader_Factory();
  }
}
