/*
 * Contract for items that expose the string key IndexedList uses to look them up.
 */
package com.mirovel.android.core.utilities.collections;

public interface Indexable
{
    String getIndex();
}
