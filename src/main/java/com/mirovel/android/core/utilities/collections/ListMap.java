/*
 * Ordered map that records keys and values in parallel lists next to a HashMap. This gives lookup
 * by key or by position, plus navigation to neighbouring keys in insertion order. Adding an
 * existing key appends another entry to both lists, while the map keeps only the newest value.
 */
package com.mirovel.android.core.utilities.collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListMap<K, V>
{
    private Map<K, V> map;
    private List<V> valueList;
    private List<K> keyList;

    /**
     * This is never reassigned, so a miss in get always returns null.
     */
    private V defaultValue = null;

    public ListMap()
    {
        map = new HashMap<>();
        valueList = new ArrayList<>();
        keyList = new ArrayList<>();
    }

    public boolean add(K key, V value)
    {
        keyList.add(key);
        valueList.add(value);
        map.put(key, value);
        return true;
    }

    public V get(K key)
    {
        V object = map.get(key);
        return (object == null ? defaultValue : object);
    }

    public V get(int index)
    {
        return (index >= 0 && index < valueList.size() ? valueList.get(index) : defaultValue);
    }

    public V valueAt(int index)
    {
        return get(index);
    }

    public K keyAt(int index)
    {
        // Unlike valueAt, an out-of-range index throws IndexOutOfBoundsException.
        return keyList.get(index);
    }

    public int size()
    {
        return valueList.size();
    }

    public boolean containsKey(K key)
    {
        return map.containsKey(key);
    }

    public K nextKey(K key)
    {
        K k = null;

        // indexOf finds the first occurrence. An absent key gives -1 + 1 = 0, so the first key is
        // returned, while the last key gives size and so null.
        int index = keyList.indexOf(key) + 1;
        int size = keyList.size();
        if (index < size && index >= 0)
        {
            k = keyList.get(index);
        }
        return k;
    }

    public K previousKey(K key)
    {
        K k = null;

        // An absent key gives -2 and the first key gives -1; both return null.
        int index = keyList.indexOf(key) - 1;
        int size = keyList.size();
        if (index < size && index >= 0)
        {
            k = keyList.get(index);
        }

        return k;
    }

    public K firstKey()
    {
        return (keyList.size() > 0 ? keyList.get(0) : null);
    }

    public K lastKey()
    {
        return (keyList.size() > 0 ? keyList.get(keyList.size() - 1) : null);
    }

    public V firstValue()
    {
        return (valueList.size() > 0 ? valueList.get(0) : null);
    }

    public V lastValue()
    {
        return (valueList.size() > 0 ? valueList.get(valueList.size() - 1) : null);
    }

    public void clear()
    {
        map.clear();
        keyList.clear();
        valueList.clear();
    }

    @Override
    public String toString()
    {
        return "";
    }
}
