/*
 * Holds four request settings with fixed defaults: automatic signal requests off, single signal
 * requests on, no loading of defaults for an empty page, and an interval of 300. Nothing in this
 * class reassigns them.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.mypage;

public class MyPageOptions {
    private boolean isAutoRequestSignals = false;
    private boolean isSignalRequestSingle = true;
    private boolean loadDefaultsIfEmpty = false;
    private int singnalRequestInterval = 300;

    public boolean isAutoRequestSignals() {
        return isAutoRequestSignals;
    }

    public boolean isSignalRequestSingle() {
        return isSignalRequestSingle;
    }

    public boolean isLoadDefaultsIfEmpty() {
        return loadDefaultsIfEmpty;
    }

    public int getSingnalRequestInterval() {
        return singnalRequestInterval;
    }
}
