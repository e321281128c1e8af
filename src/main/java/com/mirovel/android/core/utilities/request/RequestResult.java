/*
 * Enumerates request outcomes, each carrying a label key string that getLabelKey returns.
 */
package com.mirovel.android.core.utilities.request;

public enum RequestResult {

    SUCCESS(""),
    FAIL_PARSE("request_error_parse_exception"),
    FAIL_CONNECTION("request_error_connection"),
    FAIL_NOT_CONNECTED("request_error_no_internet"),
    FAIL_CANNOT_REACH_SERVER("request_error_cannot_reach_server"),
    FAIL_SERVER("request_error_server"),
    FAIL_PARAMETERS("request_error_parameters_exception"),
    FAIL_RESPONSE_EMPTY("request_error_response_empty"),
    FAIL_RESPONSE_EXCEPTION("request_error_parse_exception"),
    FAIL_URL("request_error_url_exception"),
    NOT_AUTHORIZED("request_error_not_authorized"),
    NOT_MODIFIED("request_error_not_authorized");

    /**
     * Keys are not unique, since FAIL_PARSE and FAIL_RESPONSE_EXCEPTION share one, so a key cannot
     * be mapped back to a single outcome.
     */
    private String labelKey;


    RequestResult(String labelKey) {
        this.labelKey = labelKey;
    }

    public String getLabelKey() {
        return labelKey;
    }

}
