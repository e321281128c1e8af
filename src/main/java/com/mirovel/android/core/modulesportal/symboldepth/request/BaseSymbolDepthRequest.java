/*
 * Shared base for the requests that fetch a symbol's depth or trades from the mobile server. Each
 * subclass supplies its endpoint name, the last-modified value it reads from the parser and the
 * parser method that takes the response. This class builds the URL, the form parameters and the
 * If-Modified-Since header around those. The parser is the shared state: it carries the symbol,
 * the callback and the last-modified values between calls.
 */
package com.mirovel.android.core.modulesportal.symboldepth.request;

import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthRequestParser;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthType;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSymbolDepthRequest extends MirovelRequest {

    private SymbolDepthType symbolDepthType;
    private Symbol symbol;
    private SymbolDepthRequestCallback symbolDepthRequestCallback;
    private SymbolDepthRequestParser symbolDepthRequestParser;

    public void setSymbolDepthType(SymbolDepthType symbolDepthType) {
        this.symbolDepthType = symbolDepthType;
    }

    /**
     * Forwards the symbol to the parser, so the parser must be set first or this throws
     * NullPointerException.
     */
    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
        symbolDepthRequestParser.setSymbol(symbol);
    }

    /**
     * Call this before setSymbol or setCallback, because both forward to the parser. It passes on
     * whatever symbol is already stored, which may still be null.
     */
    public void setSymbolDepthRequestParser(SymbolDepthRequestParser symbolDepthRequestParser) {
        this.symbolDepthRequestParser = symbolDepthRequestParser;
        this.symbolDepthRequestParser.setSymbol(symbol);
    }

    /**
     * Stored here for onStart and also forwarded to the parser, so the parser must already be set.
     */
    public void setCallback(SymbolDepthRequestCallback symbolDepthRequestCallback) {
        this.symbolDepthRequestCallback = symbolDepthRequestCallback;
        symbolDepthRequestParser.setSymbolDepthRequestCallback(symbolDepthRequestCallback);
    }

    @Override
    protected List<NameValue> getHeaders() {
        List<NameValue> headers = new ArrayList<>();
        // The value comes from the subclass, so depth and trade requests each send their own
        // last-modified value from the same parser.
        headers.add(NameValue.c("If-Modified-Since", getLastModified(symbolDepthRequestParser)));
        return headers;
    }

    protected abstract String getLastModified(SymbolDepthRequestParser symbolDepthRequestParser);

    @Override
    public final RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    public final RequestURL getURLEndPoint() {
        // Returns null unless the symbol is non-empty and has a non-empty cloud code. Otherwise
        // the URL is getVertxURL() + getEndpointName() + "/" + cloud code. For a cloud code C on
        // the trade request, that is getVertxURL() + "trades/" + C.
        if (!Symbol.isEmpty(symbol) && StringUtilities.notEmpty(symbol.getCloudCode())) {
            String cloudCode = StringUtilities.notEmpty(symbol.getCloudCode()) ? symbol.getCloudCode() : symbol.getMobileCode();
            return RequestURL.create(getURLProperty().getVertxURL() + getEndpointName() + "/" + cloudCode);
        }
        return null;
    }

    protected abstract String getEndpointName();

    @Override
    public final RequestParameters getParameters() {
        // With no depth type set, no parameters are sent at all. Otherwise "level" is always sent:
        // DUZEY_1 and DUZEY_1_PLUS give "1", while DUZEY_2 and EMPTY fall to the default and send
        // an empty value.
        if (symbolDepthType != null) {
            RequestParameters.FormBuilder builder = RequestParameters.createFormBuilder();
            String level = "";
            switch (symbolDepthType) {
                case DUZEY_1:
                case DUZEY_1_PLUS:
                    level = "1";
                    break;

                default:
                    break;
            }
            builder.add("level", level);
            return builder.build();
        }
        return null;
    }

    /**
     * Calls the callback directly, so setCallback must have run before the request starts.
     */
    @Override
    protected void onStart(RequestInfo requestInfo) {
        symbolDepthRequestCallback.onStart();
    }

    /**
     * Success and error both go to callComplete, so the string argument holds either the body or
     * the error message. The string alone does not say which case occurred.
     */
    @Override
    protected final void onSuccess(ResponseInfo responseInfo, String result) {
        callComplete(symbolDepthRequestParser, responseInfo, result);
    }

    @Override
    protected final void onError(ResponseInfo responseInfo, String errorMessage) {
        callComplete(symbolDepthRequestParser, responseInfo, errorMessage);
    }

    protected abstract void callComplete(SymbolDepthRequestParser symbolDepthRequestParser, ResponseInfo responseInfo, String result);
}
