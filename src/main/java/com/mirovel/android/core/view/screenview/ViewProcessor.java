package com.mirovel.android.core.view.screenview;

/**
 * Marks a helper that a screen keeps registered while it drives part of the screen's views.
 */
public interface ViewProcessor {
}
