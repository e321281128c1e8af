/*
 * Dagger factory for the label request of LabelHelperModule. The static method calls the module
 * directly and throws if it returns null, and get() does the same with the module that this
 * factory keeps.
 */
package com.mirovel.android.core.modulesportal.label;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LabelHelperModule_ProvidesLabelRequestFactory
    implements Factory<LabelRequest> {
  private final LabelHelperModule module;

  public LabelHelperModule_ProvidesLabelRequestFactory(LabelHelperModule module) {
    this.module = module;
  }

  @Override
  public LabelRequest get() {
    return providesLabelRequest(module);
  }

  public static LabelRequest providesLabelRequest(LabelHelperModule module) {
    return Preconditions.checkNotNull(
        module.providesLabelRequest(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
