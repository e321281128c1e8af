/*
 * Exposes one method that returns a fully injected TechnicalAnalysisRequest.
 */
package com.mirovel.android.core.modulesportal.chart.request;

public interface TechnicalAnalysisRequestComponent {
    TechnicalAnalysisRequest get();
}
