package com.mirovel.android.core.utilities.request;

/**
 * How a request's parameters are written: form fields, a JSON or XML document, or a plain string.
 */
public enum RequestParametersType {
    FORM, JSON, XML, STRING
}
