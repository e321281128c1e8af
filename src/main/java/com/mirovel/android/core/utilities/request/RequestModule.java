/*
 * Supplies request-layer objects: a new MobileServerInput, TradeServerInput or SSLProperty on each
 * call, plus one RequestCallback kept for the module's lifetime. The RequestModule_Provide factory
 * classes call these methods and reject null results.
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.utilities.request.model.MobileServerInput;
import com.mirovel.android.core.utilities.request.model.TradeServerInput;

public class RequestModule {

    /**
     * A no-op default, so provideRequestCallback returns a non-null callback when the no-argument
     * constructor is used.
     */
    private RequestCallback requestCallback = new RequestCallback() {
        @Override
        public void onComplete(Class clazz, int errorCode, String message) {
            //default with empty
        }
    };

    public RequestModule() {

    }

    public RequestModule(RequestCallback requestCallback) {
        // A null argument is replaced with a no-op callback, which keeps the same non-null
        // guarantee.
        this.requestCallback = (requestCallback == null) ? new RequestCallback() {
            @Override
            public void onComplete(Class clazz, int errorCode, String message) {
            }
        } : requestCallback;
    }

    public SSLProperty provideSslProperty() {
        return SSLProperty.create();
    }

    public MobileServerInput provideMobileServerInput() {
        return new MobileServerInput();
    }

    public TradeServerInput provideTradeServerInput() {
        return new TradeServerInput();
    }

    public RequestCallback provideRequestCallback() {
        return requestCallback;
    }

}
