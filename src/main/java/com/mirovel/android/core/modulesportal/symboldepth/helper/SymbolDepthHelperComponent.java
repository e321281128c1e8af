/*
 * Exposes a single get() that returns a fully wired SymbolDepthHelper.
 */
package com.mirovel.android.core.modulesportal.symboldepth.helper;

public interface SymbolDepthHelperComponent {
    SymbolDepthHelper get();
}
