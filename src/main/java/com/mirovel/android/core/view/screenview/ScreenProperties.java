/*
 * Carries what a history gives each screen it creates: the activity, an optional dialog, the
 * history manager, the history itself, a debug flag and an id. The constructor sets every field,
 * and this class only reads them afterwards through getters, so each screen sees the values it was
 * built with.
 */
package com.mirovel.android.core.view.screenview;

/**
 * What a history hands to each screen it creates.
 */
public class ScreenProperties {

    private ScreenActivity screenActivity;
    private ScreenDialog screenDialog;
    private HistoryManager historyManager;
    private History history;
    private boolean debuggable;
    private int id;

    /**
     * Package-private, so only code in this package can build instances; screens receive them
     * ready-made.
     */
    ScreenProperties(ScreenActivity screenActivity, ScreenDialog screenDialog, HistoryManager historyManager, History history, boolean debuggable, int id) {
        this.screenActivity = screenActivity;
        this.screenDialog = screenDialog;
        this.historyManager = historyManager;
        this.history = history;
        this.debuggable = debuggable;
        this.id = id;
    }

    public ScreenActivity getScreenActivity() {
        return screenActivity;
    }

    /**
     * Null unless the screen is shown in a ScreenDialog.
     */
    public ScreenDialog getScreenDialog() {
        return screenDialog;
    }

    public HistoryManager getHistoryManager() {
        return historyManager;
    }

    public History getHistory() {
        return history;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public int getId() {
        return id;
    }
}
