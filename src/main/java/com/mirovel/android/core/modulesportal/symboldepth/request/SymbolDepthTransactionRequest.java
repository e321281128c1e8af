/*
 * Fetches a symbol's trades from the "trades" endpoint. It sends the parser's transaction
 * last-modified value as If-Modified-Since, and passes each response, with its headers, to the
 * parser's onResponseTransaction.
 */
package com.mirovel.android.core.modulesportal.symboldepth.request;

import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthRequestParser;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public class SymbolDepthTransactionRequest extends BaseSymbolDepthRequest {

    /**
     * Protected, so instances come through SymbolDepthTransactionRequest_Factory and the
     * component, which injects them.
     */
    protected SymbolDepthTransactionRequest() {
    }

    @Override
    protected String getLastModified(SymbolDepthRequestParser symbolDepthRequestParser) {
        return symbolDepthRequestParser.getTransactionLastModified();
    }

    @Override
    protected void callComplete(SymbolDepthRequestParser symbolDepthRequestParser, ResponseInfo responseInfo, String result) {
        symbolDepthRequestParser.onResponseTransaction(responseInfo, getResponseHeaders(), result);
    }

    @Override
    protected String getEndpointName() {
        return "trades";
    }

    @Override
    public String getTag() {
        return "SymbolDepthTransactionRequest";
    }
}
