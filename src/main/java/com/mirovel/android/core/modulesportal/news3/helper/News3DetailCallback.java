/*
 * Receives the three outcomes of a news detail load (start, completion with the detail text, or
 * failure), each carrying the request or response info.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface News3DetailCallback {

    void onStart(RequestInfo requestInfo);

    void onComplete(ResponseInfo responseInfo, String detailText);

    void onError(ResponseInfo responseInfo);

}
