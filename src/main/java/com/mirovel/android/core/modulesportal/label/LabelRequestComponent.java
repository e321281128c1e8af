/*
 * Dagger component interface whose get() returns an injected LabelRequest.
 */
package com.mirovel.android.core.modulesportal.label;

public interface LabelRequestComponent {
    LabelRequest get();
}
