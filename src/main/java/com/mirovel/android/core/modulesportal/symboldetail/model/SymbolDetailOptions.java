/*
 * Carries two flags, both true after create(), for whether graph and news data are requested
 * automatically. Each setter returns the same object so that calls chain, as in
 * create().setIsAutoRequestNews(false).setIsAutoRequestGraph(false).
 */
package com.mirovel.android.core.modulesportal.symboldetail.model;

/**
 * Options of a SymbolDetailHelper. Graph and news are requested automatically unless turned off.
 */
public class SymbolDetailOptions {

    private boolean isAutoRequestGraph;
    private boolean isAutoRequestNews;

    protected SymbolDetailOptions() {
        isAutoRequestGraph = true;
        isAutoRequestNews = true;
    }

    public static SymbolDetailOptions create() {
        return new SymbolDetailOptions();
    }

    public boolean isAutoRequestGraph() {
        return isAutoRequestGraph;
    }

    public SymbolDetailOptions setIsAutoRequestGraph(boolean isAutoRequestGraph) {
        this.isAutoRequestGraph = isAutoRequestGraph;
        return this;
    }

    public SymbolDetailOptions setIsAutoRequestNews(boolean isAutoRequestNews) {
        this.isAutoRequestNews = isAutoRequestNews;
        return this;
    }
}
