/*
 * Carries a SymbolDetailBasicData across an Android Parcel. write emits an identity number and,
 * for an instance not yet seen in the map, six strings, the int type and the two direction names;
 * read takes them back in that same order into a new object. The static methods take a shared
 * IdentityCollection so a repeated instance is written once, while writeToParcel and the CREATOR
 * each start with an empty map.
 */
package com.mirovel.android.core.modulesportal.symboldetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.base.ValueDirection;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for SymbolDetailBasicData. The directions travel by constant name, with null
 * written as a null string.
 */
public class SymbolDetailBasicData$$Parcelable implements Parcelable, ParcelWrapper<SymbolDetailBasicData> {

    private SymbolDetailBasicData symbolDetailBasicData;

    public SymbolDetailBasicData$$Parcelable(SymbolDetailBasicData basicData) {
        symbolDetailBasicData = basicData;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(symbolDetailBasicData, parcel, flags, new IdentityCollection());
    }

    public static void write(SymbolDetailBasicData basicData, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(basicData);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The field order from here on must match read exactly; Parcel keeps no field names,
            // so a swap would put one price string into another field with no error.
            parcel.writeInt(identityMap.put(basicData));
            parcel.writeString(basicData.lastPrice);
            parcel.writeString(basicData.dailyDifferencePercentage);
            parcel.writeString(basicData.dailyDifference);
            parcel.writeString(basicData.buyPrice);
            parcel.writeString(basicData.sellPrice);
            parcel.writeString(basicData.time);
            // type goes as a plain int, the only value here that is neither a string nor a
            // direction name.
            parcel.writeInt(basicData.type);
            parcel.writeString(basicData.updateDirection == null ? null : basicData.updateDirection.name());
            parcel.writeString(basicData.dailyChangeDirection == null ? null : basicData.dailyChangeDirection.name());
        }
    }

    @Override
    public SymbolDetailBasicData getParcel() {
        return symbolDetailBasicData;
    }

    public static final Parcelable.Creator<SymbolDetailBasicData$$Parcelable> CREATOR = new Parcelable.Creator<SymbolDetailBasicData$$Parcelable>() {

        @Override
        public SymbolDetailBasicData$$Parcelable createFromParcel(Parcel parcel) {
            return new SymbolDetailBasicData$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SymbolDetailBasicData$$Parcelable[] newArray(int size) {
            return new SymbolDetailBasicData$$Parcelable[size];
        }
    };

    public static SymbolDetailBasicData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // Reaching a reserved identity means a read of this object is still in progress,
                // so unparceling stops with ParcelerRuntimeException.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SymbolDetailBasicData) identityMap.get(identity);
        } else {
            // The new object sits under a reserved slot while its fields are read and is stored
            // under the parcel's identity only at the end, so a cached lookup never returns a
            // half-filled object.
            int reservation = identityMap.reserve();
            SymbolDetailBasicData basicData = new SymbolDetailBasicData();
            identityMap.put(reservation, basicData);
            basicData.lastPrice = parcel.readString();
            basicData.dailyDifferencePercentage = parcel.readString();
            basicData.dailyDifference = parcel.readString();
            basicData.buyPrice = parcel.readString();
            basicData.sellPrice = parcel.readString();
            basicData.time = parcel.readString();
            basicData.type = parcel.readInt();
            String updateDirectionName = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the name matches no ValueDirection
            // constant; the null check keeps a null from reaching it, where it would throw
            // NullPointerException.
            basicData.updateDirection = updateDirectionName == null ? null : Enum.valueOf(ValueDirection.class, updateDirectionName);
            String dailyChangeDirectionName = parcel.readString();
            basicData.dailyChangeDirection = dailyChangeDirectionName == null ? null : Enum.valueOf(ValueDirection.class, dailyChangeDirectionName);
            identityMap.put(identity, basicData);
            return basicData;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
