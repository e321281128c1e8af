/*
 * Stores session values in a plain HashMap. Both methods are synchronized, because HashMap does
 * not synchronize its own access.
 */
package com.mirovel.android.core.utilities.storage;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory SessionDataManager; a null value removes the key.
 */
public class SessionDataManagerImpl implements SessionDataManager {

    private final Map<String, Object> map = new HashMap<>();

    private SessionDataManagerImpl() {
    }

    public static SessionDataManagerImpl create() {
        return new SessionDataManagerImpl();
    }

    @Override
    public synchronized <T> T get(Class<T> objectClass, String key) {
        // A missing key gives null. A stored value of another type makes cast throw
        // ClassCastException.
        return objectClass.cast(map.get(key));
    }

    @Override
    public synchronized <T> void put(Class<T> objectClass, String key, T value) {
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }
}
