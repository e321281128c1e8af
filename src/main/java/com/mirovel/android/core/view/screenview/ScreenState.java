package com.mirovel.android.core.view.screenview;

/**
 * The lifecycle step a screen is in. A screen starts CREATED and moves between RESUME and PAUSE
 * until it is DESTROYED.
 */
public enum ScreenState {
    CREATED, RESUME, PAUSE, DESTROYED
}
