package com.mirovel.android.core.view.screenview;

/**
 * Told by a HistoryManager when another history becomes current, before its top screen is
 * attached, and whenever a history shows another screen.
 */
public interface HistoryListener {

    void onScreenChange(Class<? extends ScreenView> screenClass);

    void onHistoryChange(String historyId);
}
