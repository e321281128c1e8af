/*
 * Loads a page of news items from the data server's "news" endpoint and passes them to a
 * News3ListRequestCallback. The caller sets the request type, options, parser and callback first.
 * getParameters turns the options and the parser's edge dates into form fields. onSuccess feeds
 * the JSON array and the response cookies into the parser, and every outcome is then reported as
 * onComplete with the parser's list and hasMore flag.
 */
package com.mirovel.android.core.modulesportal.news3.request;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.base.MirovelRequest;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityParser;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import org.json.JSONArray;

public class News3ListRequest extends MirovelRequest {
  /**
   * May stay null; every use of it is guarded.
   */
  private News3ListRequestCallback callback;
  
  /**
   * REFRESH and PREVIOUS select which date bound is sent; the value is also passed on to the
   * parser and the callback.
   */
  private News3ListRequestType news3ListRequestType;
  
  private News3Options options;
  
  /**
   * Its first and last dates bound the next REFRESH or PREVIOUS query, and its list is what
   * onComplete reports.
   */
  private News3EntityParser parser;
  
  public static News3ListRequest create() {
    return DaggerNews3ListRequestComponent.builder()
      .mirovelCoreModule(MirovelCore.module())
      .requestModule(MirovelCore.requestModule())
      .build()
      .news3ListRequest();
  }
  
  public void setRequestType(News3ListRequestType news3ListRequestType) {
    this.news3ListRequestType = news3ListRequestType;
  }
  
  public void setCallback(News3ListRequestCallback callback) {
    this.callback = callback;
  }
  
  public void setOptions(News3Options options) {
    this.options = options;
  }
  
  public void setParser(News3EntityParser parser) {
    this.parser = parser;
  }
  
  @Override
  protected RequestURL getURLEndPoint() {
    // "news" is appended with no separator, so the data URL must already end with one.
    return RequestURL.create(getURLProperty().getDataURL() + "news");
  }
  
  @Override
  protected RequestParameters getParameters() {
    // An empty source list is rejected with IllegalArgumentException before any field is added.
    if (this.options.getSources().isEmpty())
      throw new IllegalArgumentException("Kaynak listesi bo\u015f olamaz"); 
    RequestParameters.FormBuilder formBuilder = RequestParameters.createFormBuilder();
    formBuilder.add("locale", this.options.getLanguage());
    formBuilder.add("last", this.options.getCount());
    formBuilder.add("tagOp", this.options.getTagOperator());
    // Only a positive parser date adds a bound: a REFRESH whose parser firstDate is 0 sends no gt
    // field, just locale, last, tagOp, sources and tags.
    if (this.news3ListRequestType == News3ListRequestType.REFRESH && this.parser.getFirstDate() > 0L)
      formBuilder.add("gt", this.options.getFirstDate(this.parser.getFirstDate())); 
    // PREVIOUS works the same way with the parser's last date and an lt field; any other type
    // sends neither bound.
    if (this.news3ListRequestType == News3ListRequestType.PREVIOUS && this.parser.getLastDate() > 0L)
      formBuilder.add("lt", this.options.getLastDate(this.parser.getLastDate())); 
    if (this.options.getSources().size() > 0)
      for (int i = 0; i < this.options.getSources().size(); i++)
        formBuilder.add("source", this.options.getSources().get(i));  
    // at most 30 related stocks are sent as tags
    if (this.options.getRelatedStocks().size() > 0)
      for (int i = 0; i < this.options.getRelatedStocks().size() && i < 30; i++)
        formBuilder.add("tag", this.options.getRelatedStocks().get(i));  
    // Categories share the tag field with related stocks but have no cap, so a request can carry
    // 30 stock tags plus every category.
    if (this.options.getCategories().size() > 0)
      for (int i = 0; i < this.options.getCategories().size(); i++)
        formBuilder.add("tag", this.options.getCategories().get(i));  
    return formBuilder.build();
  }
  
  @Override
  protected RequestType getRequestType() {
    return RequestType.MOBILE_SERVER_VERTX;
  }
  
  @Override
  protected void onStart(RequestInfo info) {
    if (this.callback != null)
      this.callback.onStart(info, this.news3ListRequestType); 
  }
  
  @Override
  protected void onSuccess(ResponseInfo info, String response) {
    try {
      // Each Set-Cookie value gets a trailing semicolon: headers "a=1" and "b=2" give "a=1;b=2;",
      // and no header gives an empty string.
      String cookie = "";
      if (getResponseHeaders() != null && getResponseHeaders().values("Set-Cookie") != null)
        for (String setCookie : getResponseHeaders().values("Set-Cookie"))
          cookie = cookie + setCookie + ";";  
      // The parser receives the source count before parseList runs.
      this.parser.setNumberOfSources(this.options.getSources().size());
      this.parser.parseList(new JSONArray(response), cookie, this.news3ListRequestType);
    } catch (Exception exception) {
      // A malformed body or a parser exception is only logged; the callback below still runs with
      // whatever list the parser already holds.
      FLog.exception(exception);
    } 
    if (this.callback != null)
      this.callback.onComplete(info, this.news3ListRequestType, this.parser.getList().getList(), this.parser.hasMore()); 
  }
  
  @Override
  protected void onError(ResponseInfo info, String response) {
    // An error also reports through onComplete, with the parser's existing list and hasMore, so
    // the callback has no separate error path.
    if (this.callback != null)
      this.callback.onComplete(info, this.news3ListRequestType, this.parser.getList().getList(), this.parser.hasMore()); 
  }
  
  @Override
  public String getTag() {
    return "News3ListRequest";
  }
}
