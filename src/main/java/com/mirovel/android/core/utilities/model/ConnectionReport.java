package com.mirovel.android.core.utilities.model;

import com.mirovel.android.core.utilities.request.RequestMethod;

/**
 * Report model whose setters return this, so a report can be filled in one chained expression.
 * setDate and clear return void and cannot be part of that chain.
 */
public class ConnectionReport {

    static {
        // report column names
        String[] columnNames = {"primary_id", "date", "url", "request_method", "request_headers", "request_body",
                "request_encoded_body", "request_error", "response_status_code", "response_headers", "response_body",
                "response_debug", "response_error", "is_success"};
    }

    //region set values

    public void setDate(String date) {

    }

    /**
     * @return Current Model
     */
    public ConnectionReport setUrl(String url) {
        return this;
    }

    /**
     * @return Current Model
     */
    public ConnectionReport setRequestMethod(RequestMethod requestMethod) {
        return this;
    }

    /**
     * @return Current Model
     */
    public ConnectionReport setRequestHeaders(String requestHeaders) {
        return this;
    }

    /**
     * @return Current Model
     */
    public ConnectionReport setRequestBody(String requestBody) {
        return this;
    }

    /**
     * @return Current Model
     */
    public ConnectionReport setRequestEncodedBody(String requestEncodedBody) {
        return this;
    }

    /**
     * @return Current Model
     */
    public ConnectionReport setRequestError(String requestError) {
        return this;
    }

    /**
     * @return Current Model
     */
    public ConnectionReport setResponseStatusCode(int responseStatusCode) {
        // The status code is taken as an int, unlike the other response fields, which are strings.
        return this;
    }

    /**
     * @return Current Model
     */
    public ConnectionReport setResponseHeaders(String responseHeaders) {
        return this;
    }

    /**
     * @return Current Model
     */
    public ConnectionReport setResponseBody(String responseBody) {
        return this;
    }

    /**
     * @return Current Model
     */
    public ConnectionReport setResponseDebug(String responseDebug) {
        return this;
    }

    /**
     * @return Current Model
     */
    public ConnectionReport setResponseError(String responseError) {
        return this;
    }

    /**
     * @return Current Model
     */
    public ConnectionReport setSuccess(boolean success) {
        return this;
    }

    //endregion

    public void clear() {

    }
}
