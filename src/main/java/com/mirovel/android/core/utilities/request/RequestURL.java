/*
 * Builds the final URL string for a request. create wraps a complete URL, while the Builder
 * collects name/value pairs that toString appends either as REST path segments or as a query
 * string. toString assembles the text once and caches it in finalFormString, so later calls return
 * the same string. Values are URL-encoded; names are appended as given.
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.utilities.model.NameValue;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestURL {


    /**
     * The URL exactly as passed in, used as the prefix of the built string.
     */
    private final String fullURL;

    private final List<NameValue> endPointParameters;
    private final EndPointType endPointType;
    private String finalFormString;


    private RequestURL(String finalURL, List<NameValue> endPointParameters, EndPointType endPointType) {
        this.fullURL = finalURL;
        if (finalURL != null)
            finalURL.replace("//", "/").replace("??", "?").replace("?&", "?");
        this.endPointParameters = endPointParameters;
        this.endPointType = endPointType;
    }

    public static RequestURL create(String baseUrl, String endPoint) {
        // Plain concatenation: create("a/", "b") wraps "a/b", with no separator added or removed.
        return create(baseUrl + endPoint);
    }

    public static RequestURL create(String url) {
        // With null parameters and a null type, toString returns the URL unchanged.
        return new RequestURL(url, null, null);
    }

    public static Builder createBuilderForEndpoint(String baseUrl, String endPoint) {
        return createBuilderForEndpoint(baseUrl + endPoint);
    }

    public static Builder createBuilderForEndpoint(String url) {
        return new Builder(url, EndPointType.REST);
    }

    @Override
    public String toString() {

        // An empty cached string counts as not yet built, so it is built again.
        if (finalFormString == null || finalFormString.length() == 0) {

            // A null fullURL makes this throw NullPointerException.
            StringBuilder stringBuilder = new StringBuilder(fullURL);

            if (endPointType != null) {
                try {
                    if (endPointType == EndPointType.REST) {
                        if (endPointParameters != null && endPointParameters.size() > 0) {
                            for (int i = 0; i < endPointParameters.size(); i++) {
                                // A slash goes before the first pair only when the URL does not
                                // already end in one; every later pair gets one. For example, "a/"
                                // with id=5 and p=x gives "a/id/5/p/x", and "a" gives the same.
                                if (i != 0 || !fullURL.substring(fullURL.length() - 1).equals("/"))
                                    stringBuilder.append("/");
                                stringBuilder.append(endPointParameters.get(i).getName());
                                stringBuilder.append("/");
                                stringBuilder.append(URLEncoder.encode(endPointParameters.get(i).getValue(), "UTF-8"));
                            }
                        }
                    } else {
                        for (int i = 0; i < endPointParameters.size(); i++) {
                            // For a URL not ending in '?', the first pair opens the query with '?'
                            // and later pairs join with '&'; for example, "a" with k=v and n=1
                            // gives "a?k=v&n=1".
                            if (i == 0 && !fullURL.substring(fullURL.length() - 1).equals("?"))
                                stringBuilder.append("?");
                            else
                                stringBuilder.append("&");
                            stringBuilder.append(endPointParameters.get(i).getName());
                            stringBuilder.append("=");
                            stringBuilder.append(URLEncoder.encode(endPointParameters.get(i).getValue(), "UTF-8"));
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    FLog.exception("RequestURL", "", e);
                }
            }
            this.finalFormString = stringBuilder.toString();
        }
        return this.finalFormString;
    }


    public static class Builder {

        private String fullURL;

        private List<NameValue> endPointParameters;

        private EndPointType endPointType;

        private Builder(String fullURL, EndPointType endPointType) {
            this.fullURL = fullURL;
            this.endPointParameters = new ArrayList<>();
            this.endPointType = endPointType;
        }

        public Builder endPoint(String name, Object value) {
            // String.valueOf turns null into "null" and numbers into their decimal text.
            endPointParameters.add(NameValue.c(name, String.valueOf(value)));
            return this;
        }

        public RequestURL build() {
            // The list is passed by reference, so every RequestURL built from one Builder shares
            // it and sees later endPoint calls until its text is cached.
            return new RequestURL(fullURL, endPointParameters, endPointType);
        }

    }

    public enum EndPointType {
        GET,
        REST
    }

}
