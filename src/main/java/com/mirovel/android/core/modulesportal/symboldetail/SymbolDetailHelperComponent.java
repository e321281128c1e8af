/*
 * Joins the core and symbol-detail modules into a graph whose get() builds a SymbolDetailHelper.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import com.mirovel.android.core.MirovelCoreModule;

import dagger.Component;

@Component(modules = {MirovelCoreModule.class, SymbolDetailHelperModule.class})
public interface SymbolDetailHelperComponent {

    SymbolDetailHelper get();
}
