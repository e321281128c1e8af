/*
 * Loads pages of news entities and forwards the results to a caller-supplied callback through
 * BaseHelper.uiCall. create() builds the helper through the list component, whose constructor
 * attaches the options, parser and an internal callback to one list request object. requestInit(),
 * requestRefresh() and requestPrevious() each cancel that request, tag it with a request type and
 * execute it again. The internal callback then sends a status code of 200 to onComplete and
 * anything else to onError.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityParser;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequest;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestCallback;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public class News3ListHelper extends BaseHelper {


    private News3ListRequest newsListRequest;
    /**
     * Shared with the request; only requestInit() clears it, so refresh and previous loads keep
     * its existing state.
     */
    private News3EntityParser news3EntityParser;
    private News3Options news3Options;
    private News3ListCallback news3ListCallback;
    private RequestManager requestManager;


    protected News3ListHelper(RequestManager requestManager,
                              News3ListCallback news3ListCallback,
                              LifecycleOwner lifecycleOwner,
                              News3ListRequest newsListRequest,
                              News3Options news3Options,
                              News3EntityParser news3EntityParser) {


        this.requestManager = requestManager;
        this.newsListRequest = newsListRequest;
        this.news3Options = news3Options;
        this.news3EntityParser = news3EntityParser;
        this.news3ListCallback = news3ListCallback;

        this.newsListRequest.setOptions(this.news3Options);
        this.newsListRequest.setParser(this.news3EntityParser);
        this.newsListRequest.setCallback(newsListRequestCallback);
    }


    public static News3ListHelper create(LifecycleOwner lifecycleOwner, News3ListCallback callback) {
        DaggerNews3ListHelperComponent.Builder newsHelperBuilder = DaggerNews3ListHelperComponent.builder();
        newsHelperBuilder.mirovelCoreModule(MirovelCore.module());

        newsHelperBuilder.news3ListHelperModule(new News3ListHelperModule(lifecycleOwner, callback));

        return newsHelperBuilder.build().news3ListHelper();
    }

    /**
     * The internal callback reads this field inside each uiCall lambda, so a replacement applies
     * to every lambda that runs after it.
     */
    public void setCallback(News3ListCallback news3ListCallback) {
        this.news3ListCallback = news3ListCallback;
    }

    /**
     * Returns the same options object the constructor handed to the request.
     */
    public News3Options options() {
        return news3Options;
    }

    public void requestInit() {
        // Clearing comes before the cancel and execute so the initial load starts from an empty
        // parser; refresh and previous loads skip this step.
        news3EntityParser.clear();
        requestManager.cancelRequest(newsListRequest);
        // The type must be set before executing, because the same request object serves all three
        // load kinds.
        newsListRequest.setRequestType(News3ListRequestType.INITIAL);
        requestManager.executeSingleRequest(newsListRequest);
    }

    public void requestRefresh() {
        requestManager.cancelRequest(newsListRequest);
        newsListRequest.setRequestType(News3ListRequestType.REFRESH);
        requestManager.executeSingleRequest(newsListRequest);
    }

    public void requestPrevious() {
        requestManager.cancelRequest(newsListRequest);
        newsListRequest.setRequestType(News3ListRequestType.PREVIOUS);
        requestManager.executeSingleRequest(newsListRequest);
    }


    /**
     * Attached in the constructor; field initializers run before the constructor body, so this is
     * non-null by then.
     */
    private News3ListRequestCallback newsListRequestCallback = new News3ListRequestCallback() {
        @Override
        public void onStart(RequestInfo requestInfo, News3ListRequestType requestType) {

            uiCall(() -> {
                news3ListCallback.onStart(requestInfo, requestType);
            });

        }

        @Override
        public void onComplete(ResponseInfo responseInfo, News3ListRequestType requestType, List<News3Entity> news3List, boolean hasPrevious) {

            // Example: a response with code 200 goes to onComplete with the list and hasPrevious
            // flag; 204 or 500 goes to onError, and the list that came with it is dropped.
            if (responseInfo.getStatusCode() == 200) {

                uiCall(() -> {
                    news3ListCallback.onComplete(responseInfo, requestType, news3List, hasPrevious);
                });

            } else {
                uiCall(() -> {
                    news3ListCallback.onError(responseInfo, requestType);
                });

            }


        }


    };


}
