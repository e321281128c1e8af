/*
 * Supplies the technical-analysis half of the helper's dependencies. The symbol, permission and
 * callback are returned exactly as passed to the constructor. Properties and request come from
 * create() calls made again on each provide call, and the request is bound to the stored symbol.
 * None of these methods rejects null; the factory classes do.
 */
package com.mirovel.android.core.modulesportal.chart.technicalanalysis;

import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.chart.model.TechnicalAnalysisProperties;
import com.mirovel.android.core.modulesportal.chart.request.TechnicalAnalysisRequest;

public class TechnicalAnalysisHelperModule {

    private Symbol symbol;
    private ModulePermission modulePermission;
    private TechnicalAnalysisCallback technicalAnalysisCallback;

    public TechnicalAnalysisHelperModule(Symbol symbol, ModulePermission modulePermission, TechnicalAnalysisCallback technicalAnalysisCallback) {
        this.symbol = symbol;
        this.technicalAnalysisCallback = technicalAnalysisCallback;
        this.modulePermission = modulePermission;
    }

    public Symbol provideSymbol() {
        return symbol;
    }

    public TechnicalAnalysisProperties provideTechnicalAnalysisProperties() {
        return TechnicalAnalysisProperties.create();
    }

    /**
     * Each call invokes TechnicalAnalysisRequest.create again for the stored symbol, and the
     * component calls it once per get().
     */
    public TechnicalAnalysisRequest provideTechnicalAnalysisRequest() {
        return TechnicalAnalysisRequest.create(this.symbol);
    }

    public TechnicalAnalysisCallback provideTechnicalAnalysisCallback() {
        return technicalAnalysisCallback;
    }

    public ModulePermission provideModulePermissionTechnicalAnalysis() {
        return modulePermission;
    }

}
