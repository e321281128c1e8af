/*
 * Two fixed instances, LAST and FROMTO, are compared by identity. The constructor's key argument
 * is not stored.
 */
package com.mirovel.android.core.modulesportal.chart.model;

public class TechnicalAnalysisGraphType {

    public static final TechnicalAnalysisGraphType LAST = new TechnicalAnalysisGraphType("LAST");
    public static final TechnicalAnalysisGraphType FROMTO = new TechnicalAnalysisGraphType("FROMTO");

    private TechnicalAnalysisGraphType(String key) {

    }

}
