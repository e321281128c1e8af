/*
 * Implements MyPageVertxUpdateHelperComponent. A Builder collects a MirovelCoreModule, build()
 * wraps it, and each myPageVertxUpdateHelper() call constructs a new MyPageVertxUpdateHelper from
 * two of that module's providers.
 */
package com.mirovel.android.core.modulesportal.application.helper;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideSymbolPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;

import dagger.internal.Preconditions;

/**
 * Builds MyPageVertxUpdateHelper from the user and symbol properties of MirovelCoreModule, which
 * must be supplied.
 */
public final class DaggerMyPageVertxUpdateHelperComponent
    implements MyPageVertxUpdateHelperComponent {
  private final MirovelCoreModule mirovelCoreModule;

  private DaggerMyPageVertxUpdateHelperComponent(MirovelCoreModule mirovelCoreModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public MyPageVertxUpdateHelper myPageVertxUpdateHelper() {
    // The user property comes first and the symbol property second, matching the constructor's
    // parameter order. Both are fetched from the module again each time this runs.
    return new MyPageVertxUpdateHelper(
        MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule),
        MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private Builder() {}

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModuleParam) {
      // Null is rejected immediately with NullPointerException, so build() only sees a null field
      // when this method was never called.
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModuleParam);
      return this;
    }

    /**
     * Throws IllegalStateException if mirovelCoreModule() was not called; this module has no
     * fallback.
     */
    public MyPageVertxUpdateHelperComponent build() {
      if (mirovelCoreModule == null) {
        throw new IllegalStateException(MirovelCoreModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyPageVertxUpdateHelperComponent(mirovelCoreModule);
    }
  }
}
