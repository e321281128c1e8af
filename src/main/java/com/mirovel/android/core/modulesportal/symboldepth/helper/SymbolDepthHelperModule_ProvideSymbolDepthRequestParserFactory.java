/*
 * Builds the parser by passing the given portal property to the module and throws
 * NullPointerException on a null result. The component supplies that property from
 * MirovelCoreModule before calling this.
 */
package com.mirovel.android.core.modulesportal.symboldepth.helper;

import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthRequestParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SymbolDepthHelperModule_ProvideSymbolDepthRequestParserFactory {
  public static SymbolDepthRequestParser provideSymbolDepthRequestParser(
      SymbolDepthHelperModule instance, PortalProperty portalProperty) {
    return Preconditions.checkNotNull(instance.provideSymbolDepthRequestParser(portalProperty), "Cannot return null from a non-@Nullable @Provides method");
  }
}
