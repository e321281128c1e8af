/*
 * Receives the request class, status or local code, and tag when a request finishes.
 */
package com.mirovel.android.core.utilities.request;

public interface RequestCallback {
    void onComplete(Class clazz, int httpStatusCode, String tag);
}
