/*
 * Runs one symbol search and reports to a Callback: onSearchStart first, then either
 * onSearchCompleted with items and a response, or onSearchCancel. Before run, setCallback and
 * setSymbolSearchProperty must be called, because run dereferences both; setWordToSearch and setId
 * describe the request. run trims the word. If the word is long enough, it scores each candidate
 * symbol with PriorityComparator, sorts the matches and caps them; otherwise the EmptyResultPolicy
 * chooses an alphabetic full list, an empty list, suggestions or history. The volatile id works as
 * a request token: a change made through setId stops the scoring loops and turns the result into a
 * cancel.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.base.FLog;
import com.mirovel.android.core.configuration.PortalProperty;
import com.mirovel.android.core.configuration.SymbolProperty;
import com.mirovel.android.core.configuration.UserProperty;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.ModulePermissionFilter;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.string.StringUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SymbolSearchRunnable implements Runnable {
    /**
     * Holds the raw word until run trims it in place; callComplete later reports this trimmed
     * value in the response.
     */
    private String wordToSearch;

    private Callback callback;


    /**
     * Volatile, so a setId call from another thread is seen by the loop conditions; each run
     * copies it once into startId.
     */
    private volatile int id;

    private SymbolProperty symbolProperty;
    private UserProperty userProperty;
    private PortalProperty portalProperty;
    /**
     * Supplies the minimum length, empty-result policy, max count, validity and selection checks,
     * filter names and the choice of source list; run cannot start without it.
     */
    private SymbolSearchProperty symbolSearchProperty;
    private PriorityComparator priorityComparator;
    private SearchListOrderComparator searchListOrderComparator;
    private SearchResultOrderComparator searchResultOrderComparator;

    /**
     * Construction goes through create; the word, property, callback and id are set afterwards
     * through the setters.
     */
    protected SymbolSearchRunnable(PortalProperty portalProperty,
                                   SymbolProperty symbolProperty, UserProperty userProperty,
                                   PriorityComparator priorityComparator,
                                   SearchListOrderComparator searchListOrderComparator,
                                   SearchResultOrderComparator searchResultOrderComparator) {
        this.portalProperty = portalProperty;
        this.symbolProperty = symbolProperty;
        this.userProperty = userProperty;
        this.priorityComparator = priorityComparator;
        this.searchListOrderComparator = searchListOrderComparator;
        this.searchResultOrderComparator = searchResultOrderComparator;
    }

    public static SymbolSearchRunnable create(PortalProperty portalProperty,
                                              SymbolProperty symbolProperty,
                                              UserProperty userProperty,
                                              PriorityComparator priorityComparator,
                                              SearchListOrderComparator searchListOrderComparator,
                                              SearchResultOrderComparator searchResultOrderComparator) {
        return new SymbolSearchRunnable(
                portalProperty, symbolProperty, userProperty,
                priorityComparator,
                searchListOrderComparator,
                searchResultOrderComparator);
    }

    @Override
    public void run() {
        FLog.e("SymbolSearchRunnable", "run");

        // Fires before any branch. If the policy matches none of the four branches, neither a
        // completion nor a cancel callback follows.
        callback.onSearchStart();

        // Captured once, so later checks can tell whether setId replaced this request while it was
        // running.
        int startId = id;
        // A null word becomes "", which is shorter than any positive minimum length and so goes to
        // the policy branches; with minimum 2, "a" takes the policy path and "ab" is searched.
        wordToSearch = wordToSearch != null ? wordToSearch.trim() : "";
        // A word of at least min length is searched, and a shorter one falls back to the policy's
        // own list.
        if (wordToSearch.length() >= symbolSearchProperty.getMinLength()) {
            getSearchResult(startId);
        } else if (symbolSearchProperty.getEmptyResultPolicy() == EmptyResultPolicy.RETURN_ALL) {
            getList(startId);
        } else if (symbolSearchProperty.getEmptyResultPolicy() == EmptyResultPolicy.RETURN_EMPTY) {
            getEmptyList(startId);
        } else if (symbolSearchProperty.getEmptyResultPolicy() == EmptyResultPolicy.SUGGESTIONS) {
            getSuggestionList();
        } else if (symbolSearchProperty.getEmptyResultPolicy() == EmptyResultPolicy.SEARCH_HISTORY) {
            getSymbolSearchHistory();
        }
    }

    /**
     * Scores every candidate against the stripped word, keeps those with a priority other than
     * NONE, sorts them by result order and cuts the list at max count.
     */
    private void getSearchResult(int startId) {
        String wordToSearchByNoSpecial = StringUtilities.stripSpecialChars(wordToSearch);
        String[] wordToSearchByNoSpecialSplit = null;

        // Only the first two space-separated tokens matter. With minimum 3, "abc def" passes both
        // stripped tokens as the split pair and keeps the stripped full string as the term. "abc
        // de" narrows the term to "abc". "ab cd" keeps the full string. "abc  def" splits into
        // "abc", "" and "def", so the term becomes "abc".
        if (wordToSearch.trim().contains(" ")) {
            String[] split = wordToSearch.split(" ");
            if (split.length > 1) {
                if (split[0].length() >= symbolSearchProperty.getMinLength() && split[1].length() >= symbolSearchProperty.getMinLength()) {
                    wordToSearchByNoSpecialSplit = new String[]{StringUtilities.stripSpecialChars(split[0]), StringUtilities.stripSpecialChars(split[1])};
                } else {
                    if (split[0].length() >= symbolSearchProperty.getMinLength()) {
                        wordToSearchByNoSpecial = StringUtilities.stripSpecialChars(split[0]);
                    } else if (split[1].length() >= symbolSearchProperty.getMinLength()) {
                        wordToSearchByNoSpecial = StringUtilities.stripSpecialChars(split[1]);
                    }
                }
            }
        }

        List<? extends Symbol> symbolList = getAllSymbolList();
        List<SymbolSearchItem> symbolSearchItemList = new DefaultArrayList<>(SymbolSearchItem.EMPTY);

        // Checking id on each pass stops scoring as soon as the request is replaced; callComplete
        // then reports a cancel.
        for (int i = 0; i < symbolList.size() && id == startId; i++) {
            Symbol symbol = symbolList.get(i);
            if (!symbolSearchProperty.isValid(symbol)) {
                continue;
            }
            Group group = portalProperty.getGroupList().getById(symbol.getGroupId());
            // Symbol.EMPTY stands in when there is no underlying security code. Otherwise the
            // underlying symbol, looked up by that code, is scored along with the symbol itself.
            Symbol dualSymbol = Symbol.EMPTY;
            if (StringUtilities.notEmpty(symbol.getUnderlyingSecurity())) {
                dualSymbol = symbolProperty.searchSymbolWithCode(symbol.getUnderlyingSecurity());
            }

            int priority = priorityComparator.getPriority(wordToSearchByNoSpecial, wordToSearchByNoSpecialSplit, symbol, dualSymbol, group, symbolSearchProperty.getMinLength());
            // NONE marks a non-match, so the symbol never enters the list.
            if (priority == SymbolSearchItem.Priority.NONE.getValue()) {
                continue;
            }

            // Favorite means the symbol is on the user's my-page list; selected comes from the
            // search property.
            boolean isFavorite = userProperty.getUserMyPage().contains(symbol);
            boolean selected = symbolSearchProperty.isSelected(symbol);
            symbolSearchItemList.add(SymbolSearchItem.create(symbol, group.getName(), isFavorite, selected, priority));
        }

        if (symbolSearchItemList.size() > 0) {
            Collections.sort(symbolSearchItemList, searchResultOrderComparator);
        }

        boolean truncated = false;
        // A max count of -1 means no cap. With max 50 and 120 matches, the 50 best after sorting
        // are kept as a subList view and truncated is reported true.
        if (symbolSearchProperty.getMaxCount() != -1 && symbolSearchItemList.size() > symbolSearchProperty.getMaxCount()) {
            symbolSearchItemList = symbolSearchItemList.subList(0, symbolSearchProperty.getMaxCount());
            truncated = true;
        }

        callComplete(startId, symbolSearchItemList, truncated, false);
    }

    /**
     * Lists every valid symbol with LIST_ONLY priority, sorted alphabetically, with no cap; the
     * response marks it as alphabetic order.
     */
    private void getList(int startId) {
        List<? extends Symbol> symbolList = getAllSymbolList();
        List<SymbolSearchItem> symbolSearchItemList = new DefaultArrayList<>(SymbolSearchItem.EMPTY);

        for (int i = 0; i < symbolList.size() && id == startId; i++) {
            Symbol symbol = symbolList.get(i);
            if (!symbolSearchProperty.isValid(symbol)) {
                continue;
            }
            Group group = portalProperty.getGroupList().getById(symbol.getGroupId());
            boolean isFavorite = userProperty.getUserMyPage().contains(symbol);
            boolean selected = symbolSearchProperty.isSelected(symbol);
            symbolSearchItemList.add(SymbolSearchItem.create(symbol, group.getName(), isFavorite, selected, SymbolSearchItem.Priority.LIST_ONLY.getValue()));
        }

        if (symbolSearchItemList.size() > 0) {
            // Re-applies the property's order type just before sorting, so the comparator follows
            // the property now in use.
            searchListOrderComparator.setAlphabeticOrderType(symbolSearchProperty.getAlphabeticOrderType());
            Collections.sort(symbolSearchItemList, searchListOrderComparator);
        }

        callComplete(startId, symbolSearchItemList, false, true);
    }

    /**
     * Still goes through callComplete, so a replaced request reports a cancel instead of an empty
     * result.
     */
    private void getEmptyList(int startId) {
        List<SymbolSearchItem> symbolSearchItemList = new DefaultArrayList<>(SymbolSearchItem.EMPTY);
        callComplete(startId, symbolSearchItemList, false, false);
    }

    /**
     * Resolves the user's stored suggestion codes by mobile code, in stored order. There is no
     * validity check and no sort here, and the loop has no id check.
     */
    private void getSuggestionList() {
        SymbolSuggestionList symbolSuggestionList = userProperty.getSymbolSuggestionList();
        List<SymbolSearchItem> symbolSearchItemList = new ArrayList<>();
        for (String symbolCode : symbolSuggestionList.getSymbolList()) {
            Symbol symbol = symbolSuggestionList.get(symbolProperty, symbolCode);
            boolean isFavorite = userProperty.getUserMyPage().contains(symbol);
            Group group = portalProperty.getGroupList().getById(symbol.getGroupId());
            boolean selected = symbolSearchProperty.isSelected(symbol);
            symbolSearchItemList.add(SymbolSearchItem.create(symbol, group.getName(), isFavorite, selected, SymbolSearchItem.Priority.LIST_ONLY.getValue()));
        }

        // Passes the current id rather than a startId captured at the start of run.
        callComplete(id, symbolSearchItemList, false, false, SymbolSearchResponse.ReturnSource.FROM_SUGGESTIONS);
    }


    /**
     * Rebuilds items from the user's search history in history order, keeping only valid symbols;
     * when permission filters exist, a symbol must also appear in the filtered group list.
     */
    private void getSymbolSearchHistory() {
        SymbolSearchHistory symbolSearchHistory = userProperty.getSymbolSearchHistory();
        List<SymbolSearchItem> symbolSearchItemList = new ArrayList<>();
        if (symbolSearchProperty.getModulePermissionFilterList() != null && symbolSearchProperty.getModulePermissionFilterList().size() > 0) {
            // Built once before the loop. contains relies on Symbol equality and scans the whole
            // list for each history entry.
            List<Symbol> symbolList = getGroupSerialCodeFilteredSymbolList();
            for (String symbolCode : symbolSearchHistory.getSymbolCodeList()) {
                Symbol symbol = symbolSearchHistory.get(symbolProperty, symbolCode);
                if (symbolList.contains(symbol) && symbolSearchProperty.isValid(symbol)) {
                    boolean isFavorite = userProperty.getUserMyPage().contains(symbol);
                    Group group = portalProperty.getGroupList().getById(symbol.getGroupId());
                    boolean selected = symbolSearchProperty.isSelected(symbol);
                    symbolSearchItemList.add(SymbolSearchItem.create(symbol, group.getName(), isFavorite, selected, SymbolSearchItem.Priority.LIST_ONLY.getValue()));
                }
            }
        } else {
            for (String symbolCode : symbolSearchHistory.getSymbolCodeList()) {
                Symbol symbol = symbolSearchHistory.get(symbolProperty, symbolCode);
                if (symbolSearchProperty.isValid(symbol)) {
                    boolean isFavorite = userProperty.getUserMyPage().contains(symbol);
                    Group group = portalProperty.getGroupList().getById(symbol.getGroupId());
                    boolean selected = symbolSearchProperty.isSelected(symbol);
                    symbolSearchItemList.add(SymbolSearchItem.create(symbol, group.getName(), isFavorite, selected, SymbolSearchItem.Priority.LIST_ONLY.getValue()));
                }
            }
        }


        callComplete(id, symbolSearchItemList, false, false, SymbolSearchResponse.ReturnSource.FROM_HISTORY);
    }

    /**
     * Plain searches, full lists and empty lists all report the FROM_ALL source.
     */
    private void callComplete(int startId, List<SymbolSearchItem> symbolSearchItemList, boolean truncated, boolean alphabeticOrder) {
        callComplete(startId, symbolSearchItemList, truncated, alphabeticOrder, SymbolSearchResponse.ReturnSource.FROM_ALL);
    }

    private void callComplete(int startId, List<SymbolSearchItem> symbolSearchItemList, boolean truncated, boolean alphabeticOrder, SymbolSearchResponse.ReturnSource source) {
        // Delivers only if the request is unchanged: if run captured 4 and setId(5) arrived
        // meanwhile, the items are dropped and onSearchCancel fires.
        if (id == startId) {
            SymbolSearchResponse symbolSearchResponse = SymbolSearchResponse.create(
                    wordToSearch,
                    alphabeticOrder,
                    truncated,
                    symbolSearchProperty.getFilterNameList(),
                    source
            );
            FLog.i("SymbolSearchRunnable", "Search Complete: size: " + symbolSearchItemList.size());
            callback.onSearchCompleted(symbolSearchItemList, symbolSearchResponse);
        } else {
            FLog.i("SymbolSearchRunnable", "Search Cancel");
            callback.onSearchCancel();
        }
    }

    /**
     * Picks the candidate source in this order: both trade lists (stock then contract), a single
     * trade list, the permission-filtered groups, one included group with a non-empty id, and
     * finally every symbol.
     */
    private List<? extends Symbol> getAllSymbolList() {
        if (symbolSearchProperty != null) {
            if (symbolSearchProperty.isUseTradeContractList() && symbolSearchProperty.isUseTradeStockList()) {
                // A new list combines the two trade lists, so adding to it leaves both source
                // lists unchanged.
                List<Symbol> symbolList = new ArrayList<>();
                symbolList.addAll(symbolProperty.getTradeStockList().getList());
                symbolList.addAll(symbolProperty.getTradeContractList().getList());
                return symbolList;
            }

            if (symbolSearchProperty.isUseTradeStockList()) {
                return symbolProperty.getTradeStockList().getList();
            }
            if (symbolSearchProperty.isUseTradeContractList()) {
                return symbolProperty.getTradeContractList().getList();
            }

            if (symbolSearchProperty.getModulePermissionFilterList() != null && symbolSearchProperty.getModulePermissionFilterList().size() > 0) {
                return getGroupSerialCodeFilteredSymbolList();
            }

            if (symbolSearchProperty.getIncludedGroups().size() == 1) {
                Group group = symbolSearchProperty.getIncludedGroups().iterator().next();
                // A null group or an empty group id falls through to the full symbol list.
                if (group != null && group.getId().length() > 0) {
                    return symbolProperty.getByGroup(group);
                }
            }
        }

        return symbolProperty.getList();
    }

    /**
     * For each permission filter, resolves its group and skips Group.EMPTY. It keeps the group's
     * symbols whose serial code the filter lists, or the whole group when the filter lists no
     * codes. A symbol is added once for each filter that admits it.
     */
    private List<Symbol> getGroupSerialCodeFilteredSymbolList() {
        List<Symbol> symbolList = new ArrayList<>();
        for (int i = 0; i < symbolSearchProperty.getModulePermissionFilterList().size(); i++) {
            ModulePermissionFilter modulePermissionFilter = symbolSearchProperty.getModulePermissionFilterList().get(i);
            Group group = Group.getById(modulePermissionFilter.getGroupId());
            if (Group.EMPTY.equals(group)) {
                continue;
            }

            List<Symbol> groupSymbols = symbolProperty.getByGroup(group);

            if (modulePermissionFilter.getSerialCodeList().size() > 0) {
                for (int j = 0; j < groupSymbols.size(); j++) {
                    Symbol symbol = groupSymbols.get(j);
                    if (modulePermissionFilter.getSerialCodeList().contains(symbol.getSerialCode())) {
                        symbolList.add(symbol);
                    }
                }
            } else {
                symbolList.addAll(groupSymbols);
            }
        }
        return symbolList;
    }

    public void setWordToSearch(String wordToSearch) {
        this.wordToSearch = wordToSearch;
    }

    /**
     * The argument must be non-null, because its alphabetic order type is pushed to the list
     * comparator right away.
     */
    public void setSymbolSearchProperty(SymbolSearchProperty symbolSearchProperty) {
        this.symbolSearchProperty = symbolSearchProperty;
        searchListOrderComparator.setAlphabeticOrderType(symbolSearchProperty.getAlphabeticOrderType());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Changing the id while run is in progress makes that run stop its loop and report a cancel.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * run calls onSearchStart once and then at most one of the other two methods.
     */
    public interface Callback {
        void onSearchStart();

        void onSearchCompleted(List<SymbolSearchItem> symbolSearchItemList, SymbolSearchResponse symbolSearchResponse);

        void onSearchCancel();
    }
}
