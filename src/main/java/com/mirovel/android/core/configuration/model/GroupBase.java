/*
 * Lists the market families a Group can belong to; the label argument is accepted but not stored.
 */
package com.mirovel.android.core.configuration.model;

public enum GroupBase {
    BIST("BIST"),
    VIOP("VIOP"),

    ASE("ASE"),
    CSE("CSE"),
    ADEX("ADEX"),

    OTHER("OTHER");

    GroupBase(String label) {
    }
}
