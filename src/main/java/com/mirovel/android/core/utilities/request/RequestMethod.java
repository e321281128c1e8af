package com.mirovel.android.core.utilities.request;

/**
 * HTTP method of a request type.
 */
public enum RequestMethod {
    GET, POST, PUT, DELETE
}
