/*
 * Lets a News3Sender travel through an Android Parcel, writing only its title. It uses the same
 * identity scheme as the options wrapper. write records the sender in an IdentityCollection and
 * emits its key before the title, or emits just the key if the sender was already seen. read
 * returns the already-built instance for a known key, fails on a key that is only reserved, and
 * otherwise builds a new sender and reads the title. Each CREATOR call starts an empty
 * IdentityCollection, so keys only match within one parcel.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class News3Sender$$Parcelable implements Parcelable, ParcelWrapper<News3Sender> {

    private News3Sender news3Sender;

    public News3Sender$$Parcelable(News3Sender sender) {
        news3Sender = sender;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(news3Sender, parcel, flags, new IdentityCollection());
    }

    public static void write(News3Sender sender, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(sender);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(sender));
            parcel.writeString(sender.title);
        }
    }

    @Override
    public News3Sender getParcel() {
        return news3Sender;
    }

    public static final Parcelable.Creator<News3Sender$$Parcelable> CREATOR = new Parcelable.Creator<News3Sender$$Parcelable>() {

        @Override
        public News3Sender$$Parcelable createFromParcel(Parcel parcel) {
            return new News3Sender$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public News3Sender$$Parcelable[] newArray(int size) {
            return new News3Sender$$Parcelable[size];
        }
    };

    public static News3Sender read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (News3Sender) identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            News3Sender sender = new News3Sender();
            // Registering the empty sender under a reservation first lets a loop back to it be
            // caught instead of recursing.
            identityMap.put(reservation, sender);
            sender.title = parcel.readString();
            identityMap.put(identity, sender);
            return sender;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
