/*
 * Assembles News3ListHelper instances from two modules. A MirovelCoreModule supplies the request
 * manager and symbol property, and a News3ListHelperModule supplies the caller's callback,
 * lifecycle owner, list request and options. A Builder gathers both modules and build() checks
 * that each was set. news3ListHelper() then pulls every dependency through the module on each call
 * and passes them to the helper's constructor.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSymbolPropertyFactory;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityParser;

import dagger.internal.Preconditions;

public final class DaggerNews3ListHelperComponent implements News3ListHelperComponent {
  private final MirovelCoreModule mirovelCoreModule;

  private final News3ListHelperModule news3ListHelperModule;

  private DaggerNews3ListHelperComponent(
      MirovelCoreModule mirovelCoreModuleParam,
      News3ListHelperModule news3ListHelperModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.news3ListHelperModule = news3ListHelperModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public News3ListHelper news3ListHelper() {
    // The callback is read straight from the module with no null check. The lifecycle owner,
    // request and options go through factories that throw NullPointerException on null, so a null
    // callback is the only one that reaches the helper unchanged.
    return new News3ListHelper(MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule), news3ListHelperModule.getNews3ListCallback(), News3ListHelperModule_GetLifecycleOwnerFactory.getLifecycleOwner(news3ListHelperModule), News3ListHelperModule_ProvideNewsListRequestFactory.provideNewsListRequest(news3ListHelperModule), News3ListHelperModule_ProvideNews3OptionsFactory.provideNews3Options(news3ListHelperModule), news3EntityParser());
  }

  private News3EntityParser news3EntityParser() {
    // Each helper gets the parser returned by this call, built from the core module's symbol
    // property.
    return News3ListHelperModule_GetNews3EntityParserFactory.getNews3EntityParser(news3ListHelperModule, MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private News3ListHelperModule news3ListHelperModule;

    private Builder() {
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
      return this;
    }

    public Builder news3ListHelperModule(News3ListHelperModule news3ListHelperModuleParam) {
      // Rejects null immediately with NullPointerException.
      this.news3ListHelperModule = Preconditions.checkNotNull(news3ListHelperModuleParam);
      return this;
    }

    /**
     * Throws IllegalStateException if either module setter was skipped.
     */
    public News3ListHelperComponent build() {
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      Preconditions.checkBuilderRequirement(news3ListHelperModule, News3ListHelperModule.class);
      return new DaggerNews3ListHelperComponent(mirovelCoreModule, news3ListHelperModule);
    }
  }
}
