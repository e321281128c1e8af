/*
 * Assembles HeadlineHelper instances from two modules gathered by the Builder. Each get() takes a
 * RequestManager from the core module and an RssReader from the RSS module and builds a new helper
 * from them. Both modules stay fixed for the life of the component.
 */
package com.mirovel.android.mynet.model.news.headline;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.mynet.model.news.rss.RssHelperModule;
import com.mirovel.android.mynet.model.news.rss.RssHelperModule_ProvidesRssReaderFactory;

import dagger.internal.Preconditions;

/**
 * Builds HeadlineHelper from a required MirovelCoreModule and an optional RssHelperModule.
 */
public final class DaggerHeadlineHelper_HeadlineHelperComponent implements HeadlineHelper.HeadlineHelperComponent {
  private final MirovelCoreModule mirovelCoreModule;

  private final RssHelperModule rssHelperModule;

  /**
   * The parameters come in RSS module, then core module order, and build() passes its arguments in
   * that same order.
   */
  private DaggerHeadlineHelper_HeadlineHelperComponent(RssHelperModule rssHelperModuleParam,
      MirovelCoreModule mirovelCoreModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.rssHelperModule = rssHelperModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public HeadlineHelper get() {
    // Each call builds a new helper, and its constructor attaches the helper's listener to the
    // reader supplied here.
    return new HeadlineHelper(MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule), RssHelperModule_ProvidesRssReaderFactory.providesRssReader(rssHelperModule));
  }

  public static final class Builder {
    private RssHelperModule rssHelperModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public Builder rssHelperModule(RssHelperModule rssHelperModule) {
      // Null is rejected at once; leaving this setter uncalled is what triggers the default in
      // build().
      this.rssHelperModule = Preconditions.checkNotNull(rssHelperModule);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    /**
     * An unset RssHelperModule falls back to a new default instance, but a missing
     * MirovelCoreModule makes build() throw IllegalStateException.
     */
    public HeadlineHelper.HeadlineHelperComponent build() {
      // The default is filled in before the core-module check, so a missing core module still
      // fails even when the RSS module is supplied.
      if (rssHelperModule == null) {
        this.rssHelperModule = new RssHelperModule();
      }
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerHeadlineHelper_HeadlineHelperComponent(rssHelperModule, mirovelCoreModule);
    }
  }
}
