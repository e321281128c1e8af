/*
 * Runs repeating depth-level and transaction requests for one symbol and reports their progress to
 * a caller-supplied SymbolDepthCallback. create() assembles every dependency through the
 * component. The constructor gives both requests the same symbol, depth type, parser and internal
 * callback, so results from either request reach the caller by one path. requestLoop() starts both
 * loops, sometimes preceded by a single cloud trader definition request, and stopLoop() cancels
 * the two loops.
 */
package com.mirovel.android.core.modulesportal.symboldepth.helper;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.model.CloudTraderList;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.application.request.CloudTraderDefinitionRequest;
import com.mirovel.android.core.modulesportal.application.request.CloudTraderDefinitionRequestCallback;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepth;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthRequestParser;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthType;
import com.mirovel.android.core.modulesportal.symboldepth.request.SymbolDepthLevelRequest;
import com.mirovel.android.core.modulesportal.symboldepth.request.SymbolDepthRequestCallback;
import com.mirovel.android.core.modulesportal.symboldepth.request.SymbolDepthTransactionRequest;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public class SymbolDepthHelper extends BaseHelper {

    private Symbol symbol;
    private SymbolDepthLevelRequest symbolDepthRequest;
    private SymbolDepthTransactionRequest symbolTransactionRequest;
    private SymbolDepthCallback symbolDepthCallback;
    private RequestManager requestManager;
    private CloudTraderDefinitionRequest cloudTraderDefinitionRequest;
    private PortalProperty portalProperty;
    private LifecycleOwner lifecycleOwner;


    /**
     * Both requests share this callback, so from the callback alone the caller cannot tell which
     * request started or finished. Each event is passed on through uiCall, which comes from
     * BaseHelper.
     */
    private SymbolDepthRequestCallback symbolDepthRequestCallback = new SymbolDepthRequestCallback() {
        @Override
        public void onStart() {
            uiCall(() -> symbolDepthCallback.onStart());

        }

        @Override
        public void onComplete(RequestResult result, SymbolDepth symbolDepth) {
            // The result is handed to uiCall before any stop happens, so the caller's callback
            // also receives the NOT_AUTHORIZED result.
            uiCall(() -> symbolDepthCallback.onComplete(result, symbolDepth));

            // Giriş hatalı iken tekrar tekrar gönderilmemesi için istek durduruluyor.
            if (result == RequestResult.NOT_AUTHORIZED) {
                // Because the callback is shared, a NOT_AUTHORIZED result from either request
                // cancels both loops.
                stopLoop();
            }
        }
    };

    private CloudTraderDefinitionRequestCallback cloudTraderDefinitionRequestCallback = new CloudTraderDefinitionRequestCallback() {

        @Override
        public void onError(ResponseInfo responseInfo) {

        }

        @Override
        public void onStart(RequestInfo requestInfo) {

        }

        @Override
        public void onComplete(ResponseInfo response, CloudTraderList cloudTraderList) {

        }
    };


    /**
     * All the setters run before the helper is returned, so each request already carries its
     * parser, callback, symbol and type when requestLoop() first executes it.
     */
    protected SymbolDepthHelper(Symbol symbol, SymbolDepthCallback symbolDepthCallback, SymbolDepthType symbolDepthType, LifecycleOwner lifecycleOwner, SymbolDepthLevelRequest symbolDepthRequest, SymbolDepthTransactionRequest symbolTransactionRequest,
                                RequestManager requestManager,
                                CloudTraderDefinitionRequest cloudTraderDefinitionRequest,
                                SymbolDepthRequestParser symbolDepthRequestParser, PortalProperty portalProperty) {
        this.lifecycleOwner = lifecycleOwner;
        this.symbol = symbol;
        this.symbolDepthRequest = symbolDepthRequest;
        this.symbolTransactionRequest = symbolTransactionRequest;
        this.symbolDepthCallback = symbolDepthCallback;
        this.requestManager = requestManager;
        this.cloudTraderDefinitionRequest = cloudTraderDefinitionRequest;
        this.portalProperty = portalProperty;
        this.cloudTraderDefinitionRequest.setCallback(cloudTraderDefinitionRequestCallback);
        this.symbolDepthRequest.setSymbolDepthRequestParser(symbolDepthRequestParser);
        this.symbolTransactionRequest.setSymbolDepthRequestParser(symbolDepthRequestParser);
        this.symbolDepthRequest.setCallback(symbolDepthRequestCallback);
        this.symbolTransactionRequest.setCallback(symbolDepthRequestCallback);
        this.symbolDepthRequest.setSymbol(symbol);
        this.symbolTransactionRequest.setSymbol(symbol);
        this.symbolDepthRequest.setSymbolDepthType(symbolDepthType);
        this.symbolTransactionRequest.setSymbolDepthType(symbolDepthType);
    }

    /**
     * Uses MirovelCore.module() as the core module. A null lifecycleOwner throws
     * NullPointerException because the component checks it, while a null symbol, type or callback
     * is not rejected by the component.
     */
    public static SymbolDepthHelper create(Symbol symbol, SymbolDepthType symbolDepthType, LifecycleOwner lifecycleOwner, SymbolDepthCallback symbolDepthCallback) {
        return DaggerSymbolDepthHelperComponent.builder().symbolDepthHelperModule(new SymbolDepthHelperModule(symbol, lifecycleOwner, symbolDepthCallback, symbolDepthType))
                .mirovelCoreModule(MirovelCore.module()).build().get();
    }

    public void requestLoop(ModulePermission modulePermission) {

        if (modulePermission != null && !modulePermission.isPermitted()) {
            symbolDepthCallback.onComplete(RequestResult.NOT_AUTHORIZED, new SymbolDepth());
        }

        // Nothing is executed when Symbol.isEmpty reports the symbol as empty. Otherwise both
        // loops are registered against lifecycleOwner.
        if (!Symbol.isEmpty(symbol)) {
            // The cloud trader list is fetched once, and only when the portal property says it
            // should be updated. This single request is not cancelled by stopLoop().
            if (portalProperty.shouldCloudTraderListUpdate())
                requestManager.executeSingleRequest(cloudTraderDefinitionRequest);
            requestManager.executeLoopRequest(lifecycleOwner, symbolDepthRequest, 1);
            requestManager.executeLoopRequest(lifecycleOwner, symbolTransactionRequest, 1);
        }
    }

    /**
     * Cancels only the two loop requests. It is also called from the shared request callback when
     * a result is NOT_AUTHORIZED.
     */
    public void stopLoop() {
        requestManager.cancelRequest(symbolDepthRequest);
        requestManager.cancelRequest(symbolTransactionRequest);
    }

}
