/*
 * Listener that is told when a depth request starts and when it completes, with the result and the
 * parsed SymbolDepth.
 */
package com.mirovel.android.core.modulesportal.symboldepth.helper;

import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepth;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface SymbolDepthCallback {
    void onStart();

    void onComplete(RequestResult result, SymbolDepth symbolDepth);
}
