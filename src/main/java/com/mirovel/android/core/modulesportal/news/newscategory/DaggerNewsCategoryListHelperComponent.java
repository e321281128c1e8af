/*
 * Dagger component that builds a NewsCategoryListHelper from the core module's portal property and
 * the callback held by the news-category module. The builder requires both modules before build
 * succeeds.
 */
package com.mirovel.android.core.modulesportal.news.newscategory;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;

import dagger.internal.Preconditions;

public final class DaggerNewsCategoryListHelperComponent implements NewsCategoryListHelperComponent {
  private final NewsCategoryListHelperModule newsCategoryListHelperModule;

  private final MirovelCoreModule mirovelCoreModule;

  private DaggerNewsCategoryListHelperComponent(MirovelCoreModule mirovelCoreModuleParam, NewsCategoryListHelperModule newsCategoryListHelperModuleParam) {
    this.newsCategoryListHelperModule = newsCategoryListHelperModuleParam;
    this.mirovelCoreModule = mirovelCoreModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public NewsCategoryListHelper get() {
    // Each call builds a new helper, with the portal property taken from the core module and the
    // callback taken from the news module.
    return new NewsCategoryListHelper(MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule), newsCategoryListHelperModule.provideNewsCategoryListCallback());
  }

  public static final class Builder {
    private NewsCategoryListHelperModule newsCategoryListHelperModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public Builder newsCategoryListHelperModule(NewsCategoryListHelperModule newsCategoryListHelperModule) {
      // Passing null to a builder setter throws at once, so build only needs to catch modules that
      // were never set.
      this.newsCategoryListHelperModule = Preconditions.checkNotNull(newsCategoryListHelperModule);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first missing module, checking the core module
     * before the news module.
     */
    public NewsCategoryListHelperComponent build() {
      if (mirovelCoreModule == null) {
        throw new IllegalStateException(MirovelCoreModule.class.getCanonicalName() + " must be set");
      }
      if (newsCategoryListHelperModule == null) {
        throw new IllegalStateException(NewsCategoryListHelperModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsCategoryListHelperComponent(mirovelCoreModule, newsCategoryListHelperModule);
    }
  }
}
