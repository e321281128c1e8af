/*
 * ArrayList whose get returns a fallback value instead of throwing for an out-of-range index. The
 * fallback is null unless it is set through the one-argument constructor.
 */
package com.mirovel.android.core.utilities.collections;

import java.util.ArrayList;
import java.util.Collection;

public class DefaultArrayList<T> extends ArrayList<T>
{
    private T defaultValue;

    public DefaultArrayList(T defaultValue)
    {
        super();
        this.defaultValue = defaultValue;
    }

    public DefaultArrayList()
    {
        super();

    }

    public DefaultArrayList(Collection<? extends T> c)
    {
        super(c);
    }

    public T get(int index)
    {
        // Index -1 and index size() both give defaultValue.
        if (index < 0 || index >= size())
        {
            return defaultValue;
        }

        return super.get(index);
    }
}
