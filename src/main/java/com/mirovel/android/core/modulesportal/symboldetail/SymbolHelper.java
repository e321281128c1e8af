/*
 * Fetches a symbol's detail either once or repeatedly. requestSingle cancels and then re-executes
 * the SymbolDetailRequest. requestLoop hands the request to the RequestManager with the lifecycle
 * owner and the delay and interval from SymbolDataOptions, and stopLoop cancels it. The
 * constructor registers a relay that forwards each request event, wrapped in uiCall, to the
 * current SymbolHelperCallback. All three request methods return without effect while the held
 * symbol is empty.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDataOptions;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetail;
import com.mirovel.android.core.modulesportal.symboldetail.request.SymbolDetailRequest;
import com.mirovel.android.core.modulesportal.symboldetail.request.SymbolDetailRequestCallback;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public class SymbolHelper extends BaseHelper {

    private Symbol symbol;
    private LifecycleOwner lifecycleOwner;
    private RequestManager requestManager;
    private SymbolDataOptions symbolDataOptions;
    private SymbolDetailRequest symbolDetailRequest;
    private SymbolHelperCallback symbolHelperCallback;

    public SymbolHelper(
            Symbol symbol,
            SymbolHelperCallback symbolHelperCallback,
            LifecycleOwner lifecycleOwner,
            RequestManager requestManager,
            SymbolDetailRequest symbolDetailRequest,
            SymbolDataOptions symbolDataOptions) {

        this.symbol = symbol;
        this.lifecycleOwner = lifecycleOwner;
        this.requestManager = requestManager;
        this.symbolDetailRequest = symbolDetailRequest;
        this.symbolDataOptions = symbolDataOptions;
        this.symbolHelperCallback = symbolHelperCallback;
        this.symbolDetailRequest.setCallback(symbolDetailRequestCallback);
    }

    public void setCallback(SymbolHelperCallback symbolHelperCallback) {
        this.symbolHelperCallback = symbolHelperCallback;
    }

    /**
     * Follows the same rule as SymbolGraphHelper: an empty held symbol is replaced by the
     * argument, and a non-empty one is merged in place.
     */
    public void updateSymbol(Symbol symbol) {
        if (Symbol.isEmpty(this.symbol)) {
            this.symbol = symbol;
        } else {
            this.symbol.updateFromSymbol(symbol);
        }
    }

    /**
     * Reads symbolHelperCallback when each event fires, so setCallback can swap or clear the
     * receiver mid-request; with null the event is dropped.
     */
    private SymbolDetailRequestCallback symbolDetailRequestCallback = new SymbolDetailRequestCallback() {
        @Override
        public void onStart(RequestInfo requestInfo) {
            if (symbolHelperCallback != null) {
                uiCall(() -> symbolHelperCallback.onStart(requestInfo));
            }
        }

        @Override
        public void onComplete(ResponseInfo responseInfo, SymbolDetail symbolDetail, boolean isError) {
            if (symbolHelperCallback != null) {
                // The request's isError flag is forwarded unchanged into the interface's third
                // parameter, which is named canRunLoopRequest there.
                uiCall(() -> symbolHelperCallback.onComplete(responseInfo, symbolDetail, isError));
            }
        }

        @Override
        public void onSymbolError(ResponseInfo responseInfo, String errorMessage) {
            if (symbolHelperCallback != null) {
                // Symbol-level errors that carry a message surface as onFail, kept apart from
                // plain onError.
                uiCall(() -> symbolHelperCallback.onFail(responseInfo, errorMessage));
            }
        }

        @Override
        public void onError(ResponseInfo responseInfo) {
            if (symbolHelperCallback != null) {
                uiCall(() -> symbolHelperCallback.onError(responseInfo));
            }
        }

    };

    //Single Request
    public void requestSingle() {
        if (Symbol.isEmpty(this.symbol)) {
            return;
        }

        // Cancels whatever the manager is running for this request object before issuing it once.
        requestManager.cancelRequest(symbolDetailRequest);
        requestManager.executeSingleRequest(symbolDetailRequest);
    }

    //Loop Request
    public void requestLoop() {
        if (Symbol.isEmpty(this.symbol)) {
            return;
        }

        requestManager.executeLoopRequest(lifecycleOwner, symbolDetailRequest,
                symbolDataOptions.getInitialDelay(),
                symbolDataOptions.getLoopInterval());
    }

    public void stopLoop() {
        if (Symbol.isEmpty(this.symbol)) {
            return;
        }
        // stopLoop makes the same cancelRequest call that requestSingle makes before each fetch.
        requestManager.cancelRequest(symbolDetailRequest);
    }
}
