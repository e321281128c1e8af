/*
 * Dagger component whose get() returns a CheckStatusRequest with its dependencies injected.
 */
package com.mirovel.android.core.modulesportal.checkstatus.request;

public interface CheckStatusRequestComponent {
    CheckStatusRequest get();
}
