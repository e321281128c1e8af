/*
 * Runs technical-analysis chart requests for one symbol and relays their outcome to a caller's
 * TechnicalAnalysisCallback. create() builds the helper through the component. The constructor
 * wires a private request callback into the request, passes it the properties, and applies the
 * permission's delay and cloud flag to those properties. request() starts a load, and each request
 * event arrives on the inner callback, which forwards it through uiCall to the caller's callback.
 */
package com.mirovel.android.core.modulesportal.chart.technicalanalysis;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.chart.model.ChartCurrencyType;
import com.mirovel.android.core.modulesportal.chart.model.SymbolGraphDataList;
import com.mirovel.android.core.modulesportal.chart.model.TechnicalAnalysisProperties;
import com.mirovel.android.core.modulesportal.chart.request.TechnicalAnalysisRequest;
import com.mirovel.android.core.modulesportal.chart.request.TechnicalAnalysisRequestCallback;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.RequestResult;

public class TechnicalAnalysisHelper extends BaseHelper {

    protected TechnicalAnalysisProperties technicalAnalysisProperties;
    /**
     * Holds the technical-analysis form of the permission built in the constructor, not the raw
     * ModulePermission passed in.
     */
    protected ModulePermissionTechnicalAnalysis modulePermission;
    protected RequestManager requestManager;
    protected TechnicalAnalysisRequest technicalAnalysisRequest;
    protected TechnicalAnalysisCallback technicalAnalysisCallback;

    private TechnicalAnalysisRequestCallback technicalAnalysisRequestCallback = new TechnicalAnalysisRequestCallback() {

        @Override
        public void onStart() {
            uiCall(() -> technicalAnalysisCallback.onStart());
        }

        @Override
        public void onComplete(SymbolGraphDataList graphDataList, FDate fromDate, FDate toDate, ChartCurrencyType chartCurrencyType) {
            // getAsList runs inside the lambda, so the list conversion happens when uiCall runs
            // it. The caller also receives the helper's technicalAnalysisProperties, which the
            // request callback does not carry.
            uiCall(() -> technicalAnalysisCallback.onComplete(technicalAnalysisProperties, graphDataList.getAsList(), fromDate, toDate, chartCurrencyType));
        }

        @Override
        public void onError(RequestResult requestResult) {
            uiCall(() -> technicalAnalysisCallback.onError(requestResult));
        }

    };

    protected TechnicalAnalysisHelper(Symbol symbol,
                                      TechnicalAnalysisProperties technicalAnalysisProperties,
                                      RequestManager requestManager,
                                      TechnicalAnalysisRequest technicalAnalysisRequest,
                                      TechnicalAnalysisCallback technicalAnalysisCallback,
                                      PortalProperty portalProperty,
                                      SymbolProperty symbolProperty,
                                      ModulePermission modulePermission) {
        this.technicalAnalysisProperties = technicalAnalysisProperties;
        this.requestManager = requestManager;
        this.technicalAnalysisRequest = technicalAnalysisRequest;
        this.technicalAnalysisCallback = technicalAnalysisCallback;
        this.modulePermission = ModulePermissionTechnicalAnalysis.createFromModulePermission(modulePermission);

        // Registering the inner callback means results of this request object reach
        // technicalAnalysisCallback only through it; the caller's callback is never given to the
        // request directly.
        this.technicalAnalysisRequest.setCallback(technicalAnalysisRequestCallback);
        this.technicalAnalysisRequest.setTechnicalAnalysisProperties(technicalAnalysisProperties);

        // Delay and cloud flag are written on the same object that was just handed to the request,
        // and getTechnicalAnalysisProperties returns that object with them set.
        technicalAnalysisProperties.setDataDelay(this.modulePermission.getDelay());
        technicalAnalysisProperties.setFromCloud(this.modulePermission.isFromCloud());
    }

    /**
     * Each call supplies a new TechnicalAnalysisHelperModule, so the request and properties
     * providers run afresh for every helper, while core dependencies come from
     * MirovelCore.module().
     */
    public static TechnicalAnalysisHelper create(Symbol symbol, ModulePermission modulePermission, TechnicalAnalysisCallback technicalAnalysisCallback) {
        return DaggerTechnicalAnalysisHelperComponent.builder()
                .mirovelCoreModule(MirovelCore.module())
                .technicalAnalysisHelperModule(new TechnicalAnalysisHelperModule(symbol, modulePermission, technicalAnalysisCallback))
                .build().get();
    }

    public TechnicalAnalysisProperties getTechnicalAnalysisProperties() {
        return technicalAnalysisProperties;
    }

    public void request() {
        // The one request object is reused on every call, so it is passed to cancelRequest before
        // it is executed again.
        requestManager.cancelRequest(technicalAnalysisRequest);
        requestManager.executeSingleRequest(technicalAnalysisRequest);
    }

}
