/*
 * Dagger component that builds a SymbolListRequest from the core and request modules.
 */
package com.mirovel.android.core.modulesportal.application.request;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.utilities.request.RequestModule;

import dagger.Component;

@Component(modules = {MirovelCoreModule.class, RequestModule.class})
public interface SymbolListRequestComponent {

    SymbolListRequest get();
}
