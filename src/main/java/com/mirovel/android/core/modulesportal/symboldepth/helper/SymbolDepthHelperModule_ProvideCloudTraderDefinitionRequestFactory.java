/*
 * Calls the module's provideCloudTraderDefinitionRequest and throws NullPointerException with a
 * fixed message if it returns null, so the helper never receives a null definition request.
 */
package com.mirovel.android.core.modulesportal.symboldepth.helper;

import com.mirovel.android.core.modulesportal.application.request.CloudTraderDefinitionRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDepthHelperModule_ProvideCloudTraderDefinitionRequestFactory {
  public static CloudTraderDefinitionRequest provideCloudTraderDefinitionRequest(
      SymbolDepthHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideCloudTraderDefinitionRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
