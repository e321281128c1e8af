/*
 * Read-only pair of a field key and its value; create and its alias c both build it through the
 * private constructor.
 */
package com.mirovel.android.core.configuration.model;

public class FieldData {
    private String key;
    private String value;

    private FieldData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static FieldData create(String key, String value) {
        return new FieldData(key, value);
    }

    public static FieldData c(String key, String value) {
        return create(key, value);
    }

    /**
     * @return Field code of the data.
     */
    public String getKey() {
        return key;
    }

    /**
     * @return Value content of the data
     */
    public String getValue() {
        return value;
    }
}
