package com.mirovel.android.core.modulesportal.symbolsearch;

import java.util.List;

/**
 * Object to represent search submit response.
 */
public class SymbolSearchResponse {
    private String query;
    private List<String> searchFilterNameList;

    private SymbolSearchResponse(String query, boolean isSelectedEqualsToQuery, boolean isRecent, List<String> searchFilterNameList, ReturnSource returnSource) {
        this.query = query;
        this.searchFilterNameList = searchFilterNameList;
    }

    public static SymbolSearchResponse create(String query, boolean isSelectedEqualsToQuery, boolean isRecent, List<String> searchFilterNameList, ReturnSource returnSource) {
        return new SymbolSearchResponse(query, isSelectedEqualsToQuery, isRecent, searchFilterNameList, returnSource);
    }

    public String getQuery() {
        return query;
    }

    public List<String> getSearchFilterNameList() {
        return searchFilterNameList;
    }

    /**
     * Lists three possible origins for a returned result.
     */
    public enum ReturnSource {
        FROM_SUGGESTIONS,
        FROM_HISTORY,
        FROM_ALL
    }
}
