/*
 * Holds one snapshot of paired depth rows and recent transactions as passed to the depth callback;
 * the parser fills it by assigning copied lists straight to the protected fields, and the getters
 * return those same lists.
 */
package com.mirovel.android.core.modulesportal.symboldepth.model;

import java.util.ArrayList;
import java.util.List;

public class SymbolDepth {

    protected List<SymbolDepthLevel> symbolDepthLevelItemList;

    protected List<SymbolDepthTransaction> symbolDepthTransactionItemList;

    public SymbolDepth() {
        symbolDepthLevelItemList = new ArrayList<>();
        symbolDepthTransactionItemList = new ArrayList<>();
    }

    public List<SymbolDepthLevel> getSymbolDepthLevelItemList() {
        return symbolDepthLevelItemList;
    }


    public List<SymbolDepthTransaction> getSymbolDepthTransactionItemList() {
        return symbolDepthTransactionItemList;
    }

    /**
     * True only when both lists are empty; the parser holds back a SUCCESS callback on an empty
     * snapshot until a stream has enough consecutive successes.
     */
    public boolean isEmpty() {
        return symbolDepthLevelItemList.isEmpty() && symbolDepthTransactionItemList.isEmpty();
    }

}
