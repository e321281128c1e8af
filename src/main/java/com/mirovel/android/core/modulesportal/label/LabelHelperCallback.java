/*
 * Receives the result of a label load started through LabelHelper.
 */
package com.mirovel.android.core.modulesportal.label;

import com.mirovel.android.core.utilities.request.RequestResult;

public interface LabelHelperCallback {
    abstract void onLabelComplete();
    abstract void onLabelError(RequestResult result);
}
