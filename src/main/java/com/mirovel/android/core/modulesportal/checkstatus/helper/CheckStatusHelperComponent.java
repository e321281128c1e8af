/*
 * Dagger component whose get() returns a fully wired CheckStatusHelper.
 */
package com.mirovel.android.core.modulesportal.checkstatus.helper;

public interface CheckStatusHelperComponent {
    CheckStatusHelper get();
}
