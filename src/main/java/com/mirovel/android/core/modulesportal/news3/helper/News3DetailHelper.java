/*
 * Loads the detail text of one news entity and reports start, completion and failure to a
 * caller-supplied callback through BaseHelper.uiCall. create() builds an instance through the
 * detail component, and request() sends the detail request for the stored entity. When the detail
 * request reports an expired response, the helper runs a one-item list request, copies the cookie
 * of the first returned entity onto its own entity and calls request() again. The isCookieUpdated
 * flag, shared by both request callbacks, limits this to one retry per helper.
 */
package com.mirovel.android.core.modulesportal.news3.helper;

import com.mirovel.android.core.MirovelCore;
import com.mirovel.android.core.base.BaseHelper;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityParser;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;
import com.mirovel.android.core.modulesportal.news3.request.News3DetailRequest;
import com.mirovel.android.core.modulesportal.news3.request.News3DetailRequestCallback;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequest;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestCallback;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.utilities.request.RequestManager;
import com.mirovel.android.core.utilities.request.model.RequestInfo;
import com.mirovel.android.core.utilities.request.model.ResponseInfo;

import java.util.List;

public class News3DetailHelper extends BaseHelper {

    private News3DetailCallback news3DetailCallback;
    private News3DetailRequest news3DetailRequest;
    private News3ListRequest news3ListRequest;
    private RequestManager requestManager;
    /**
     * Becomes true after the first successful cookie refresh and is never reset. For the lifetime
     * of this helper, only the first expiry triggers a refresh; later expiries go straight to
     * onError.
     */
    private boolean isCookieUpdated = false;
    /**
     * The entity whose detail is loaded; its cookie is overwritten in place when a refresh
     * succeeds.
     */
    private News3Entity news3Entity;


    protected News3DetailHelper(News3DetailRequest news3DetailRequest,
                                News3ListRequest news3ListRequest,
                                News3Entity news3Entity,
                                RequestManager requestManager,
                                News3DetailCallback news3DetailCallback,
                                News3Options news3Options,
                                News3EntityParser news3EntityParser,
                                PortalProperty portalProperty) {
        this.news3DetailRequest = news3DetailRequest;
        this.news3ListRequest = news3ListRequest;
        this.news3Entity = news3Entity;


        this.requestManager = requestManager;
        this.news3DetailCallback = news3DetailCallback;
        // Field initializers run before the constructor body, so the anonymous callbacks declared
        // further down are already assigned when passed here.
        this.news3DetailRequest.setCallback(news3DetailRequestCallback);


        // A single item from the list request is enough to obtain a fresh cookie
        news3Options.setCount(1);
        // The list request serves only the cookie refresh, so its options are fixed here rather
        // than left as the fresh object's values.
        news3Options.setSources("FRKS");

        this.news3ListRequest.setOptions(news3Options);
        this.news3ListRequest.setParser(news3EntityParser);
        this.news3ListRequest.setCallback(news3ListRequestCallback);
    }


    /**
     * Wires the core module and a module holding the callback and entity, then returns a helper
     * whose requests already have their callbacks attached; call request() to start loading.
     */
    public static News3DetailHelper create(News3DetailCallback callback, News3Entity news3Entity) {
        DaggerNews3DetailHelperComponent.Builder newsDetailBuilder = DaggerNews3DetailHelperComponent.builder();
        newsDetailBuilder.mirovelCoreModule(MirovelCore.module());
        newsDetailBuilder.news3DetailHelperModule(new News3DetailHelperModule(callback, news3Entity));

        return newsDetailBuilder.build().news3DetailHelper();
    }

    public void request() {
        // The entity is set on every call, so the retry after a refresh sends the same entity
        // object, now carrying the new cookie.
        news3DetailRequest.setEntity(news3Entity);
        // The same request object is cancelled before it is executed again, since request() is
        // also re-entered from the list callback after a cookie refresh.
        requestManager.cancelRequest(news3DetailRequest);
        requestManager.executeSingleRequest(news3DetailRequest);
    }

    /**
     * Forwards detail request events to the caller's callback through uiCall, except onExpire,
     * which may first attempt a cookie refresh.
     */
    private News3DetailRequestCallback news3DetailRequestCallback = new News3DetailRequestCallback() {

        @Override
        public void onStart(RequestInfo requestInfo) {
            uiCall(() -> {
                news3DetailCallback.onStart(requestInfo);
            });
        }

        @Override
        public void onComplete(ResponseInfo responseInfo, String detailText) {
            uiCall(() -> {
                news3DetailCallback.onComplete(responseInfo, detailText);
            });
        }

        @Override
        public void onError(ResponseInfo responseInfo) {
            uiCall(() -> {
                news3DetailCallback.onError(responseInfo);
            });
        }

        @Override
        public void onExpire(ResponseInfo responseInfo) {
            // Refresh the cookie through the list request once; a second expiry is reported as an error
            if (!isCookieUpdated) {
                // Nothing reaches the caller on this path; the caller's next callback comes from
                // the retried detail request or from the list callback's empty-result branch.
                requestManager.executeSingleRequest(news3ListRequest);
            } else {
                uiCall(() -> {
                    news3DetailCallback.onError(responseInfo);
                });
            }

        }

    };


    /**
     * Used only for the cookie refresh; its onStart is empty, so the list request's own start is
     * not forwarded to the caller.
     */
    private News3ListRequestCallback news3ListRequestCallback = new News3ListRequestCallback() {
        @Override
        public void onStart(RequestInfo requestInfo, News3ListRequestType requestType) {


        }

        @Override
        public void onComplete(ResponseInfo responseInfo, News3ListRequestType requestType, List<News3Entity> news3s, boolean hasMore) {

            // Trace: if one entity is returned, its cookie is copied, the flag is set and the
            // detail request is re-sent; if the list is empty, the caller gets onError with the
            // list response. Only the list size is checked here, not the status code.
            if (news3s.size() > 0) {
                String cookie = news3s.get(0).getCookie();
                news3Entity.setCookie(cookie);
                isCookieUpdated = true;
                request();

            } else {
                uiCall(() -> {
                    news3DetailCallback.onError(responseInfo);
                });

            }

        }


    };


}
