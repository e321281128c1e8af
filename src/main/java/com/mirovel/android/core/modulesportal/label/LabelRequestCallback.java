/*
 * Receives the outcome of a LabelRequest: either a parsed map or a RequestResult for a failure.
 */
package com.mirovel.android.core.modulesportal.label;

import com.mirovel.android.core.utilities.request.RequestResult;

public interface LabelRequestCallback {

    public void onError(RequestResult requestResult);

    public void onComplete(LabelMap labelMap);
}
