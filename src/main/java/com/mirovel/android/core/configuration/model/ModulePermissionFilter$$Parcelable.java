/*
 * Writes a ModulePermissionFilter into an Android Parcel and rebuilds it from one, using the same
 * identity-id scheme as the ModulePermission wrapper. write and read must agree on the order: an
 * id, then the serial-code count and strings, then groupId. A filter already in the shared
 * IdentityCollection is written as its id alone. When called from the ModulePermission wrapper,
 * the collection passed in is shared with the parent record.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ModulePermissionFilter$$Parcelable
    implements Parcelable, ParcelWrapper<ModulePermissionFilter>
{

    private ModulePermissionFilter modulePermissionFilter$$0;
    /**
     * Starts each top-level read with a fresh identity collection.
     */
    public static final Parcelable.Creator<ModulePermissionFilter$$Parcelable> CREATOR = new Parcelable.Creator<ModulePermissionFilter$$Parcelable>() {


        public ModulePermissionFilter$$Parcelable createFromParcel(Parcel parcel$$10) {
            return new ModulePermissionFilter$$Parcelable(ModulePermissionFilter$$Parcelable.read(parcel$$10, new IdentityCollection()));
        }

        public ModulePermissionFilter$$Parcelable[] newArray(int size) {
            return new ModulePermissionFilter$$Parcelable[ size ] ;
        }

    }
    ;

    public ModulePermissionFilter$$Parcelable(ModulePermissionFilter p1) {
        modulePermissionFilter$$0 = p1;
    }

    public int describeContents() {
        return  0 ;
    }

    public void writeToParcel(Parcel parcel$$21, int flags) {
        write(modulePermissionFilter$$0, parcel$$21, flags, new IdentityCollection());
    }

    /**
     * A repeated filter within one pass writes only its existing id; a new one writes its id and
     * then its fields.
     */
    public static void write(ModulePermissionFilter modulePermissionFilter, Parcel parcel$$23, int flags, IdentityCollection identityMap$$9) {
        int _id = identityMap$$9 .getKey(modulePermissionFilter);
        if (_id != (-1)) {
            parcel$$23 .writeInt(_id);
        } else {
            _id = identityMap$$9 .put(modulePermissionFilter);
            parcel$$23 .writeInt(_id);
            if (modulePermissionFilter.serialCodeList == null) {
                // -1 marks a null list so read can restore null; 0 means an empty list.
                parcel$$23 .writeInt(( -1 ));
            } else {
                parcel$$23 .writeInt(modulePermissionFilter.serialCodeList.size());
                for (java.lang.String string$$4 : modulePermissionFilter.serialCodeList) {
                    parcel$$23 .writeString(string$$4);
                }
            }
            parcel$$23 .writeString(modulePermissionFilter.groupId);
        }
    }

    public ModulePermissionFilter getParcel() {
        return modulePermissionFilter$$0;
    }

    /**
     * A known id returns the instance already built, and an id that is still only reserved means
     * an instance loop, which throws.
     */
    public static ModulePermissionFilter read(Parcel parcel$$24, IdentityCollection identityMap$$10) {
        int _id$$2 = parcel$$24 .readInt();
        if (identityMap$$10 .containsKey(_id$$2)) {
            if (identityMap$$10 .isReserved(_id$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ModulePermissionFilter) identityMap$$10 .get(_id$$2);
        }
        // Registers the empty filter before reading its fields, under a reserved id.
        int _id$$3 = identityMap$$10 .reserve();
        ModulePermissionFilter modulePermissionFilter$$1 = new ModulePermissionFilter();
        identityMap$$10 .put(_id$$3, modulePermissionFilter$$1);
        int int$$7 = parcel$$24 .readInt();
        // A negative count restores null; otherwise exactly that many strings follow.
        java.util.List<String> arrayList$$3 = ((int$$7 < 0)?null:new java.util.ArrayList<String>(int$$7));
        for (int i$$7 = 0; i$$7 < int$$7; i$$7 ++) {
            arrayList$$3 .add(parcel$$24 .readString());
        }
        modulePermissionFilter$$1.serialCodeList = arrayList$$3;
        modulePermissionFilter$$1.groupId = parcel$$24 .readString();
        // Also files the instance under the id read from the parcel, so later bare-id references
        // resolve to it.
        identityMap$$10 .put(_id$$2, modulePermissionFilter$$1);
        return modulePermissionFilter$$1;
    }

}
