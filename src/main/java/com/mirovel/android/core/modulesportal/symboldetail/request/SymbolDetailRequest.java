/*
 * Declares a request for symbol details whose results are reported through a
 * SymbolDetailRequestCallback.
 */
package com.mirovel.android.core.modulesportal.symboldetail.request;

import com.mirovel.android.core.utilities.request.Request;

public interface SymbolDetailRequest extends Request {
    
    
    void setCallback(SymbolDetailRequestCallback symbolDetailRequestCallback);
    
}
