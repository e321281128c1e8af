package com.mirovel.android.core.modulesportal.symboldetail;

import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolDetail;
import com.mirovel.android.core.modulesportal.symboldetail.model.SymbolGraphData;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

/**
 * Receives symbol detail and graph events; SymbolDetailHelper delivers every event through uiCall.
 * The four detail methods must be implemented, and the graph methods default to no-ops.
 * onSymbolDataFail also fires, with a success ResponseInfo and a fixed message, when the symbol is
 * empty.
 */
public abstract class SymbolDetailCallback {

    /**
     * Sembol detay isteğinin başladığında tetiklenir.
     */
    protected abstract void onSymbolDataStart(RequestInfo requestInfo);

    /**
     * Sembol detay isteğinin sonucunda tetiklenir.
     */
    protected abstract void onSymbolDataComplete(ResponseInfo responseInfo, SymbolDetail symbolDetail, boolean isAutoRequest);

    /**
     * Sembol detay isteğinin hata vermesi durumunda tetiklenir.
     */
    protected abstract void onSymbolDataError(ResponseInfo responseInfo);

    /**
     * Sembol detay isteğinin hatalı sonuç vermesi durumunda tetiklenir.
     */
    protected abstract void onSymbolDataFail(ResponseInfo responseInfo, String failMessage);

    /**
     * Sembol detay isteğinde grafik verisi izni yoksa tetiklenir.
     */
    protected void onGraphNotPermitted(boolean isShow, String warning) { }

    /**
     * Sembol grafik isteğinin başladığında tetiklenir.
     */
    protected void onGraphDataStart(RequestInfo requestInfo) { }

    /**
     * Sembol grafik isteğinin sonucunda tetiklenir.
     */
    protected void onGraphDataComplete(ResponseInfo requestInfo, List<SymbolGraphData> result) { }

    /**
     * Sembol grafik isteğinin hata vermesi durumunda tetiklenir.
     */
    protected void onGraphDataError(ResponseInfo responseInfo) { }
}
