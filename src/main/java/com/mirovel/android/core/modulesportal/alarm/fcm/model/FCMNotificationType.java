/*
 * Maps how the server should deliver an alarm to its server string, with NONE for an empty value.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

public enum FCMNotificationType {
    DATA("data"),
    NOTIFICATION("notification"),
    DATA_AND_NOTIFICATION("dataAndNotification"),
    NONE("");

    private String value;

    FCMNotificationType(String value) {
        this.value = value;
    }

    /**
     * Compares each constant's string with the input; a null or unknown input yields NONE, never
     * null.
     */
    public static FCMNotificationType getKeyWithValue(String value) {
        for (FCMNotificationType e : values()) {
            if (e.getValue().equals(value))
                return e;
        }
        return NONE;
    }

    public String getValue() {
        return value;
    }
}
