/*
 * Fetches the content of one news item with a plain GET, taking both the URL and the Cookie header
 * from the News3Entity given to setEntity. The outcome goes to a News3DetailRequestCallback.
 * create() assembles the instance through DaggerNews3DetailRequestComponent with the core's
 * modules. Both setCallback and setEntity must be called before the request runs, because the URL,
 * the header and every callback method read them directly.
 */
package com.mirovel.android.core.modulesportal.news3.request;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

public class News3DetailRequest extends MirovelRequest {
  private News3DetailRequestCallback callback;
  
  private News3Entity entity;
  
  /**
   * MirovelCore.module() must not be null, or the builder throws before a request exists.
   */
  public static News3DetailRequest create() {
    return DaggerNews3DetailRequestComponent.builder()
      .mirovelCoreModule(MirovelCore.module())
      .requestModule(MirovelCore.requestModule())
      .build()
      .news3DetailRequest();
  }
  
  public News3DetailRequest setCallback(News3DetailRequestCallback callback) {
    this.callback = callback;
    return this;
  }
  
  public News3DetailRequest setEntity(News3Entity entity) {
    this.entity = entity;
    return this;
  }
  
  @Override
  protected RequestURL getURLEndPoint() {
    return RequestURL.create(this.entity.getContentUrl());
  }
  
  @Override
  protected RequestParameters getParameters() {
    // No query parameters are added; the whole address comes from the entity's content URL.
    return null;
  }
  
  @Override
  protected RequestType getRequestType() {
    return RequestType.GENERIC_GET;
  }
  
  @Override
  protected List<NameValue> getHeaders() {
    ArrayList<NameValue> headers = new ArrayList<>();
    // The entity's cookie is the one header this request adds.
    headers.add(NameValue.c("Cookie", this.entity.getCookie()));
    return headers;
  }
  
  @Override
  protected void onStart(RequestInfo info) {
    this.callback.onStart(info);
  }
  
  @Override
  protected void onSuccess(ResponseInfo info, String response) {
    this.callback.onComplete(info, response);
  }
  
  /**
   * Other statuses go to onError, and the response body is dropped in both branches.
   */
  @Override
  protected void onError(ResponseInfo info, String response) {
    // 403 means the content cookie has expired
    if (info.getStatusCode() == 403) {
      this.callback.onExpire(info);
    } else {
      this.callback.onError(info);
    } 
  }
  
  @Override
  public String getTag() {
    return "News3DetailRequest";
  }
}
