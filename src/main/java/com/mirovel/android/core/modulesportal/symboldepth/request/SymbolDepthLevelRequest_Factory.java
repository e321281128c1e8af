/*
 * Makes depth-level requests without injecting anything; get() and newInstance() each construct a
 * new one.
 */
package com.mirovel.android.core.modulesportal.symboldepth.request;

import dagger.internal.Factory;

public final class SymbolDepthLevelRequest_Factory implements Factory<SymbolDepthLevelRequest> {
  @Override
  public SymbolDepthLevelRequest get() {
    return newInstance();
  }

  public static SymbolDepthLevelRequest newInstance() {
    return new SymbolDepthLevelRequest();
  }
}
