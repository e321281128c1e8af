package com.mirovel.android.core.modulesportal.symbolsearch;

/**
 * What a symbol search returns when there is no word of at least the minimum length to search:
 * the whole symbol list, an empty list, the suggestion list, or the search history.
 */
public enum EmptyResultPolicy {
    RETURN_ALL,
    RETURN_EMPTY,
    SUGGESTIONS,
    SEARCH_HISTORY
}
