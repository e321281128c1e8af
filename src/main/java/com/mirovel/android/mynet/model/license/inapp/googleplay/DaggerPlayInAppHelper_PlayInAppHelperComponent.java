/*
 * Dagger component that builds PlayInAppHelper instances from a MirovelCoreModule. The builder
 * needs a non-null module before build(). Each get() then makes a new helper from the Context that
 * module provides.
 */
package com.mirovel.android.mynet.model.license.inapp.googleplay;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvideContextFactory;

import dagger.internal.Preconditions;

public final class DaggerPlayInAppHelper_PlayInAppHelperComponent implements PlayInAppHelper.PlayInAppHelperComponent {
  private final MirovelCoreModule mirovelCoreModule;

  private DaggerPlayInAppHelper_PlayInAppHelperComponent(Builder builder) {
    this.mirovelCoreModule = builder.mirovelCoreModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public PlayInAppHelper get() {
    // Every call constructs a fresh helper, and each helper starts its own billing setup in its
    // constructor.
    return new PlayInAppHelper(MirovelCoreModule_ProvideContextFactory.provideContext(mirovelCoreModule));
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private Builder() {
    }

    public DaggerPlayInAppHelper_PlayInAppHelperComponent.Builder mirovelCoreModule(
        MirovelCoreModule module) {
      // A null module is rejected here at the setter, before build() is reached.
      this.mirovelCoreModule = Preconditions.checkNotNull(module);
      return this;
    }

    public PlayInAppHelper.PlayInAppHelperComponent build() {
      // build() fails if mirovelCoreModule() was never called.
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      return new DaggerPlayInAppHelper_PlayInAppHelperComponent(this);
    }
  }
}
