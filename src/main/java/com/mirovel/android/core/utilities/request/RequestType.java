/*
 * Describes each kind of request by its HTTP method and the body format it expects. Boolean checks
 * group the kinds by which headers, extra parameters and response handling apply. Every check
 * compares this against a fixed set of constants, so adding a constant means deciding whether it
 * belongs in each check.
 */
package com.mirovel.android.core.utilities.request;

public enum RequestType {

    /**
     * Arguments are the method, then the parameter type; for example, TRADE_SERVER_POST is POST
     * with a plain string body, while every MOBILE_SERVER constant uses FORM.
     */
    MOBILE_SERVER(RequestMethod.GET, RequestParametersType.FORM),
    MOBILE_SERVER_NOT_ENCRYPTED(RequestMethod.GET, RequestParametersType.FORM),
    MOBILE_SERVER_POST(RequestMethod.POST, RequestParametersType.FORM),
    MOBILE_SERVER_DELETE(RequestMethod.DELETE, RequestParametersType.FORM),
    MOBILE_SERVER_VERTX(RequestMethod.GET, RequestParametersType.FORM),
    MOBILE_SERVER_VERTX_NOT_ENCRYPTED(RequestMethod.GET, RequestParametersType.FORM),
    TRADE_SERVER_GET(RequestMethod.GET, RequestParametersType.STRING),
    TRADE_SERVER_POST(RequestMethod.POST, RequestParametersType.STRING),
    HISTORICAL_GET(RequestMethod.GET, RequestParametersType.FORM),
    HISTORICAL_POST(RequestMethod.POST, RequestParametersType.FORM),

    CLOUD_GET_AUTHORIZATION(RequestMethod.GET, RequestParametersType.FORM),
    CLOUD_POST_AUTHORIZATION(RequestMethod.POST, RequestParametersType.FORM),

    GENERIC_GET(RequestMethod.GET, RequestParametersType.FORM),
    GENERIC_POST_FORM(RequestMethod.POST, RequestParametersType.FORM),
    GENERIC_POST_JSON(RequestMethod.POST, RequestParametersType.JSON),
    GENERIC_POST_JSON_OBFUSCATED(RequestMethod.POST, RequestParametersType.JSON),
    GENERIC_GET_DELETE(RequestMethod.DELETE, RequestParametersType.FORM),
    GENERIC_PUT_JSON(RequestMethod.PUT, RequestParametersType.JSON),
    GENERIC_PUT_JSON_OBFUSCATED(RequestMethod.PUT, RequestParametersType.JSON),;


    private RequestMethod requestMethod;

    private RequestParametersType requestParametersType;


    RequestType(RequestMethod requestMethod, RequestParametersType requestParametersType) {
        this.requestMethod = requestMethod;
        this.requestParametersType = requestParametersType;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public RequestParametersType getRequestParametersType() {
        return requestParametersType;
    }

    public boolean isRequiredApiCodeHeader() {
        // True for the two HISTORICAL types and the two CLOUD types; every type that needs the
        // auth header below also needs this one.
        return this == HISTORICAL_GET || this == HISTORICAL_POST || this == CLOUD_POST_AUTHORIZATION || this == CLOUD_GET_AUTHORIZATION;
    }

    public boolean isRequiredAuthHeader() {
        // True only for the two CLOUD authorization types.
        return this == CLOUD_GET_AUTHORIZATION || this == CLOUD_POST_AUTHORIZATION;
    }


    protected boolean isRequiredMobileServerParameters() {
        // Covers all six MOBILE_SERVER constants, including both NOT_ENCRYPTED ones.
        return this == MOBILE_SERVER || this == MOBILE_SERVER_NOT_ENCRYPTED || this == MOBILE_SERVER_POST || this == MOBILE_SERVER_DELETE
                || this == MOBILE_SERVER_VERTX || this == MOBILE_SERVER_VERTX_NOT_ENCRYPTED;
    }

    protected boolean isResponseXORObfuscated() {
        // Four mobile server types plus one POST and one PUT generic JSON type. The two
        // NOT_ENCRYPTED mobile types are left out, and among these checks this is the only one
        // where they differ from their counterparts.
        return this == MOBILE_SERVER || this == MOBILE_SERVER_POST || this == MOBILE_SERVER_DELETE || this == MOBILE_SERVER_VERTX ||
                this == GENERIC_POST_JSON_OBFUSCATED || this == GENERIC_PUT_JSON_OBFUSCATED;
    }


}
