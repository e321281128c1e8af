/*
 * Maps the price field an alarm watches to its server string, with NONE as the empty fallback.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

public enum FCMFieldType {
    LAST("last"),
    BID("bid"),
    ASK("ask"),
    NONE("");

    private String value;

    FCMFieldType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns NONE for any unmatched or null input, so the result is never null.
     */
    public static FCMFieldType getKeyWithValue(String value) {
        for (FCMFieldType e : values()) {
            if (e.getValue().equals(value))
                return e;
        }
        return NONE;
    }
}
