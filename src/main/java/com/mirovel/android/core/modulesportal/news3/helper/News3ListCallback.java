/*
 * Receives list load events, each tagged with the request type that produced it so the caller can
 * tell an initial load from a refresh or a previous-page load. Completion also carries the parsed
 * entities and the hasPrevious flag.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public interface News3ListCallback {

    void onStart(RequestInfo requestInfo, News3ListRequestType requestType);

    void onComplete(ResponseInfo responseInfo, News3ListRequestType requestType, List<News3Entity> news3List, boolean hasPrevious);

    void onError(ResponseInfo responseInfo, News3ListRequestType requestType);

}
