/*
 * Hands the module's stored ModulePermission to the component unchanged. TechnicalAnalysisHelper
 * later converts it with createFromModulePermission.
 */
package com.mirovel.android.core.modulesportal.chart.technicalanalysis;

import com.mirovel.android.core.configuration.model.ModulePermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TechnicalAnalysisHelperModule_ProvideModulePermissionTechnicalAnalysisFactory implements Factory<ModulePermission> {
    private final TechnicalAnalysisHelperModule module;

    public TechnicalAnalysisHelperModule_ProvideModulePermissionTechnicalAnalysisFactory(TechnicalAnalysisHelperModule module) {
        this.module = module;
    }

    @Override
    public ModulePermission get() {
        return provideModulePermissionTechnicalAnalysis(module);
    }

    /**
     * A module constructed with a null permission makes this throw NullPointerException with the
     * given message, aborting the component's get() before any helper exists.
     */
    public static ModulePermission provideModulePermissionTechnicalAnalysis(TechnicalAnalysisHelperModule module) {
        return Preconditions.checkNotNull(module.provideModulePermissionTechnicalAnalysis(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
