/*
 * Writes a ModulePermission into an Android Parcel and rebuilds it from one, for passing it
 * between components. write and read must handle the fields in the same fixed order: an identity
 * id, then type name, data map, filter list, isPermitted, warning, fromCloud, params map and
 * isShow. One IdentityCollection is shared across a whole pass and handed down to the filter and
 * NameValue helpers. If the same object turns up twice, it is written as a bare id the second time
 * and comes back as the same instance. CREATOR starts a read with a fresh collection, and
 * writeToParcel starts a write with one.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.model.NameValue$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ModulePermission$$Parcelable
    implements Parcelable, ParcelWrapper<ModulePermission>
{

    private ModulePermission modulePermission$$0;
    /**
     * Entry point the platform uses to rebuild the wrapper; each parcel gets its own identity
     * collection, so ids never leak between parcels.
     */
    public static final Parcelable.Creator<ModulePermission$$Parcelable> CREATOR = new Parcelable.Creator<ModulePermission$$Parcelable>() {


        public ModulePermission$$Parcelable createFromParcel(Parcel parcel$$12) {
            return new ModulePermission$$Parcelable(ModulePermission$$Parcelable.read(parcel$$12, new IdentityCollection()));
        }

        public ModulePermission$$Parcelable[] newArray(int size) {
            return new ModulePermission$$Parcelable[ size ] ;
        }

    }
    ;

    /**
     * Wraps an existing instance without copying it; getParcel hands back that same reference.
     */
    public ModulePermission$$Parcelable(ModulePermission p1) {
        modulePermission$$0 = p1;
    }

    public int describeContents() {
        return  0 ;
    }

    public void writeToParcel(Parcel parcel$$25, int flags) {
        write(modulePermission$$0, parcel$$25, flags, new IdentityCollection());
    }

    /**
     * An object already in the collection is written as its id alone, so shared references are
     * stored once and cycles stop. A new object gets a fresh id followed by all of its fields.
     */
    public static void write(ModulePermission modulePermission, Parcel parcel$$27, int flags, IdentityCollection identityMap$$11) {
        int _id = identityMap$$11 .getKey(modulePermission);
        if (_id != (-1)) {
            parcel$$27 .writeInt(_id);
        } else {
            _id = identityMap$$11 .put(modulePermission);
            parcel$$27 .writeInt(_id);
            ModulePermissionType modulePermissionType$$5 = modulePermission.modulePermissionType;
            // The enum goes out by its constant name, so read can restore it with Enum.valueOf;
            // null is kept as a null string.
            parcel$$27 .writeString(((modulePermissionType$$5 == null)?null:modulePermissionType$$5 .name()));
            if (modulePermission.data == null) {
                // -1 marks a null collection, while 0 means an empty one; read turns a negative
                // count back into null. For example, data {"a":"b"} is written as 1, "a", "b".
                parcel$$27 .writeInt(( -1 ));
            } else {
                parcel$$27 .writeInt(modulePermission.data.size());
                java.util.Set<java.util.Map.Entry<java.lang.String, java.lang.String>> set$$5 = modulePermission.data.entrySet();
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$13 : set$$5) {
                    parcel$$27 .writeString(entry$$13 .getKey());
                    parcel$$27 .writeString(entry$$13 .getValue());
                }
            }
            if (modulePermission.modulePermissionFilterList == null) {
                parcel$$27 .writeInt(( -1 ));
            } else {
                parcel$$27 .writeInt(modulePermission.modulePermissionFilterList.size());
                for (ModulePermissionFilter modulePermissionFilter$$7 : modulePermission.modulePermissionFilterList) {
                    // Filters share this collection, so a filter object that appears twice in the
                    // list is written in full once.
                    ModulePermissionFilter$$Parcelable.write(modulePermissionFilter$$7, parcel$$27, flags, identityMap$$11);
                }
            }
            // Booleans go out as 1 or 0, and read treats only 1 as true.
            parcel$$27 .writeInt((modulePermission.isPermitted ? 1 : 0));
            parcel$$27 .writeString(modulePermission.warning);
            parcel$$27 .writeInt((modulePermission.fromCloud ? 1 : 0));
            if (modulePermission.params == null) {
                parcel$$27 .writeInt(( -1 ));
            } else {
                parcel$$27 .writeInt(modulePermission.params.size());
                java.util.Set<java.util.Map.Entry<java.lang.String, com.mirovel.android.core.utilities.model.NameValue>> set$$6 = modulePermission.params.entrySet();
                for (java.util.Map.Entry<java.lang.String, com.mirovel.android.core.utilities.model.NameValue> entry$$14 : set$$6) {
                    parcel$$27 .writeString(entry$$14 .getKey());
                    // Each map entry is a key string followed by the nested NameValue record,
                    // which uses the same identity rules.
                    NameValue$$Parcelable.write(entry$$14 .getValue(), parcel$$27, flags, identityMap$$11);
                }
            }
            parcel$$27 .writeInt((modulePermission.isShow ? 1 : 0));
        }
    }

    public ModulePermission getParcel() {
        return modulePermission$$0;
    }

    /**
     * Reads the id first. An id that is already known returns the stored instance, which keeps
     * shared references shared on the way back.
     */
    public static ModulePermission read(Parcel parcel$$28, IdentityCollection identityMap$$12) {
        int _id$$2 = parcel$$28 .readInt();
        if (identityMap$$12 .containsKey(_id$$2)) {
            // An id that is known but still only reserved belongs to an object still being built,
            // so reading stops with an exception.
            if (identityMap$$12 .isReserved(_id$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ModulePermission) identityMap$$12 .get(_id$$2);
        }
        // The new instance is registered before its fields are read, so nested records that point
        // back to it resolve to this object.
        int _id$$3 = identityMap$$12 .reserve();
        ModulePermission modulePermission$$1 = new ModulePermission();
        identityMap$$12 .put(_id$$3, modulePermission$$1);
        String string$$1 = parcel$$28 .readString();
        // Enum.valueOf throws IllegalArgumentException if the name matches no ModulePermissionType
        // constant.
        modulePermission$$1.modulePermissionType = ((string$$1 == null)?null:Enum.valueOf(ModulePermissionType.class, string$$1));
        int int$$13 = parcel$$28 .readInt();
        // A negative count restores null, not an empty map; otherwise exactly count key/value
        // pairs follow.
        java.util.HashMap<String, String> string$$data = ((int$$13 < 0)?null:new java.util.HashMap<String, String>(MapsUtil.initialHashMapCapacity(int$$13)));
        for (int i$$13 = 0; i$$13 < int$$13; i$$13 ++) {
            string$$data .put(parcel$$28 .readString(), parcel$$28 .readString());
        }
        modulePermission$$1.data = string$$data;
        int int$$14 = parcel$$28 .readInt();
        java.util.List<com.mirovel.android.core.configuration.model.ModulePermissionFilter> arrayList$$5 = ((int$$14 < 0)?null:new java.util.ArrayList<ModulePermissionFilter>(int$$14));
        for (int i$$14 = 0; i$$14 < int$$14; i$$14 ++) {
            arrayList$$5 .add(ModulePermissionFilter$$Parcelable.read(parcel$$28, identityMap$$12));
        }
        modulePermission$$1.modulePermissionFilterList = arrayList$$5;
        modulePermission$$1.isPermitted = (parcel$$28 .readInt() == 1);
        modulePermission$$1.warning = parcel$$28 .readString();
        modulePermission$$1.fromCloud = (parcel$$28 .readInt() == 1);
        int int$$15 = parcel$$28 .readInt();
        java.util.HashMap<String, com.mirovel.android.core.utilities.model.NameValue> string$$params = ((int$$15 < 0)?null:new java.util.HashMap<String, com.mirovel.android.core.utilities.model.NameValue>(MapsUtil.initialHashMapCapacity(int$$15)));
        for (int i$$15 = 0; i$$15 < int$$15; i$$15 ++) {
            string$$params .put(parcel$$28 .readString(), NameValue$$Parcelable.read(parcel$$28, identityMap$$12));
        }
        modulePermission$$1.params = string$$params;
        modulePermission$$1.isShow = (parcel$$28 .readInt() == 1);
        // Also files the instance under the id read from the parcel, so later references written
        // with that id return this object.
        identityMap$$12 .put(_id$$2, modulePermission$$1);
        return modulePermission$$1;
    }

}
