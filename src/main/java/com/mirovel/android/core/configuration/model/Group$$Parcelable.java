/*
 * Carries a Group across an Android Parcel by writing its fields in a fixed order and reading them
 * back in the same order, because a Parcel stores no field names. write and read pass one Parceler
 * IdentityCollection down into the NewsProperty wrapper. An object met twice in one parcel is
 * therefore written once, and later appears only as its integer key. read registers each new Group
 * under a reserved key before filling it, so a reference back to an unfinished object raises an
 * exception instead of recursing.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Group$$Parcelable
    implements Parcelable, ParcelWrapper<Group>
{

    private Group group$$0;
    /**
     * Android calls this to rebuild the wrapper. Each parcel starts a fresh IdentityCollection, so
     * identity keys mean something only within that one parcel.
     */
    public final static Parcelable.Creator<Group$$Parcelable> CREATOR = new Creator<Group$$Parcelable>() {


        public Group$$Parcelable createFromParcel(Parcel parcel$$9) {
            return new Group$$Parcelable(read(parcel$$9, new IdentityCollection()));
        }

        public Group$$Parcelable[] newArray(int size) {
            return new Group$$Parcelable[size] ;
        }

    }
    ;

    public Group$$Parcelable(Group group$$4) {
        this.group$$0 = group$$4;
    }

    public void writeToParcel(Parcel parcel$$4, int flags) {
        write(group$$0, parcel$$4, flags, new IdentityCollection());
    }

    /**
     * When the collection already holds this instance (getKey returns something other than -1),
     * only its key is written. A new instance gets its key from put, and that key goes ahead of
     * its fields. Booleans go out as 1 or 0, and any change to this field order must be mirrored
     * in read.
     */
    public static void write(Group group$$1, Parcel parcel$$1, int flags$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1 .getKey(group$$1);
        if (identity$$1 != -1) {
            parcel$$1 .writeInt(identity$$1);
        } else {
            parcel$$1 .writeInt(identityMap$$1 .put(group$$1));
            parcel$$1 .writeInt((group$$1 .canBuySell?1 : 0));
            parcel$$1 .writeInt((group$$1 .hasDetail?1 : 0));
            parcel$$1 .writeInt((group$$1 .canAddToMyPage?1 : 0));
            Group$NewsProperty$$Parcelable.write(group$$1 .newsProperty, parcel$$1, flags$$1, identityMap$$1);
            // The enum travels by its name, with null sent as a null string. read rebuilds it with
            // Enum.valueOf, which throws if the name is not a GroupBase constant.
            parcel$$1 .writeString(((group$$1 .groupBase == null)?null :group$$1 .groupBase .name()));
            parcel$$1 .writeString(group$$1 .searchName);
            parcel$$1 .writeString(group$$1 .name);
            parcel$$1 .writeInt((group$$1 .hasNews?1 : 0));
            parcel$$1 .writeString(group$$1 .id);
            parcel$$1 .writeInt(group$$1 .searchPriority);
        }
    }

    public Group getParcel() {
        return group$$0;
    }

    /**
     * A key that already holds a finished Group returns that same instance. A key that is only
     * reserved means that Group is still being read, so the cycle is reported by throwing.
     */
    public static Group read(Parcel parcel$$8, IdentityCollection identityMap$$8) {
        int identity$$8 = parcel$$8 .readInt();
        if (identityMap$$8 .containsKey(identity$$8)) {
            if (identityMap$$8 .isReserved(identity$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((Group) identityMap$$8 .get(identity$$8));
            }
        } else {
            int reserve$$10 = identityMap$$8 .reserve();
            Group group$$10 = new Group();
            identityMap$$8 .put(reserve$$10, group$$10);
            // Only exactly 1 reads as true, matching the 1/0 that write emits.
            group$$10 .canBuySell = (parcel$$8 .readInt()==1);
            group$$10 .hasDetail = (parcel$$8 .readInt()==1);
            group$$10 .canAddToMyPage = (parcel$$8 .readInt()==1);
            group$$10 .newsProperty = Group$NewsProperty$$Parcelable.read(parcel$$8, identityMap$$8);
            String string$$0;
            string$$0 = parcel$$8 .readString();
            group$$10 .groupBase = ((string$$0 == null)?null :((GroupBase) Enum.valueOf(com.mirovel.android.core.configuration.model.GroupBase.class, string$$0)));
            group$$10 .searchName = parcel$$8 .readString();
            group$$10 .name = parcel$$8 .readString();
            group$$10 .hasNews = (parcel$$8 .readInt()==1);
            group$$10 .id = parcel$$8 .readString();
            group$$10 .searchPriority = parcel$$8 .readInt();
            // Maps the writer's key to the finished Group, so later references to it in this
            // parcel resolve to this instance.
            identityMap$$8 .put(identity$$8, group$$10);
            return group$$10;
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

}
