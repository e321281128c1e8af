/*
 * Three board kinds, each declared with a short code string.
 */
package com.mirovel.android.core.configuration.model;

public enum ViopType {
    VADELI("F"), OPSIYON("O"), UNKNOWN("");

    ViopType(String code) {
    }
}
