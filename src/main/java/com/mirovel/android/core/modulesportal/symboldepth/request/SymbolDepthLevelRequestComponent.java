/*
 * Hands out a fully injected depth-level request on each call.
 */
package com.mirovel.android.core.modulesportal.symboldepth.request;

public interface SymbolDepthLevelRequestComponent {

  SymbolDepthLevelRequest symbolDepthLevelRequest();

}
