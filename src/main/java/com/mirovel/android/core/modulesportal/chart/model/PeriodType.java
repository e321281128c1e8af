/*
 * Chart period choices. Each value is a period code: a count of minutes, up to 1440 for one day,
 * or w, m and y for week, month and year. Each also carries a Turkish display label.
 */
package com.mirovel.android.core.modulesportal.chart.model;

public enum PeriodType {

    DAKIKALIK("1", "1 Dakika"),
    BES_DAKIKALIK("5", "5 Dakika"),
    OTUZ_DAKIKALIK("30", "30 Dakika"),
    SAATLIK("60", "60 Dakika"),
    GUNLUK("1440", "Günlük"),
    HAFTALIK("w", "Haftalık"),
    AYLIK("m", "Aylık"),
    YILLIK("y", "Yıllık");

    private String value;
    private String displayValue;

    PeriodType(String value, String displayValue) {
        this.value = value;
        this.displayValue = displayValue;
    }

    public String getValue() {
        return value;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    @Override
    public String toString() {
        return "";
    }
}
