/*
 * Contract for objects that convert themselves to and from StringifyData.
 */
package com.mirovel.android.core.utilities.storage;

public interface Stringify {

    StringifyData writeToStringify() throws Exception;

    void readFromStringify(StringifyData stringifyData) throws Exception;

}
