/*
 * Carries one SymbolDetailDataItem through a Parcel, either on its own through writeToParcel and
 * CREATOR, or nested inside a section through the static write and read with the section's
 * IdentityCollection. Each instance is written in full once. Later occurrences are sent as their
 * identity number and read back as the same object.
 */
package com.mirovel.android.core.modulesportal.symboldetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for SymbolDetailDataItem. write and read handle the same fields in the same
 * order: identity, key, name, value, priority.
 */
public class SymbolDetailDataItem$$Parcelable implements Parcelable, ParcelWrapper<SymbolDetailDataItem> {

    private SymbolDetailDataItem symbolDetailDataItem;

    public SymbolDetailDataItem$$Parcelable(SymbolDetailDataItem item) {
        symbolDetailDataItem = item;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(symbolDetailDataItem, parcel, flags, new IdentityCollection());
    }

    public static void write(SymbolDetailDataItem item, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this item has not been written yet. Only then are key, name, value and priority
        // appended after a new identity.
        int identity = identityMap.getKey(item);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(item));
            parcel.writeString(item.key);
            parcel.writeString(item.name);
            parcel.writeString(item.value);
            // The int priority closes the record. read takes the four fields in this same order,
            // so adding or moving a field means changing both methods alike.
            parcel.writeInt(item.priority);
        }
    }

    @Override
    public SymbolDetailDataItem getParcel() {
        return symbolDetailDataItem;
    }

    public static final Parcelable.Creator<SymbolDetailDataItem$$Parcelable> CREATOR = new Parcelable.Creator<SymbolDetailDataItem$$Parcelable>() {

        @Override
        public SymbolDetailDataItem$$Parcelable createFromParcel(Parcel parcel) {
            return new SymbolDetailDataItem$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SymbolDetailDataItem$$Parcelable[] newArray(int size) {
            return new SymbolDetailDataItem$$Parcelable[size];
        }
    };

    public static SymbolDetailDataItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity returns the stored item. One that is still only reserved would mean the
        // item contains itself, so reading throws instead.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SymbolDetailDataItem) identityMap.get(identity);
        } else {
            // The reserved slot guards against loops while the fields are read. Afterwards the
            // item is stored under the parcel's identity so that repeats resolve to it.
            int reservation = identityMap.reserve();
            SymbolDetailDataItem item = new SymbolDetailDataItem();
            identityMap.put(reservation, item);
            item.key = parcel.readString();
            item.name = parcel.readString();
            item.value = parcel.readString();
            item.priority = parcel.readInt();
            identityMap.put(identity, item);
            return item;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
