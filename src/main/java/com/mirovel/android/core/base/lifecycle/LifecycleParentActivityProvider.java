/*
 * Exposes the Activity that hosts a lifecycle owner that is neither an Activity nor a Fragment.
 */
package com.mirovel.android.core.base.lifecycle;

import android.app.Activity;

public interface LifecycleParentActivityProvider {
    Activity getParentActivity();
}
