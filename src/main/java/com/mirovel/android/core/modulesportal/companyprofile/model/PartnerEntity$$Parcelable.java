/*
 * Packs a PartnerEntity into an Android Parcel and rebuilds it. writeToParcel and the CREATOR each
 * start a fresh IdentityCollection, while the static write and read accept a map from the caller,
 * so one serialization pass that meets the same instance twice writes it in full only once. read
 * must consume exactly what write produced: an int, then for a new instance one string.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for PartnerEntity: identity, then name.
 */
public class PartnerEntity$$Parcelable implements Parcelable, ParcelWrapper<PartnerEntity> {

    private PartnerEntity partner;

    public PartnerEntity$$Parcelable(PartnerEntity partner$$0) {
        partner = partner$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(partner, parcel, flags, new IdentityCollection());
    }

    public static void write(PartnerEntity partner$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet in this map; a known one is written as its
        // number alone.
        int identity = identityMap.getKey(partner$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(partner$$1));
            parcel.writeString(partner$$1.name);
        }
    }

    @Override
    public PartnerEntity getParcel() {
        return partner;
    }

    public static final Parcelable.Creator<PartnerEntity$$Parcelable> CREATOR = new Parcelable.Creator<PartnerEntity$$Parcelable>() {

        @Override
        public PartnerEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new PartnerEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PartnerEntity$$Parcelable[] newArray(int size) {
            return new PartnerEntity$$Parcelable[size];
        }
    };

    public static PartnerEntity read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PartnerEntity) identityMap.get(identity);
        } else {
            // The object is put under a reserved slot before its name is read and under the
            // parcel's identity only when done, so a containsKey hit returns a finished object.
            int reservation = identityMap.reserve();
            PartnerEntity partner$$2 = new PartnerEntity();
            identityMap.put(reservation, partner$$2);
            // A null name written by writeString comes back here as null.
            partner$$2.name = parcel.readString();
            identityMap.put(identity, partner$$2);
            return partner$$2;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
