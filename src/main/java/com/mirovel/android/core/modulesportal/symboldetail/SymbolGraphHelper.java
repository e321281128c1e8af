/*
 * Drives chart data fetches for one symbol. The constructor binds the graph options and a relay
 * callback to the SymbolGraphRequest. updateSymbolDetail may set the options' delay from the
 * symbol's GRAPH permission. requestGraph pushes the current symbol and options into the request
 * and hands it to the RequestManager. Request events come back through the relay, which forwards
 * each one to the current SymbolGraphHelperCallback, wrapped in uiCall. Calls made before a
 * non-empty symbol is held do nothing.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetail;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphData;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphOptions;
import com.mirovel.android.core.modulesportal.symboldetail.request.SymbolGraphRequest;
import com.mirovel.android.core.modulesportal.symboldetail.request.SymbolGraphRequestCallback;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public class SymbolGraphHelper extends BaseHelper {

    protected Symbol symbol;
    protected RequestManager requestManager;
    protected SymbolGraphRequest symbolGraphRequest;
    protected SymbolGraphHelperCallback symbolGraphHelperCallback;
    protected SymbolGraphOptions symbolGraphOptions;

    protected SymbolGraphHelper(
            Symbol symbol,
            SymbolGraphHelperCallback symbolGraphHelperCallback,
            RequestManager requestManager,
            SymbolGraphRequest symbolGraphRequest,
            SymbolGraphOptions symbolGraphOptions) {

        this.symbol = symbol;
        this.requestManager = requestManager;
        this.symbolGraphRequest = symbolGraphRequest;
        this.symbolGraphHelperCallback = symbolGraphHelperCallback;
        this.symbolGraphOptions = symbolGraphOptions;
        this.symbolGraphRequest.setSymbolGraphOptions(symbolGraphOptions);
        // The relay field below is initialised before this constructor body runs, so it is already
        // non-null when it is registered here.
        this.symbolGraphRequest.setSymbolGraphRequestCallback(symbolGraphRequestCallback);
    }

    public void setCallback(SymbolGraphHelperCallback symbolGraphHelperCallback) {
        this.symbolGraphHelperCallback = symbolGraphHelperCallback;
    }

    /**
     * Adopts the given instance while the held symbol is empty; otherwise it merges the argument's
     * values into the held object in place, so every holder of that object sees the change.
     */
    public void updateSymbol(Symbol symbol) {
        if (Symbol.isEmpty(this.symbol)) {
            this.symbol = symbol;
        } else {
            this.symbol.updateFromSymbol(symbol);
        }
    }

    public void updateSymbolDetail(SymbolDetail symbolDetail) {
        updateSymbol(symbolDetail);

        //Varsa Graph Permission Params Set edelim
        ModulePermission graphPermission = symbolDetail.getPermission(ModulePermissionType.GRAPH);
        if (graphPermission != null) {
            // Only a "delay" entry changes the options; its map value must be a NameValue, and
            // that NameValue's value becomes the delay param used by the next requestGraph.
            if (graphPermission.getParams().containsKey("delay")) {
                symbolGraphOptions.setDelayParam(((NameValue) graphPermission.getParams().get("delay")).getValue());
            }
        }
    }

    /**
     * Relays each request event to whichever helper callback is set at the moment the event fires;
     * if that callback is null, the event is dropped.
     */
    private SymbolGraphRequestCallback symbolGraphRequestCallback = new SymbolGraphRequestCallback() {
        @Override
        public void onStart(RequestInfo requestInfo) {
            if (symbolGraphHelperCallback != null) {
                uiCall(() -> symbolGraphHelperCallback.onStart(requestInfo));
            }
        }

        @Override
        public void onComplete(ResponseInfo responseInfo, List<SymbolGraphData> graphDataList) {
            if (symbolGraphHelperCallback != null) {
                uiCall(() -> symbolGraphHelperCallback.onComplete(responseInfo, graphDataList));
            }
        }

        @Override
        public void onError(ResponseInfo responseInfo) {
            if (symbolGraphHelperCallback != null) {
                uiCall(() -> symbolGraphHelperCallback.onError(responseInfo));
            }
        }
    };

    public void requestGraph() {
        if (Symbol.isEmpty(this.symbol)) {
            return;
        }

        // Options and symbol are pushed into the request on each call, so changes made through
        // updateSymbol or updateSymbolDetail reach this fetch; unlike SymbolHelper.requestSingle,
        // nothing is cancelled first.
        symbolGraphRequest.setSymbolGraphOptions(symbolGraphOptions);
        symbolGraphRequest.updateSymbol(this.symbol);
        requestManager.executeSingleRequest(symbolGraphRequest);
    }
}
