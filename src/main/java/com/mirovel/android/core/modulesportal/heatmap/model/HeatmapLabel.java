/*
 * Holds a label text together with its Locale. The protected no-arg constructor leaves locale null
 * and text empty so that the Parcelable reader can fill both fields.
 */
package com.mirovel.android.core.modulesportal.heatmap.model;

import java.util.Locale;

public class HeatmapLabel {
    protected Locale locale;
    protected String text;

    protected HeatmapLabel() {
        text = "";
    }

    public HeatmapLabel(String language, String label) {
        this.locale = new Locale(language);
        this.text = label;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getText() {
        return text;
    }
}
