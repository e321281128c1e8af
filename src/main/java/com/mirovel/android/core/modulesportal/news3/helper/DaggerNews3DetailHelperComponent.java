/*
 * Assembles News3DetailHelper instances from two modules. A MirovelCoreModule supplies the shared
 * request manager, symbol property and portal property, and a News3DetailHelperModule supplies the
 * caller's callback and entity plus the requests and options. The Builder collects both modules,
 * and build() refuses to proceed unless both were set. Each news3DetailHelper() call asks the
 * module factories again, so every returned helper gets what those module methods hand back at
 * that moment rather than anything cached.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSymbolPropertyFactory;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityParser;

import dagger.internal.Preconditions;

/**
 * Holds only the two modules and caches nothing, so calling news3DetailHelper() twice yields two
 * helpers, each wired to separately requested requests and options.
 */
public final class DaggerNews3DetailHelperComponent implements News3DetailHelperComponent {
  private final News3DetailHelperModule news3DetailHelperModule;

  private final MirovelCoreModule mirovelCoreModule;

  private DaggerNews3DetailHelperComponent(
      MirovelCoreModule mirovelCoreModuleParam,
      News3DetailHelperModule news3DetailHelperModuleParam) {
    this.news3DetailHelperModule = news3DetailHelperModuleParam;
    this.mirovelCoreModule = mirovelCoreModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public News3DetailHelper news3DetailHelper() {
    // Argument order must match the News3DetailHelper constructor: detail request, list request,
    // entity, request manager, callback, options, parser, portal property. Each module value
    // passes through a factory that throws NullPointerException if the module method returns null.
    return new News3DetailHelper(News3DetailHelperModule_ProvidesNews3DetailRequestFactory.providesNews3DetailRequest(news3DetailHelperModule), News3DetailHelperModule_ProvidesNews3ListRequestFactory.providesNews3ListRequest(news3DetailHelperModule), News3DetailHelperModule_ProvidesNews3EntityFactory.providesNews3Entity(news3DetailHelperModule), MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule), News3DetailHelperModule_ProvidesNews3DetailCallbackFactory.providesNews3DetailCallback(news3DetailHelperModule), News3DetailHelperModule_ProvideNews3OptionsFactory.provideNews3Options(news3DetailHelperModule), news3EntityParser(), MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
  }

  /**
   * Builds the parser used by the helper's list request from the detail module, using the core
   * module's symbol property.
   */
  private News3EntityParser news3EntityParser() {
    return News3DetailHelperModule_GetNews3EntityParserFactory.getNews3EntityParser(news3DetailHelperModule, MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
  }

  public static final class Builder {
    private News3DetailHelperModule news3DetailHelperModule;

    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public Builder news3DetailHelperModule(News3DetailHelperModule news3DetailHelperModuleParam) {
      // A null module is rejected here with NullPointerException instead of surfacing later at
      // build time.
      this.news3DetailHelperModule = Preconditions.checkNotNull(news3DetailHelperModuleParam);
      return this;
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
      return this;
    }

    /**
     * Both setters must be called first; checkBuilderRequirement throws IllegalStateException
     * naming the missing module class.
     */
    public News3DetailHelperComponent build() {
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      Preconditions.checkBuilderRequirement(news3DetailHelperModule, News3DetailHelperModule.class);
      return new DaggerNews3DetailHelperComponent(mirovelCoreModule, news3DetailHelperModule);
    }
  }
}
