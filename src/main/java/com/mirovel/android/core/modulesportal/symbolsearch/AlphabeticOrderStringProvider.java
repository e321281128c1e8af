/*
 * Supplies a comparison key for string values by returning the string itself, through one shared
 * instance behind a private constructor.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.utilities.string.CompareStringProvider;

public final class AlphabeticOrderStringProvider implements CompareStringProvider {
    public static final AlphabeticOrderStringProvider INSTANCE = new AlphabeticOrderStringProvider();

    private AlphabeticOrderStringProvider() {
    }

    // The search list's Turkish comparator sorts by the value itself.
    @Override
    public final String getString(Object obj) {
        // The cast throws ClassCastException for any non-String object, and a null argument comes
        // back as null.
        String s = (String) obj;
        return s;
    }
}
