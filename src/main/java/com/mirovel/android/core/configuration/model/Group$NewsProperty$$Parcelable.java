/*
 * Carries a Group.NewsProperty across an Android Parcel as its identity key, then the sources
 * list, then count, and reads them back in that order. When called from the Group wrapper it
 * shares that wrapper's IdentityCollection, so keys stay consistent across the enclosing parcel.
 * Its own CREATOR starts a fresh collection when a NewsProperty is parceled on its own.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$NewsProperty$$Parcelable
    implements Parcelable, ParcelWrapper<Group.NewsProperty>
{

    private Group.NewsProperty newsProperty$$0;
    public final static Parcelable.Creator<Group$NewsProperty$$Parcelable> CREATOR = new Creator<Group$NewsProperty$$Parcelable>() {


        public Group$NewsProperty$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Group$NewsProperty$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Group$NewsProperty$$Parcelable[] newArray(int size) {
            return new Group$NewsProperty$$Parcelable[size] ;
        }

    }
    ;

    public Group$NewsProperty$$Parcelable(Group.NewsProperty newsProperty$$4) {
        this.newsProperty$$0 = newsProperty$$4;
    }

    public void writeToParcel(Parcel parcel$$4, int flags) {
        write(newsProperty$$0, parcel$$4, flags, new IdentityCollection());
    }

    /**
     * A repeated instance is written as its key only. A new one gets its key from put, and that
     * key goes before its fields.
     */
    public static void write(Group.NewsProperty newsProperty$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(newsProperty$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(newsProperty$$1));
            // The list is prefixed by its size, with -1 marking null. For example, the list [a, b]
            // becomes 2, a, b, and an empty list becomes just 0.
            if (newsProperty$$1 .sources == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(newsProperty$$1 .sources.size());
                for (java.lang.String string$$0 : newsProperty$$1 .sources) {
                    parcel$$1 .writeString(string$$0);
                }
            }
            parcel$$1 .writeInt(newsProperty$$1 .count);
        }
    }

    public Group.NewsProperty getParcel() {
        return newsProperty$$0;
    }

    /**
     * As in the Group wrapper, a finished key returns the shared instance and a reserved key
     * throws.
     */
    public static Group.NewsProperty read(Parcel parcel$$7, IdentityCollection identityMap$$7) {
        int identity$$7 = parcel$$7 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Group.NewsProperty) identityMap$$7 .get(identity$$7));
            }
        } else {
            int reserve$$7 = identityMap$$7 .reserve();
            Group.NewsProperty newsProperty$$6 = new Group.NewsProperty();
            identityMap$$7 .put(reserve$$7, newsProperty$$6);
            int int$$1;
            int$$1 = parcel$$7 .readInt();
            java.util.ArrayList<java.lang.String> list$$0;
            // Any negative size, not only -1, yields a null list, which keeps a written null
            // distinct from an empty list.
            if (int$$1 < 0) {
                list$$0 = null;
            } else {
                // The capacity is taken from the size just read, so the list never grows while it
                // is being filled.
                list$$0 = new ArrayList<java.lang.String>(int$$1);
                for (int int$$0 = 0; (int$$0 <int$$1); int$$0++) {
                    java.lang.String string$$1;
                    string$$1 = parcel$$7 .readString();
                    list$$0 .add(string$$1);
                }
            }
            newsProperty$$6 .sources = list$$0;
            newsProperty$$6 .count = parcel$$7 .readInt();
            // Maps the writer's key to the finished object, so later references in this parcel
            // resolve to this same instance.
            identityMap$$7 .put(identity$$7, newsProperty$$6);
            return newsProperty$$6;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
