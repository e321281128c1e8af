package com.mirovel.android.core.view.screenview;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mirovel.android.core.view.dialog.DialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity of the screen framework. It owns the dialog manager and forwards start, stop,
 * back presses, activity results, permission results, saving and destroy to the screens of the
 * history managers built on it.
 */
public class ScreenActivity extends AppCompatActivity {

    private DialogManager dialogManager;
    private List<HistoryManager> historyManagers = new ArrayList<>();
    private Bundle savedHistories;

    /**
     * The dialog manager exists before the hook runs, so screens built there can use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogManager = new DialogManager(this);
        savedHistories = savedInstanceState != null ? savedInstanceState.getBundle("SCREEN_ACTIVITY_HISTORIES") : null;
        onCreate(savedInstanceState, savedInstanceState != null);
    }

    /**
     * Subclasses build their views and history managers here. A history manager built on a
     * re-created activity gets back the stacks saved before.
     */
    protected void onCreate(Bundle savedInstanceState, boolean isRestoredFromBackStack) {
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    public ScreenDialog.Builder screenDialog(Class<? extends ScreenView> screenViewClass) {
        return new ScreenDialog.Builder(this, screenViewClass);
    }

    /**
     * The screen on show in the most recently built history manager that shows one, or null.
     * Dialogs shown through the dialog manager are registered on it.
     */
    public ScreenView getCurrentScreen() {
        for (int i = historyManagers.size() - 1; i >= 0; i--) {
            ScreenView screenView = historyManagers.get(i).shownScreen();
            if (screenView != null) {
                return screenView;
            }
        }
        return null;
    }

    Bundle getSavedHistories() {
        return savedHistories;
    }

    void addHistoryManager(HistoryManager historyManager) {
        historyManagers.add(historyManager);
    }

    void removeHistoryManager(HistoryManager historyManager) {
        historyManagers.remove(historyManager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (HistoryManager historyManager : new ArrayList<>(historyManagers)) {
            if (historyManager.shownScreen() != null) {
                historyManager.shownScreen().callActivityStart();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (HistoryManager historyManager : new ArrayList<>(historyManagers)) {
            if (historyManager.shownScreen() != null) {
                historyManager.shownScreen().callActivityStop();
            }
        }
    }

    /**
     * The most recently built history manager is asked first. The activity handles back only when
     * none of them did.
     */
    @Override
    public void onBackPressed() {
        for (int i = historyManagers.size() - 1; i >= 0; i--) {
            if (historyManagers.get(i).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Every screen of every stack gets the result; each screen checks its own request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ScreenView screenView : allScreens()) {
            screenView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (ScreenView screenView : allScreens()) {
            screenView.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Saves the class and arguments of each screen of each stack. Screens shown in dialogs are
     * not saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle histories = new Bundle();
        for (HistoryManager historyManager : historyManagers) {
            if (historyManager.getScreenDialog() == null) {
                historyManager.save(histories);
            }
        }
        outState.putBundle("SCREEN_ACTIVITY_HISTORIES", histories);
    }

    /**
     * Every screen is destroyed with the activity; screen dialogs are dismissed.
     */
    @Override
    protected void onDestroy() {
        for (HistoryManager historyManager : new ArrayList<>(historyManagers)) {
            if (historyManager.getScreenDialog() != null) {
                historyManager.getScreenDialog().dismiss();
            } else {
                historyManager.destroy();
            }
        }
        super.onDestroy();
    }

    private List<ScreenView> allScreens() {
        List<ScreenView> screenViews = new ArrayList<>();
        for (HistoryManager historyManager : new ArrayList<>(historyManagers)) {
            for (History history : historyManager.histories()) {
                screenViews.addAll(history.screens());
            }
        }
        return screenViews;
    }
}
