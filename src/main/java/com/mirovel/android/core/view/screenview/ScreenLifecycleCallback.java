package com.mirovel.android.core.view.screenview;

/**
 * Receives the lifecycle steps of the screen it is set on.
 */
public interface ScreenLifecycleCallback {

    void onCreate(ScreenView screenView);

    void onResume(ScreenView screenView);

    void onPause(ScreenView screenView);

    void onDestroy(ScreenView screenView);
}
