/*
 * Fetches a symbol's depth levels from the "depth" endpoint. It sends the parser's depth
 * last-modified value as If-Modified-Since, and passes each response, with its headers, to the
 * parser's onResponseDepth.
 */
package com.mirovel.android.core.modulesportal.symboldepth.request;

import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthRequestParser;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public class SymbolDepthLevelRequest extends BaseSymbolDepthRequest {

    /**
     * Protected, so instances come through SymbolDepthLevelRequest_Factory and the component,
     * which injects them.
     */
    protected SymbolDepthLevelRequest() {
    }

    @Override
    protected String getLastModified(SymbolDepthRequestParser symbolDepthRequestParser) {
        return symbolDepthRequestParser.getDepthLastModified();
    }

    @Override
    protected void callComplete(SymbolDepthRequestParser symbolDepthRequestParser, ResponseInfo responseInfo, String result) {
        symbolDepthRequestParser.onResponseDepth(responseInfo, getResponseHeaders(), result);
    }

    @Override
    protected String getEndpointName() {
        return "depth";
    }

    @Override
    public String getTag() {
        return "SymbolDepthLevelRequest";
    }
}
