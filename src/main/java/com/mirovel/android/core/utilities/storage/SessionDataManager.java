package com.mirovel.android.core.utilities.storage;

/**
 * Values kept for the life of the process only.
 */
public interface SessionDataManager {

    <T> T get(Class<T> objectClass, String key);

    <T> void put(Class<T> objectClass, String key, T value);
}
