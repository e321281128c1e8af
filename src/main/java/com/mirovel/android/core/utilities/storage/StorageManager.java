package com.mirovel.android.core.utilities.storage;

/**
 * Persistent key-value storage for primitives, Strings and Stringify objects.
 */
public interface StorageManager {

    <T extends Stringify> void put(Class<T> objectClass, String key, T value);

    <T extends Stringify> void putSecure(Class<T> objectClass, String key, T object);

    <T extends Number> void put(Class<T> objectClass, String key, T number);

    <T extends String> void put(Class<T> objectClass, String key, T string);

    <T extends Boolean> void put(Class<T> objectClass, String key, T bool);

    <T extends Stringify> void putWithBackup(Class<T> objectClass, String key, T object);

    <T extends String> void putWithBackup(Class<T> objectClass, String key, T object);

    <T extends Boolean> void putWithBackup(Class<T> objectClass, String key, T object);

    <T> T get(final Class<T> _objectClass, final String _key);

    <T> T get(final Class<T> _objectClass, final String _key, final T defaultValue);

    <T> T getSecure(final Class<T> _objectClass, final String _key, final T defaultValue);

    <T> void remove(Class<T> objectClass, String key);
}
