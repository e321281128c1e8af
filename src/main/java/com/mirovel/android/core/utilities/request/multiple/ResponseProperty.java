/*
 * Holds the outcome of one RequestProperty, made either by createSuccess or by createError with
 * its result, status code, message and body. The request is kept so that getExtraInfo can return
 * what the caller attached to it.
 */
package com.mirovel.android.core.utilities.request.multiple;

import com.mirovel.android.core.utilities.request.RequestResult;

/**
 * The answer to one RequestProperty: its data on success, or the result, status code, message and
 * body of the failure.
 */
public class ResponseProperty {

    private RequestProperty requestProperty;
    private RequestResult requestResult;
    private int statusCode;
    private String message;
    private String input;
    private String arrayInput;

    private ResponseProperty(RequestProperty requestProperty, RequestResult requestResult, int statusCode, String message, String input, String arrayInput) {
        this.requestProperty = requestProperty;
        this.requestResult = requestResult;
        this.statusCode = statusCode;
        this.message = message;
        this.input = input;
        this.arrayInput = arrayInput;
    }

    public static ResponseProperty createSuccess(RequestProperty requestProperty, String input, String arrayInput) {
        // A success always gets status 200 and an empty message, so isSuccess depends on the
        // result alone and not on the code.
        return new ResponseProperty(requestProperty, RequestResult.SUCCESS, 200, "", input, arrayInput);
    }

    public static ResponseProperty createError(RequestProperty requestProperty, RequestResult requestResult, int statusCode, String message, String body) {
        // The error body goes into input, so getInput returns the body on failure and the data on
        // success. arrayInput is left empty.
        return new ResponseProperty(requestProperty, requestResult, statusCode, message, body, "");
    }

    public boolean isSuccess() {
        return requestResult == RequestResult.SUCCESS;
    }

    public RequestResult getRequestResult() {
        return requestResult;
    }

    public String getInput() {
        return input;
    }

    public Object getExtraInfo() {
        return requestProperty.getExtraInfo();
    }
}
