/*
 * Exposes the single get() that returns a wired TechnicalAnalysisHelper.
 */
package com.mirovel.android.core.modulesportal.chart.technicalanalysis;

public interface TechnicalAnalysisHelperComponent {

    TechnicalAnalysisHelper get();

}
