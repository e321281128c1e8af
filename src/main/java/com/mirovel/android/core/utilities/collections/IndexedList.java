/*
 * Keeps items in insertion order in a list and also indexes them by their getIndex key in a map,
 * so they can be fetched by position or by key, with a fallback value for misses. add and addAll
 * write to both structures, and clear empties both. An item whose key repeats stays in the list
 * twice, but the map keeps only the latest one. The class is Parcelable: each item and the
 * fallback are wrapped with Parceler, and typeClass supplies the class loader used when reading
 * them back.
 */
package com.mirovel.android.core.utilities.collections;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelWrapper;
import org.parceler.Parcels;

public class IndexedList<O extends Indexable>  implements Parcelable
{
    private List<O> list;
    private Map<String, O> map;
    private O defaultValue;

    /**
     * Class whose loader reads items back from a parcel. It is taken from the fallback value, or
     * from the first item passed to add.
     */
    private Class<?> typeClass;

    public IndexedList()
    {
        list = new ArrayList<>();
        map = new HashMap<>();
        defaultValue = null;
        typeClass = null;
    }

    public IndexedList(O defaultValue)
    {
        this();
        this.defaultValue = defaultValue;
        typeClass = (defaultValue != null ? defaultValue.getClass() : null);
    }

    //Parcelable

    protected IndexedList(Parcel in)
    {
        this();

        // Reads must follow writeToParcel's order exactly: class flag and class, then item count
        // and items, then fallback flag and fallback.
        int hasTypeClass = in.readInt();
        if (hasTypeClass > 0)
        {
            typeClass = (Class<?>) in.readSerializable();
        }

        // Without a recorded class, this class's own loader is used.
        Class<?> classz = (typeClass != null ? typeClass : IndexedList.class);
        ClassLoader classLoader = classz.getClassLoader();


        int count = in.readInt();
        if (count > 0)
        {
            for (int i = 0; i < count; i++)
            {
                Parcelable parcelable = in.readParcelable(classLoader);
                // Entries that come back null or not wrapped are skipped, so the list can end up
                // shorter than count.
                if (parcelable != null && parcelable instanceof ParcelWrapper)
                {
                    O indexItem = (O) Parcels.unwrap(parcelable);
                    list.add(indexItem);
                    map.put(indexItem.getIndex(), indexItem);
                }
            }
        }

        int hasDefaultValue = in.readInt();
        if (hasDefaultValue > 0)
        {
            Parcelable parcelable = in.readParcelable(classLoader);
            defaultValue = (O) Parcels.unwrap(parcelable);
        }
    }

    public static final Creator<IndexedList> CREATOR = new Creator<IndexedList>()
    {
        @Override
        public IndexedList createFromParcel(Parcel in)
        {
            return new IndexedList(in);
        }

        @Override
        public IndexedList[] newArray(int size)
        {
            return new IndexedList[size];
        }
    };

    //List

    public List<O> getList()
    {
        // Returns the backing list itself; adding or removing through it does not update the key
        // map.
        return list;
    }

    public void sortList(Comparator<O> comparator)
    {
        // Only the list order changes, so key lookups are unaffected.
        Collections.sort(list, comparator);
    }

    public void add(O value)
    {
        // value must be non-null, because both its class and its key are read.
        if (typeClass == null)
        {
            typeClass = value.getClass();
        }

        list.add(value);
        map.put(value.getIndex(), value);
    }

    public void addAll(Collection<? extends O> values)
    {
        list.addAll(values);
        for (O value : values)
        {
            map.put(value.getIndex(), value);
        }
    }

    public O get(String index)
    {
        return get(index, defaultValue);
    }

    public O get(String index, O defaultValue)
    {
        O item = map.get(index);
        return (item != null ? item : defaultValue);
    }

    public O get(int index)
    {
        return get(index, defaultValue);
    }

    public O get(int index, O defaultValue)
    {
        // Negative and too-large positions both yield the supplied fallback, e.g. index 3 in a
        // 3-item list.
        if (index >= list.size() || index < 0)
        {
            return defaultValue;
        }

        return list.get(index);
    }

    public boolean contains(String index)
    {
        return map.containsKey(index);
    }

    public int size()
    {
        return list.size();
    }

    public void clear()
    {
        list.clear();
        map.clear();
    }

    // Parcelable

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        if (typeClass != null)
        {
            dest.writeInt(1);
            dest.writeSerializable(typeClass);
        } else
        {
            dest.writeInt(0);
        }

        int count = list.size();
        dest.writeInt(count);
        if (count > 0)
        {
            for (int i = 0; i < count; i++)
            {
                O indexItem = list.get(i);
                Parcelable parcelable = Parcels.wrap(indexItem);
                dest.writeParcelable(parcelable, flags);
            }
        }

        if (defaultValue != null)
        {
            dest.writeInt(1);
            Parcelable parcelable = Parcels.wrap(defaultValue);
            dest.writeParcelable(parcelable, flags);
        } else
        {
            dest.writeInt(0);
        }
    }
}
