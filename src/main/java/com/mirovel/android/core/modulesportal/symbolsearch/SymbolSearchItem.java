/*
 * Extends Symbol with search-result state: a group name, a selection flag, an in-my-page flag and
 * an integer priority. Callers build instances through create, or take EMPTY. The parcel reader
 * uses the no-arg constructor and then fills the fields directly. The nested Priority enum maps
 * match kinds to int scores, which are stored in the priority field.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Symbol;

public class SymbolSearchItem extends Symbol {

    /**
     * Copies Symbol.EMPTY and keeps every search-specific field at its default.
     */
    public static final SymbolSearchItem EMPTY = new SymbolSearchItem(Symbol.EMPTY);

    protected String groupName = "";

    protected boolean isSelected = false;

    protected boolean isInMyPage = false;

    /**
     * Defaults to -1, the value of Priority.NONE.
     */
    protected int priority = Priority.NONE.getValue();

    protected SymbolSearchItem() {
        super();
    }

    protected SymbolSearchItem(Symbol source) {
        super(source);
    }

    /**
     * The parameter order is groupName, isInMyPage, isSelected, which differs from the order of
     * the assignments, so callers must pass isInMyPage before isSelected.
     */
    protected SymbolSearchItem(Symbol source, String groupName, boolean isInMyPage, boolean isSelected, int priority) {
        super(source);
        this.groupName = groupName;
        this.isSelected = isSelected;
        this.isInMyPage = isInMyPage;
        this.priority = priority;
    }

    public static SymbolSearchItem create(Symbol source, String groupName, boolean isInMyPage, boolean isSelected, int priority) {
        return new SymbolSearchItem(source, groupName, isInMyPage, isSelected, priority);
    }

    public int getPriority() {
        return priority;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * This is the only setter, so isInMyPage is the only search field that can change after
     * construction.
     */
    public void setInMyPage(boolean inMyPage) {
        isInMyPage = inMyPage;
    }

    public boolean isInMyPage() {
        return isInMyPage;
    }

    @Override
    public String toString() {
        // Delegates entirely to Symbol, so groupName, the flags and priority never appear in the
        // text.
        return super.toString();
    }

    /**
     * Values strictly decrease in declaration order, from EXACT_MATCH at 100 to NONE at -1. Items
     * hold the raw int, so comparisons go through getValue.
     */
    public enum Priority {

        EXACT_MATCH(100),
        STARTS_WITH_CODE(90),
        STARTS_WITH_DESC(80),
        STARTS_WITH_GROUP(79),
        CONTAINS_CODE_AND_GROUP(78),
        CONTAINS_CODE_AND_DESCRIPTION(77),
        CONTAINS_CODE(76),
        CONTAINS_DESCRIPTION(60),
        CONTAINS_DESCRIPTION_BOTH(55),
        CONTAINS_DESCRIPTION_AND_GROUP(50),
        CONTAINS_GROUP_AND_UNDERLYING_SECURITY_CODE(49),
        CONTAINS_GROUP_AND_UNDERLYING_SECURITY_DESC(48),
        CONTAINS_CODE_SINGLE(45),
        EXACT_UNDERLYING_SECURITY_CODE(44),
        STARTS_WITH_UNDERLYING_SECURITY_CODE(43),
        CONTAINS_UNDERLYING_SECURITY_CODE(42),
        STARTS_WITH_UNDERLYING_SECURITY_DESCRIPTION(41),
        CONTAINS_UNDERLYING_SECURITY_DESCRIPTION(40),
        CONTAINS_GROUP(39),
        CONTAINS_GROUP_BOTH(38),
        CONTAINS_GROUP_SINGLE(35),
        CONTAINS_DESCRIPTION_SINGLE(30),
        LIST_ONLY(0),
        NONE(-1);

        private int value;

        Priority(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

    }
}
