/*
 * Supplies the SymbolDepthHelper's inputs: the four caller-specific values captured in the
 * constructor, plus request objects and a parser built on demand. The caller's values are returned
 * unchanged on every call. Each request method builds a new request component from MirovelCore's
 * core and request modules. The parser needs a PortalProperty from outside, which the component
 * obtains from MirovelCoreModule before calling it.
 */
package com.mirovel.android.core.modulesportal.symboldepth.helper;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.application.request.CloudTraderDefinitionRequest;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthRequestParser;
import com.mirovel.android.core.modulesportal.symboldepth.model.SymbolDepthType;
import com.mirovel.android.core.modulesportal.symboldepth.request.DaggerSymbolDepthLevelRequestComponent;
import com.mirovel.android.core.modulesportal.symboldepth.request.DaggerSymbolDepthTransactionRequestComponent;
import com.mirovel.android.core.modulesportal.symboldepth.request.SymbolDepthLevelRequest;
import com.mirovel.android.core.modulesportal.symboldepth.request.SymbolDepthTransactionRequest;

/**
 * Holds the caller's per-helper values. Requests come from MirovelCore modules and the parser is
 * made here.
 */
public class SymbolDepthHelperModule {

    private Symbol symbol;
    private SymbolDepthCallback symbolDepthCallback;
    private SymbolDepthType symbolDepthType;
    private LifecycleOwner lifecycleOwner;

    /**
     * The arguments are stored without validation. A null lifecycle owner fails only later, when
     * the component's factory checks it.
     */
    public SymbolDepthHelperModule(Symbol symbol, LifecycleOwner lifecycleOwner,
                                   SymbolDepthCallback symbolDepthCallback,
                                   SymbolDepthType symbolDepthType) {
        this.symbol = symbol;
        this.symbolDepthCallback = symbolDepthCallback;
        this.symbolDepthType = symbolDepthType;
        this.lifecycleOwner = lifecycleOwner;
    }

    public Symbol providesSymbol() {
        return symbol;
    }

    public LifecycleOwner provideLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Delegates to CloudTraderDefinitionRequest.create(); if that returns null, the component
     * throws when building the helper.
     */
    public CloudTraderDefinitionRequest provideCloudTraderDefinitionRequest() {
        return CloudTraderDefinitionRequest.create();
    }

    public SymbolDepthCallback provideSymbolDepthCallback() {
        return symbolDepthCallback;
    }

    /**
     * Each call builds a separate request component from MirovelCore's shared core and request
     * modules.
     */
    public SymbolDepthLevelRequest provideSymbolDepthRequest() {
        return DaggerSymbolDepthLevelRequestComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build().symbolDepthLevelRequest();
    }

    /**
     * Works the same way as provideSymbolDepthRequest but yields the transaction request. Both
     * draw on the same MirovelCore modules.
     */
    public SymbolDepthTransactionRequest provideSymbolTransactionRequest() {
        return DaggerSymbolDepthTransactionRequestComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .requestModule(MirovelCore.requestModule())
                .build().symbolDepthTransactionRequest();
    }

    /**
     * The parser is bound to this module's symbol, the same value handed to the helper, so the
     * parser and the requests it serves refer to one symbol.
     */
    public SymbolDepthRequestParser provideSymbolDepthRequestParser(PortalProperty portalProperty) {
        return new SymbolDepthRequestParser(symbol, portalProperty);
    }

    public SymbolDepthType provideSymbolDepthType() {
        return symbolDepthType;
    }


}
