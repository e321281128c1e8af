package com.mirovel.android.core.utilities.collections;

import java.util.HashMap;

/**
 * HashMap whose get returns a fallback value for a missing key instead of null.
 */
public class DefaultHashMap<K, V> extends HashMap<K, V>
{
    private V defaultValue;

    public DefaultHashMap(V defaultValue)
    {
        super();
        this.defaultValue = defaultValue;
    }

    @Override
    public V get(Object key)
    {
        return containsKey(key) ? super.get(key) : defaultValue;
    }
}
