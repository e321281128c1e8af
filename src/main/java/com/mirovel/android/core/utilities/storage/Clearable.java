package com.mirovel.android.core.utilities.storage;

/**
 * A stored object that can empty itself, as on logout. Objects with nothing to empty keep the
 * default.
 */
public interface Clearable {

    default void clear() {
    }

}
