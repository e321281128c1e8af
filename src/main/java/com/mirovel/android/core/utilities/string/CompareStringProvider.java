/*
 * Supplies the string that a comparator uses to order an object of type T.
 */
package com.mirovel.android.core.utilities.string;

public interface CompareStringProvider<T> {

    String getString(T object);
}
