package com.mirovel.android.core.view.screenview;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the histories that share one container. Only the current history shows its top screen
 * there; switching histories detaches that screen and attaches the other history's top.
 */
public class HistoryManager {

    private String id;
    private ScreenActivity activity;
    private ViewGroup container;
    private ScreenDialog screenDialog;
    private Map<String, History> histories = new LinkedHashMap<>();
    private History current;
    private HistoryListener historyListener;
    private Class<? extends ScreenView> errorScreenClass;
    private boolean debuggable;

    private HistoryManager(String id, ScreenActivity activity, ViewGroup container) {
        this.id = id;
        this.activity = activity;
        this.container = container;
    }

    public static Builder createMulti(String id, ScreenActivity activity, ViewGroup container) {
        return new Builder(new HistoryManager(id, activity, container));
    }

    /**
     * The current history: the one whose top screen is shown. Null until a history was committed.
     */
    public History get() {
        return current;
    }

    /**
     * Null for an id that was not added.
     */
    public History get(String historyId) {
        return histories.get(historyId);
    }

    /**
     * The current history handles back: the top screen first, then a pop. False when it has
     * nothing left to pop.
     */
    public boolean onBackPressed() {
        return current != null && current.onBackPressed();
    }

    String getId() {
        return id;
    }

    ScreenActivity getActivity() {
        return activity;
    }

    ViewGroup getContainer() {
        return container;
    }

    ScreenDialog getScreenDialog() {
        return screenDialog;
    }

    void setScreenDialog(ScreenDialog screenDialog) {
        this.screenDialog = screenDialog;
    }

    Class<? extends ScreenView> getErrorScreenClass() {
        return errorScreenClass;
    }

    boolean isDebuggable() {
        return debuggable;
    }

    /**
     * Called by a history that is about to show a screen. When another history was current, its
     * top screen leaves the container and the listener hears of the change before the new top is
     * attached.
     */
    void makeCurrent(History history) {
        if (current == history) {
            return;
        }
        if (current != null && current.top() != null) {
            current.top().callDetach(container, ScreenView.ScreenDetachSource.PAUSE);
        }
        current = history;
        if (historyListener != null) {
            historyListener.onHistoryChange(history.getId());
        }
    }

    void onScreenShown(ScreenView screenView) {
        if (historyListener != null) {
            historyListener.onScreenChange(screenView.getClass());
        }
    }

    /**
     * The screen on show, or null.
     */
    ScreenView shownScreen() {
        ScreenView top = current != null ? current.top() : null;
        return top != null && top.getParent() == container ? top : null;
    }

    List<History> histories() {
        return new ArrayList<>(histories.values());
    }

    void save(Bundle outState) {
        for (History history : histories.values()) {
            outState.putBundle(id + ":" + history.getId(), history.save());
        }
    }

    /**
     * Removes every screen of every history, each one destroyed.
     */
    void destroy() {
        activity.removeHistoryManager(this);
        for (History history : histories.values()) {
            history.removeAll();
        }
    }

    public static class Builder {

        private HistoryManager historyManager;
        private List<String> historyIds = new ArrayList<>();

        private Builder(HistoryManager historyManager) {
            this.historyManager = historyManager;
        }

        public Builder add(String historyId) {
            historyIds.add(historyId);
            return this;
        }

        public Builder historyListener(HistoryListener historyListener) {
            historyManager.historyListener = historyListener;
            return this;
        }

        /**
         * Shown in place of a screen whose constructor fails.
         */
        public Builder errorScreenView(Class<? extends ScreenView> errorScreenClass) {
            historyManager.errorScreenClass = errorScreenClass;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            historyManager.debuggable = debuggable;
            return this;
        }

        /**
         * Registers the manager on its activity, which forwards start, stop, back and results to
         * it. Stacks the activity saved before a re-creation are rebuilt, not yet shown.
         */
        public HistoryManager build() {
            Bundle saved = historyManager.activity.getSavedHistories();
            for (String historyId : historyIds) {
                History history = new History(historyId, historyManager);
                historyManager.histories.put(historyId, history);
                if (saved != null) {
                    history.restore(saved.getBundle(historyManager.id + ":" + historyId));
                }
            }
            historyManager.activity.addHistoryManager(historyManager);
            return historyManager;
        }
    }
}
