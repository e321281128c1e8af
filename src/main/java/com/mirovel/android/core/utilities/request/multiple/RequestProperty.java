/*
 * Describes one request of a batch and turns it into an okhttp3.Request on demand. The creator
 * supplies tag, request type, URL, parameters, extra headers and extraInfo. The api code, auth
 * value and unique tag are set afterwards and read only when getRequest runs, so they must be set
 * before it for the headers and tag to carry them. The request type decides the HTTP method and
 * which fixed headers are added.
 */
package com.mirovel.android.core.utilities.request.multiple;

import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestMethod;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestParametersType;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * One request of a RequestBaseMultiple: its URL, parameters and headers, built into an okhttp
 * request the way RequestBase builds its own. extraInfo travels with it to its ResponseProperty.
 */
public class RequestProperty {

    private String tag;
    private RequestType requestType;
    private RequestURL requestURL;
    private RequestParameters requestParameters;
    private List<NameValue> headers;
    private Object extraInfo;

    private String apiCode;
    private String uniqueTag;
    private String cloudAuth;
    private String deviceId;

    private RequestProperty(String tag, RequestType requestType, RequestURL requestURL, RequestParameters requestParameters, List<NameValue> headers, Object extraInfo) {
        this.tag = tag;
        this.requestType = requestType;
        this.requestURL = requestURL;
        this.requestParameters = requestParameters;
        this.headers = headers;
        this.extraInfo = extraInfo;
    }

    public static RequestProperty create(String tag, RequestType requestType, RequestURL requestURL, RequestParameters requestParameters, List<NameValue> headers, Object extraInfo) {
        return new RequestProperty(tag, requestType, requestURL, requestParameters, headers, extraInfo);
    }

    /**
     * GET and DELETE carry the parameters in the URL, POST and PUT in the body. The api code and
     * auth headers are added as the request type requires.
     */
    public okhttp3.Request getRequest() {
        // A null URL or parameter object is treated as empty text. With no parameter text, the URL
        // is used as given.
        String url = requestURL == null ? "" : requestURL.toString();
        String parameters = requestParameters != null ? requestParameters.toString() : "";
        RequestMethod method = requestType.getRequestMethod();

        List<NameValue> allHeaders = new ArrayList<>();
        // The fixed headers come first and the caller's list after. A caller header with the same
        // name is therefore added as a second value rather than replacing the fixed one.
        if (requestType.isRequiredApiCodeHeader()) {
            allHeaders.add(NameValue.c("apicode", apiCode));
            allHeaders.add(NameValue.c("Accept", "application/json"));
        }
        if (requestType.isRequiredAuthHeader()) {
            allHeaders.add(NameValue.c("Authorization", cloudAuth));
        }
        if (headers != null) {
            allHeaders.addAll(headers);
        }
        Headers.Builder headersBuilder = new Headers.Builder();
        for (NameValue header : allHeaders) {
            // Pairs with a null name or value are skipped, so an api code or auth value that was
            // never set adds no header at all.
            if (header.getName() != null && header.getValue() != null) {
                headersBuilder.add(header.getName(), header.getValue());
            }
        }

        // The unique tag is read here each time a request is built and attached as the okhttp tag
        // of that request.
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().headers(headersBuilder.build()).tag(uniqueTag);
        if (method == RequestMethod.GET || method == RequestMethod.DELETE) {
            if (parameters.length() > 0) {
                // A "?" is added only when the URL does not already end with one. "/quotes" with
                // "a=1" gives "/quotes?a=1", and "/quotes?" with "a=1" gives the same.
                url += (url.charAt(url.length() - 1) != '?' ? "?" : "") + parameters;
            }
            builder.url(url);
            if (method == RequestMethod.DELETE) {
                builder.delete();
            }
        } else {
            // JSON parameters are sent as application/json. Every other type, including a null
            // parameter object, goes as form-encoded text, and the body is the parameters'
            // toString.
            MediaType mediaType = MediaType.parse(requestParameters != null && requestParameters.getRequestParametersType() == RequestParametersType.JSON
                    ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, parameters);
            builder.url(url);
            if (method == RequestMethod.POST) {
                builder.post(body);
            } else {
                // GET and DELETE were handled above, so PUT is the only method that reaches this
                // line.
                builder.put(body);
            }
        }
        return builder.build();
    }

    public String getTag() {
        return tag;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public Object getExtraInfo() {
        return extraInfo;
    }

    public String getUniqueTag() {
        return uniqueTag;
    }

    /**
     * getRequest reads this value each time it builds a request, so a change here affects only
     * requests built afterwards.
     */
    public void setUniqueTag(String uniqueTag) {
        this.uniqueTag = uniqueTag;
    }

    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public void setCloudAuth(String cloudAuth) {
        this.cloudAuth = cloudAuth;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return tag + ": " + requestType + " " + requestURL + " " + requestParameters;
    }
}
