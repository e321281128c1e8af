package com.mirovel.android.core.modulesportal.symboldetail.model;

/**
 * One row of a detail section: the field key sent by the server, the display name and position
 * taken from the group's DetailDefinition, and the value as the server formatted it.
 */
public class SymbolDetailDataItem {

    protected String key;
    protected String name;
    protected String value;
    protected int priority;

    protected SymbolDetailDataItem() {
    }

    protected SymbolDetailDataItem(String key, String name, String value, int priority) {
        this.key = key;
        this.name = name;
        this.value = value;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
