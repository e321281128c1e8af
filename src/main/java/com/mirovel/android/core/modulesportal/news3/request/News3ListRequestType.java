package com.mirovel.android.core.modulesportal.news3.request;

/**
 * Kind of a news list request: INITIAL starts a new list, REFRESH asks for news newer than the
 * first one held, PREVIOUS for news older than the last one held.
 */
public enum News3ListRequestType {
    INITIAL,
    REFRESH,
    PREVIOUS
}
