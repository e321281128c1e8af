/*
 * Receives the broker definition request's stages: the start with its request info, the parsed
 * list on success, or the response info on a request or parse failure.
 */
package com.mirovel.android.core.modulesportal.application.request;

import com.mirovel.android.core.configuration.model.CloudTraderList;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface CloudTraderDefinitionRequestCallback {
    void onStart(RequestInfo requestInfo);

    void onComplete(ResponseInfo responseInfo, CloudTraderList cloudTraderList);

    void onError(ResponseInfo responseInfo);
}
