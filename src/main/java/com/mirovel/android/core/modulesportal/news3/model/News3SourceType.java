/*
 * Maps a source key to a display value and falls back to the NONE constant's value.
 */
package com.mirovel.android.core.modulesportal.news3.model;

public enum News3SourceType {
    FRKS("FRKS", "Mirovel"),
    KAP("KAP", "KAP"),
    DHA("DHA", "DHA"),
    NONE("", "");

    private String key;
    private String value;

    News3SourceType(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Scans the constants in declaration order and returns the first exact key match. A key that
     * matches no constant, or null, yields NONE's value.
     */
    public static String getValue(String key) {
        for (News3SourceType types : News3SourceType.values()) {
            if (types.getKey().equals(key)) {
                return types.getValue();
            }
        }
        return News3SourceType.NONE.getValue();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
