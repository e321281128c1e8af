/*
 * Pairs a name with a text value, built through create or its short alias c. getIndex returns the
 * name, so indexing by Indexable keys on it. The public no-argument constructor leaves both fields
 * null.
 */
package com.mirovel.android.core.utilities.model;

import com.mirovel.android.core.utilities.collections.Indexable;

import org.parceler.Parcel;

/**
 * A name and its text value, as request parameters, headers and settings params. Indexed by name.
 */
@Parcel
public class NameValue implements Indexable {

    /**
     * EMPTY holds two empty strings, not nulls, so both getters return "" on it.
     */
    public static final NameValue EMPTY = NameValue.c("", "");

    protected String name;
    protected String value;

    public NameValue() {
    }

    public static NameValue create(String name, String value) {
        NameValue nameValue = new NameValue();
        nameValue.name = name;
        nameValue.value = value;
        return nameValue;
    }

    public static NameValue c(String name, String value) {
        return create(name, value);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getIndex() {
        return name;
    }
}
