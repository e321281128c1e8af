/*
 * Currency choices for charts, each holding the pair code that getCode returns, such as USD/TRL
 * for USD.
 */
package com.mirovel.android.core.modulesportal.chart.model;

public enum ChartCurrencyType {

    DEFAULT("TL", ""),
    USD("USD", "USD/TRL"),
    EUR("EUR", "EUR/TRL");

    private String code;

    ChartCurrencyType(String displayName, String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
