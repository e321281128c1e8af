/*
 * Receives a News3ListRequest's events, each tagged with its request type; onComplete carries the
 * parser's list and hasMore after success, error or a parse failure.
 */
package com.mirovel.android.core.modulesportal.news3.request;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public interface News3ListRequestCallback {
  void onComplete(ResponseInfo info, News3ListRequestType requestType, List<News3Entity> list, boolean hasMore);
  
  void onStart(RequestInfo info, News3ListRequestType requestType);
}
