/*
 * Lists the module kinds that permissions are stored under; ModulePermissionMap keys its entries
 * by these constant names.
 */
package com.mirovel.android.core.configuration.model;

public enum ModulePermissionType {
    ALARM,
    GRAPH,
    HEATMAP,
    CURRENCY_CONVERTER,
    PRICE_ANALYSIS,
    PERFORMANCE_ANALYSIS,
    PROFIT_LOSS_CALCULATION,
    BALANCE_SHEET_AND_INCOME,
    COMPANY_INFO,
    AKD,
    TECHNICAL_ANALYSIS,
    DEPTH_1P,
    DEPTH_2,
    DEPTH,
    PIVOT_ANALYSIS,
    FAST_SETTLEMENT,
    SMART_SIGNALS,
    TRADES,
    ELLIOT,
    UNKNOWN;

    /**
     * Exact, case-sensitive name match; null or unmatched names give UNKNOWN instead of throwing
     * as valueOf would.
     */
    public static ModulePermissionType getByName(String name) {
        for (ModulePermissionType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
