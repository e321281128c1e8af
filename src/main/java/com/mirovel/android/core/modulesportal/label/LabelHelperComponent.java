/*
 * Dagger component interface whose get() returns a ready LabelHelper.
 */
package com.mirovel.android.core.modulesportal.label;

public interface LabelHelperComponent {
    LabelHelper get();
}
