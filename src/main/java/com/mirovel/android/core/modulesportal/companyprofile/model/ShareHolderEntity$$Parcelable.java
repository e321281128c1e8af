/*
 * Turns a ShareHolderEntity into Parcel data and back. The static write and read share an
 * IdentityCollection across a pass: write numbers each instance on first sight, and read keeps
 * each rebuilt object under that number so later references return the same object. writeToParcel
 * and the CREATOR each begin with an empty map, so numbers never carry over from one parcel to
 * another.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for ShareHolderEntity: identity, then name.
 */
public class ShareHolderEntity$$Parcelable implements Parcelable, ParcelWrapper<ShareHolderEntity> {

    private ShareHolderEntity shareHolder;

    public ShareHolderEntity$$Parcelable(ShareHolderEntity shareHolder$$0) {
        shareHolder = shareHolder$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(shareHolder, parcel, flags, new IdentityCollection());
    }

    public static void write(ShareHolderEntity shareHolder$$1, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(shareHolder$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put records the instance and returns its number, which goes before the name so read
            // meets the number first.
            parcel.writeInt(identityMap.put(shareHolder$$1));
            parcel.writeString(shareHolder$$1.name);
        }
    }

    @Override
    public ShareHolderEntity getParcel() {
        return shareHolder;
    }

    public static final Parcelable.Creator<ShareHolderEntity$$Parcelable> CREATOR = new Parcelable.Creator<ShareHolderEntity$$Parcelable>() {

        @Override
        public ShareHolderEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new ShareHolderEntity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ShareHolderEntity$$Parcelable[] newArray(int size) {
            return new ShareHolderEntity$$Parcelable[size];
        }
    };

    public static ShareHolderEntity read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A reserved identity is one whose read is still in progress; asking for it again
                // means a cycle, so the read stops with ParcelerRuntimeException.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShareHolderEntity) identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            ShareHolderEntity shareHolder$$2 = new ShareHolderEntity();
            identityMap.put(reservation, shareHolder$$2);
            // readString returns null for a null written name, so a missing name stays null.
            shareHolder$$2.name = parcel.readString();
            identityMap.put(identity, shareHolder$$2);
            return shareHolder$$2;
        }
    }

    @Override
    public int describeContents() {
        // Zero: the contents hold no file descriptors.
        return 0;
    }
}
