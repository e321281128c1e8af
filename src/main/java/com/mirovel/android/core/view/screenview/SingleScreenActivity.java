package com.mirovel.android.core.view.screenview;

import android.os.Bundle;

import cv.ContainerLayout;

/**
 * Activity whose content is one container with one history.
 */
public abstract class SingleScreenActivity extends ScreenActivity {

    private HistoryManager historyManager;

    /**
     * Runs after the onCreate hook. A re-created activity shows the restored stack; otherwise
     * onCreateScreen gets the launch intent's extras (null when there are none).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContainerLayout containerLayout = new ContainerLayout(this);
        setContentView(containerLayout);
        historyManager = HistoryManager.createMulti("SINGLE_SCREEN_HISTORY", this, containerLayout)
                .add("SINGLE_SCREEN")
                .build();
        if (history().top() != null) {
            history().resume().commit();
        } else {
            onCreateScreen(getIntent().getExtras());
        }
    }

    /**
     * Pushes the activity's first screen through history().
     */
    protected abstract void onCreateScreen(Bundle extras);

    protected History history() {
        return historyManager.get("SINGLE_SCREEN");
    }
}
