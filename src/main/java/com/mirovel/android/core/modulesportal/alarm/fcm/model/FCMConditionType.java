/*
 * Maps alarm comparison operators to their short server codes, with NONE standing for an empty
 * code.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

public enum FCMConditionType {
    GREATER_OR_EQUAL("GTE"),
    LOWER_OR_EQUAL("LTE"),
    EQUAL("E"),
    GREATER("GT"),
    LOWER("LT"),
    NONE("");

    private String value;

    FCMConditionType(String value) {
        this.value = value;
    }

    /**
     * Scans values() in order; any unmatched string, null included, yields NONE, so callers never
     * get null.
     */
    public static FCMConditionType getKeyWithValue(String value) {
        for (FCMConditionType e : values()) {
            if (e.getValue().equals(value))
                return e;
        }
        return NONE;
    }

    public String getValue() {
        return value;
    }
}
