/*
 * Moves a SymbolDetailData across an Android Parcel and back, sharing one IdentityCollection with
 * the row writer and reader so that an instance appearing more than once is sent once and restored
 * as the same object. writeToParcel and CREATOR each start a fresh collection, while the static
 * write and read take one so that an enclosing object can pass its own. read must consume values
 * in exactly the order write produces them: identity, title, subtitle, row count, then the rows.
 */
package com.mirovel.android.core.modulesportal.symboldetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for SymbolDetailData: identity, title, subtitle, then the row list as a size
 * (-1 for null) followed by each row through SymbolDetailDataItem$$Parcelable.
 */
public class SymbolDetailData$$Parcelable implements Parcelable, ParcelWrapper<SymbolDetailData> {

    private SymbolDetailData symbolDetailData;

    public SymbolDetailData$$Parcelable(SymbolDetailData data) {
        symbolDetailData = data;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(symbolDetailData, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an instance not yet written. A known instance is written as its identity
     * number alone. A new one gets a fresh identity from put, followed by all its fields.
     */
    public static void write(SymbolDetailData data, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(data);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(data));
            parcel.writeString(data.title);
            parcel.writeString(data.subTitle);
            // A null list is marked by -1 so that read can restore null rather than an empty list.
            // An empty list writes 0 and comes back as an empty ArrayList.
            if (data.itemList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(data.itemList.size());
                for (SymbolDetailDataItem item : data.itemList) {
                    // Rows go through the same identityMap, so a row object shared by two sections
                    // is written in full only once.
                    SymbolDetailDataItem$$Parcelable.write(item, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public SymbolDetailData getParcel() {
        return symbolDetailData;
    }

    public static final Parcelable.Creator<SymbolDetailData$$Parcelable> CREATOR = new Parcelable.Creator<SymbolDetailData$$Parcelable>() {

        @Override
        public SymbolDetailData$$Parcelable createFromParcel(Parcel parcel) {
            return new SymbolDetailData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SymbolDetailData$$Parcelable[] newArray(int size) {
            return new SymbolDetailData$$Parcelable[size];
        }
    };

    public static SymbolDetailData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An identity seen before returns the stored instance. If its slot is still only reserved,
        // that object is still being built, which means it refers to itself, and reading stops
        // with ParcelerRuntimeException.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SymbolDetailData) identityMap.get(identity);
        } else {
            // The slot is reserved before any field or row is read, so a nested reference back to
            // this section is caught as a loop rather than recursing.
            int reservation = identityMap.reserve();
            SymbolDetailData data = new SymbolDetailData();
            identityMap.put(reservation, data);
            data.title = parcel.readString();
            data.subTitle = parcel.readString();
            int size = parcel.readInt();
            ArrayList<SymbolDetailDataItem> itemList;
            if (size < 0) {
                itemList = null;
            } else {
                itemList = new ArrayList<SymbolDetailDataItem>(size);
                for (int i = 0; i < size; i++) {
                    itemList.add(SymbolDetailDataItem$$Parcelable.read(parcel, identityMap));
                }
            }
            data.itemList = itemList;
            // Storing the instance under the identity taken from the parcel lets later occurrences
            // of that number return this same object.
            identityMap.put(identity, data);
            return data;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
