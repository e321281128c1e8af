/*
 * Notified when a depth request starts; onComplete carries the request result and the parsed
 * SymbolDepth.
 */
package com.mirovel.android.core.modulesportal.symboldepth.request;

import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepth;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface SymbolDepthRequestCallback {

	void onStart();

	void onComplete(RequestResult requestResult, SymbolDepth symbolDepth);
}
