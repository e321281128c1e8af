/*
 * Immutable holder for a serialized payload, its format type and a format version, produced and
 * consumed by Stringify implementations.
 */
package com.mirovel.android.core.utilities.storage;

public class StringifyData {

    private StringifyType stringifyType;

    private int version;

    private String data;

    private StringifyData(StringifyType stringifyType, int version, String data) {
        // The cap keeps the version within the three-digit header that WriteObjectHelper writes.
        if (version > 999) {
            throw new IllegalArgumentException("Version cannot be greater than 999");
        }
        this.stringifyType = stringifyType;
        this.version = version;
        this.data = data;
    }

    public static StringifyData create(StringifyType stringifyType, int version, String data) {
        return new StringifyData(stringifyType, version, data);
    }

    public StringifyType getStringifyType() {
        return stringifyType;
    }

    public int getVersion() {
        return version;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "";
    }

}
