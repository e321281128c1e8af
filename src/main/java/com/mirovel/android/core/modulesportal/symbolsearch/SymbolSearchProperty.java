/*
 * Collects search constraints through chainable setters that each return this: groups, serial
 * codes, search markets, a minimum query length and an empty-result policy. isValid applies these
 * constraints to one symbol. It accepts every symbol once a module-permission filter list is set.
 * Otherwise it ANDs the group, search-market and BIST serial-code checks, and each check applies
 * only when its set is non-empty. getFilterNameList turns the included markets and groups into
 * names.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionFilter;
import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.core.configuration.model.SerialCode;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SymbolSearchProperty {

    private boolean useTradeStockList = false;
    private boolean useTradeContractList = false;

    private Set<Group> includedGroups = new HashSet<>();
    private Set<SerialCode> includedSerialCodes = new HashSet<>();
    private Set<SearchMarket> includedSearchMarkets = new HashSet<>();


    private int maxCount = -1;
    private int minLength = 2;
    private EmptyResultPolicy emptyResultPolicy = EmptyResultPolicy.RETURN_EMPTY;

    private SelectedProvider selectedProvider;

    private int alphabeticOrderType = 1;

    private List<ModulePermissionFilter> modulePermissionFilterList;


    protected SymbolSearchProperty() {
    }

    public static SymbolSearchProperty create() {
        return new SymbolSearchProperty();
    }

    public SymbolSearchProperty setEmptyResultPolicy(EmptyResultPolicy emptyResultPolicy) {
        this.emptyResultPolicy = emptyResultPolicy;
        return this;
    }

    public SymbolSearchProperty setMinLength(int minLength) {
        this.minLength = minLength;
        return this;
    }

    /**
     * Always resets minLength to 2 and the policy to RETURN_ALL. The filter list is replaced only
     * for a non-null permission, so a null argument keeps any earlier list.
     */
    public SymbolSearchProperty updateFromModulePermission(ModulePermission modulePermission) {
        setMinLength(2)
                .setEmptyResultPolicy(EmptyResultPolicy.RETURN_ALL);
        if (modulePermission != null) {
            setModulePermissionFilter(modulePermission.getModulePermissionFilterList());
        }
        return this;
    }

    public SymbolSearchProperty setModulePermissionFilter(List<ModulePermissionFilter> modulePermissionFilterList) {
        this.modulePermissionFilterList = modulePermissionFilterList;
        return this;
    }

    public SymbolSearchProperty includeGroup(Group group) {
        if (group != null) {
            includedGroups.add(group);
        }
        return this;
    }

    /**
     * Including a serial code also includes Group.BIST. With no other groups, the group check then
     * admits only BIST symbols.
     */
    public SymbolSearchProperty includeSerialCode(SerialCode serialCode) {
        if (serialCode != null) {
            includedGroups.add(Group.BIST);
            includedSerialCodes.add(serialCode);
        }
        return this;
    }

    /**
     * For example, calling this alone leaves includedGroups as just BIST, with five serial codes.
     */
    public SymbolSearchProperty includeStockSerialCodes() {
        includeSerialCode(SerialCode.PRIMARY_OLD);
        includeSerialCode(SerialCode.PRIMARY_NEW);
        includeSerialCode(SerialCode.OLD);
        includeSerialCode(SerialCode.NEW);
        includeSerialCode(SerialCode.T_OLD);
        return this;
    }

    public int getAlphabeticOrderType() {
        return alphabeticOrderType;
    }

    public Set<Group> getIncludedGroups() {
        return includedGroups;
    }

    public boolean isUseTradeStockList() {
        return useTradeStockList;
    }

    public boolean isUseTradeContractList() {
        return useTradeContractList;
    }

    public List<String> getFilterNameList() {
        List<String> result = new DefaultArrayList<>("");
        // Market names come before group names. Within each set the order follows HashSet
        // iteration, not insertion order.
        for (SearchMarket includedSearchMarket : includedSearchMarkets) {
            result.add(includedSearchMarket.getName());
        }
        for (Group includedGroup : includedGroups) {
            result.add(includedGroup.getName());
        }
        return result;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public EmptyResultPolicy getEmptyResultPolicy() {
        return emptyResultPolicy;
    }

    public int getMinLength() {
        return minLength;
    }

    public boolean isSelected(Symbol symbol) {
        // Without a provider, no symbol counts as selected.
        if (selectedProvider != null) {
            return selectedProvider.isSelected(symbol);
        }
        return false;
    }

    public boolean isValid(Symbol symbol) {

        // Any non-null filter list, even an empty one, makes every symbol valid and skips all the
        // checks below.
        if (getModulePermissionFilterList() != null) {
            return true;
        }

        boolean result = true;

        // An empty set means no group constraint.
        if (includedGroups.size() != 0) {
            result &= containsGroup(symbol);
        }

        if (includedSearchMarkets.size() != 0) {
            result &= containsSearchMarket(symbol);
        }

        // Serial code filtering only applies to BIST symbols
        if (symbol != null && Group.BIST.getId().equals(symbol.getGroupId())) {
            // An empty serial-code set accepts every BIST symbol. For example, after
            // includeSerialCode(NEW), a BIST symbol with a different serial code makes the result
            // false.
            if (includedSerialCodes.size() == 0 || containsSerialCode(symbol)) {
                result &= true;
            } else {
                result &= false;
            }
        }

        return result;
    }

    /**
     * Matches on id equality, calling equals on the symbol's group id, so that id must be
     * non-null.
     */
    private boolean containsGroup(Symbol symbol) {

        for (Group group : includedGroups) {
            if (symbol.getGroupId().equals(group.getId())) {
                return true;
            }
        }

        return false;

    }

    private boolean containsSearchMarket(Symbol symbol) {

        for (SearchMarket searchMarket : includedSearchMarkets) {
            if (symbol.getSearchMarketId().equals(searchMarket.getId())) {
                return true;
            }
        }

        return false;

    }

    /**
     * Compares the symbol's serial-code string with each enum entry's getSerialCode value.
     */
    private boolean containsSerialCode(Symbol symbol) {

        for (SerialCode serialCode : includedSerialCodes) {
            if (symbol.getSerialCode().equals(serialCode.getSerialCode())) {
                return true;
            }
        }

        return false;

    }

    public List<ModulePermissionFilter> getModulePermissionFilterList() {
        return modulePermissionFilterList;
    }
}
