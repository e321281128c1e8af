/*
 * Receives a News3DetailRequest's events: onStart when it begins, then onComplete with the body,
 * onExpire on status 403, or onError otherwise.
 */
package com.mirovel.android.core.modulesportal.news3.request;

import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

public interface News3DetailRequestCallback {
  void onComplete(ResponseInfo info, String response);
  
  void onError(ResponseInfo info);
  
  void onExpire(ResponseInfo info);
  
  void onStart(RequestInfo info);
}
