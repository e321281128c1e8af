/*
 * Builds LabelHelper objects for Dagger from a MirovelCoreModule and a LabelHelperModule that the
 * builder collects. Each get() asks the providers anew, so every call yields a separate helper
 * with the LabelRequest, request manager and portal property that the modules supply.
 */
package com.mirovel.android.core.modulesportal.label;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.MirovelCoreModule_ProvidePortalPropertyFactory;
import com.mirovel.android.core.MirovelCoreModule_ProvideRequestManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerLabelHelperComponent implements LabelHelperComponent {
  private final MirovelCoreModule mirovelCoreModule;

  private final LabelHelperModule labelHelperModule;

  private DaggerLabelHelperComponent(
      MirovelCoreModule mirovelCoreModuleParam, LabelHelperModule labelHelperModuleParam) {
    this.mirovelCoreModule = mirovelCoreModuleParam;
    this.labelHelperModule = labelHelperModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LabelHelper get() {
    // The argument order must match LabelHelper's constructor: request manager, label request,
    // then portal property. The label request comes from LabelHelperModule, which builds it
    // through its own request component.
    return new LabelHelper(
        MirovelCoreModule_ProvideRequestManagerFactory.provideRequestManager(mirovelCoreModule),
        LabelHelperModule_ProvidesLabelRequestFactory.providesLabelRequest(labelHelperModule),
        MirovelCoreModule_ProvidePortalPropertyFactory.providePortalProperty(mirovelCoreModule));
  }

  public static final class Builder {
    private MirovelCoreModule mirovelCoreModule;

    private LabelHelperModule labelHelperModule;

    private Builder() {}

    /**
     * Both setters reject null with checkNotNull, so a module can be left unset but never set to
     * null.
     */
    public Builder mirovelCoreModule(MirovelCoreModule mirovelCoreModule) {
      this.mirovelCoreModule = Preconditions.checkNotNull(mirovelCoreModule);
      return this;
    }

    public Builder labelHelperModule(LabelHelperModule labelHelperModule) {
      this.labelHelperModule = Preconditions.checkNotNull(labelHelperModule);
      return this;
    }

    /**
     * MirovelCoreModule is required, and build() throws without it. LabelHelperModule falls back to
     * a default instance.
     */
    public LabelHelperComponent build() {
      Preconditions.checkBuilderRequirement(mirovelCoreModule, MirovelCoreModule.class);
      if (labelHelperModule == null) {
        this.labelHelperModule = new LabelHelperModule();
      }
      return new DaggerLabelHelperComponent(mirovelCoreModule, labelHelperModule);
    }
  }
}
