/*
 * Holds two int timing settings, a loop interval and an initial delay; createDefault is the only
 * public way to build one, and it sets both to 1.
 */
package com.mirovel.android.core.modulesportal.symboldetail.model;

public class SymbolDataOptions {

    private int loopInterval;
    private int initialDelay;

    protected SymbolDataOptions() {
        loopInterval = 1;
        initialDelay = 1;
    }

    public static SymbolDataOptions createDefault() {
        return new SymbolDataOptions();
    }

    public int getLoopInterval() {
        return loopInterval;
    }

    public int getInitialDelay() {
        return initialDelay;
    }
}
