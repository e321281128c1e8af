/*
 * Plain holder for a portfolio list row; its fields start as empty strings and 0 and are filled by
 * direct field access, such as the parcel reader in this package.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

/**
 * Trade module portfolio list view sub item model sınıfı
 */
public class PortfolioSubItem {

    protected String name = "";
    protected String value = "";
    protected String valueUsd = "";
    protected String valueEur = "";
    protected int type = 0;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getValueUsd() {
        return valueUsd;
    }

    public String getValueEur() {
        return valueEur;
    }

}
