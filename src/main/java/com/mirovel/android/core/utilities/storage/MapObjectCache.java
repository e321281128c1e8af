package com.mirovel.android.core.utilities.storage;

import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of stored objects by key.
 */
public class MapObjectCache extends ConcurrentHashMap<String, Object> {

    private MapObjectCache() {
    }

    public static MapObjectCache create() {
        return new MapObjectCache();
    }
}
