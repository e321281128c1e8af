package com.mirovel.android.core.utilities.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for NameValue. Name and value are written, in that order, so both survive the round
 * trip.
 */
public class NameValue$$Parcelable implements Parcelable, ParcelWrapper<NameValue> {

    private NameValue nameValue;

    public NameValue$$Parcelable(NameValue sender) {
        nameValue = sender;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(nameValue, parcel, flags, new IdentityCollection());
    }

    /**
     * A repeated instance is written as its identity number only. A new one is written as a fresh
     * identity followed by name and value.
     */
    public static void write(NameValue sender, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(sender);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(sender));
            parcel.writeString(sender.name);
            parcel.writeString(sender.value);
        }
    }

    @Override
    public NameValue getParcel() {
        return nameValue;
    }

    public static final Parcelable.Creator<NameValue$$Parcelable> CREATOR = new Parcelable.Creator<NameValue$$Parcelable>() {

        @Override
        public NameValue$$Parcelable createFromParcel(Parcel parcel) {
            return new NameValue$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public NameValue$$Parcelable[] newArray(int size) {
            return new NameValue$$Parcelable[size];
        }
    };

    /**
     * The identity is reserved before name and value are read, so a self-reference throws
     * ParcelerRuntimeException. After reading, the identity maps to the built instance.
     */
    public static NameValue read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (NameValue) identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            NameValue sender = new NameValue();
            identityMap.put(reservation, sender);
            sender.name = parcel.readString();
            sender.value = parcel.readString();
            identityMap.put(identity, sender);
            return sender;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
