/*
 * Lists three news sources, each keyed by a string equal to its constant's name.
 */
package com.mirovel.android.core.modulesportal.news3.model;

public enum News3Source {

    FRKS("FRKS"),
    KAP("KAP"),
    DHA("DHA");

    private String key;

    News3Source(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

}
