/*
 * Builds MynetUpdateMyPageHelper instances from a MirovelCoreModule. The Builder must be given a
 * non-null module before build() succeeds. Each get() then asks the module's factory methods for a
 * user property, a storage manager and a symbol property, and passes all three to a new helper.
 */
package com.mirovel.android.mynet.model.mypage;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideStorageManagerFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideSymbolPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideUserPropertyFactory;

import dagger.internal.Preconditions;

/**
 * Component that wires MynetUpdateMyPageHelper from MirovelCoreModule; the one module instance held
 * here is reused for every get().
 */
public final class DaggerMynetUpdateMyPageComponent implements MynetUpdateMyPageComponent {
  /**
   * Set once by build() and never replaced, so every helper from this component draws on the same
   * module.
   */
  private final MirovelCoreModule mirovelCoreModule;

  private DaggerMynetUpdateMyPageComponent(MirovelCoreModule mirovelCoreModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public MynetUpdateMyPageHelper get() {
    // A new helper is constructed on each call and this component caches nothing; whether the
    // three dependencies are shared is up to the module's provide methods.
    return new MynetUpdateMyPageHelper(MirovelCoreModule_ProvideUserPropertyFactory.provideUserProperty(mirovelCoreModule), MirovelCoreModule_ProvideStorageManagerFactory.provideStorageManager(mirovelCoreModule), MirovelCoreModule_ProvideSymbolPropertyFactory.provideSymbolProperty(mirovelCoreModule));
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      // A null module is rejected here, at the setter, rather than later in build().
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    /**
     * Throws IllegalStateException if mirovelCoreModule was never set.
     */
    public MynetUpdateMyPageComponent build() {
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerMynetUpdateMyPageComponent(mirovelCoreModule);
    }
  }
}
