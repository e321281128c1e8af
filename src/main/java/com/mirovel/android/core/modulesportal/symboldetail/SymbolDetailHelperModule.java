/*
 * Holds the inputs for one SymbolDetailHelper, either a Symbol or a code to look up, plus the
 * lifecycle owner and the caller's callback. It provides every module-local dependency of the
 * helper, while MirovelCoreModule supplies the request manager, UI handler and property stores.
 * The symbol is resolved lazily on the first providesSymbol call and is then kept on this instance
 * for later calls. Both worker callbacks are provided as null.
 */
package com.mirovel.android.core.modulesportal.symboldetail;

import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.MirovelCoreModule;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDataOptions;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetailOptions;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphOptions;
import com.mirovel.android.core.modulesportal.symboldetail.request.SymbolDetailRequest;
import com.mirovel.android.core.modulesportal.symboldetail.request.SymbolDetailRequestImpl;
import com.mirovel.android.core.modulesportal.symboldetail.request.SymbolGraphRequest;
import com.mirovel.android.core.modulesportal.symboldetail.request.SymbolGraphRequestImpl;
import com.mirovel.android.core.utilities.request.RequestManager;

import dagger.Module;
import dagger.Provides;

@Module(includes = MirovelCoreModule.class)
public class SymbolDetailHelperModule {

    /**
     * Seçili sembol nesnesi.
     */
    protected Symbol symbol;
    protected SymbolDetailCallback symbolDetailCallback;
    protected LifecycleOwner lifecycleOwner;

    /**
     * Sembolün SymbolProperty üzerinden güncellenip güncellenmediğini tutan alandır.
     */
    protected boolean isSymbolUpdated;
    /**
     * Set only by the code constructor; on that path symbol starts null and is filled by the first
     * providesSymbol call.
     */
    protected String symbolCode;
    /**
     * Forwarded unchanged to searchSymbolWithCode; only the code constructor sets it.
     */
    private boolean useContains;

    public SymbolDetailHelperModule(Symbol symbol, LifecycleOwner lifecycleOwner, SymbolDetailCallback symbolDetailCallback) {
        this.symbol = symbol;
        this.symbolDetailCallback = symbolDetailCallback;
        this.lifecycleOwner = lifecycleOwner;
    }

    public SymbolDetailHelperModule(String symbolCode, SymbolDetailCallback symbolDetailCallback, LifecycleOwner lifecycleOwner, boolean useContains) {
        this.symbolCode = symbolCode;
        this.lifecycleOwner = lifecycleOwner;
        this.symbolDetailCallback = symbolDetailCallback;
        this.useContains = useContains;
    }

    @Provides
    public Symbol providesSymbol(SymbolProperty symbolProperty) {
        // Runs once per module. The code path searches with useContains; the Symbol path fetches
        // the current copy by the symbol's own code and copies it into the existing object, so the
        // caller's instance is the one updated. Both branches set the flag, so later calls skip
        // the search; the component makes several such calls per get().
        if (!isSymbolUpdated) {
            if (this.symbol == null) {
                this.symbol = symbolProperty.searchSymbolWithCode(symbolCode, useContains);
                isSymbolUpdated = true;
            } else {
                Symbol currentSymbol = symbolProperty.searchSymbolWithCode(this.symbol.getCode());
                this.symbol.updateFromSymbol(currentSymbol);
                isSymbolUpdated = true;
            }
        }
        // If the code search found nothing, this returns Symbol.EMPTY on every call while the
        // field stays null, and checkSymbol in the helper rejects each request.
        return this.symbol == null ? Symbol.EMPTY : this.symbol;
    }

    @Provides
    public SymbolDetailOptions providesSymbolDetailProperty() {
        return SymbolDetailOptions.create();
    }

    @Provides
    public SymbolDetailCallback providesSymbolDetailCallback() {
        return symbolDetailCallback;
    }

    /**
     * SymbolHelper receives the lifecycle owner and the data options; SymbolGraphHelper below
     * receives neither, only the graph request and graph options.
     */
    @Provides
    public SymbolHelper providesSymbolHelper(LifecycleOwner lifecycleOwner, Symbol symbol, @Nullable SymbolHelperCallback symbolHelperCallback, RequestManager requestManager, SymbolDetailRequest symbolDetailRequest, SymbolDataOptions symbolWatchDataProperty, Handler uiHandler) {
        return new SymbolHelper(symbol, symbolHelperCallback, lifecycleOwner, requestManager, symbolDetailRequest, symbolWatchDataProperty);
    }

    @Provides
    public SymbolGraphHelper providesSymbolGraphHelper(Symbol symbol, @Nullable SymbolGraphHelperCallback symbolGraphHelperCallback, RequestManager requestManager, SymbolGraphRequest symbolGraphRequest, SymbolGraphOptions symbolGraphOptions, Handler uiHandler) {
        return new SymbolGraphHelper(symbol, symbolGraphHelperCallback, requestManager, symbolGraphRequest, symbolGraphOptions);
    }

    /**
     * Built from the resolved symbol, so it depends on providesSymbol having run.
     */
    @Provides
    public SymbolDetailRequest provideSymbolDetailRequest(Symbol symbol) {
        return SymbolDetailRequestImpl.create(symbol);
    }

    @Provides
    SymbolGraphRequest provideSymbolGraphRequest() {
        return SymbolGraphRequestImpl.create();
    }

    @Provides
    public SymbolGraphOptions provideSymbolGraphOptions() {
        return SymbolGraphOptions.createDefault();
    }

    @Provides
    public SymbolDataOptions provideSymbolDataOptions() {
        return SymbolDataOptions.createDefault();
    }

    @Provides
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Provided as null; SymbolDetailHelper attaches its own graph callback through setCallback
     * after construction.
     */
    @Nullable
    @Provides
    public SymbolGraphHelperCallback provideSymbolGraphHelperCallback() {
        return null;
    }

    @Nullable
    @Provides
    public SymbolHelperCallback provideSymbolHelperCallback() {
        return null;
    }
}
