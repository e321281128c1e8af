/*
 * Signals that token handling ended, whether or not a request was sent.
 */
package com.mirovel.android.core.modulesportal.application.helper;

public interface NotificationHelperCallback {
    void onComplete();
}
