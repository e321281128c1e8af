/*
 * Wraps a ModulePermissionMap so it can travel in an Android Parcel through the Parceler library.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read methods, which a wrapper for a containing object can also call with a shared
 * collection. The stream holds an identity key, the allowedSize count, then the entry count and
 * the key/value pairs, with each value written by ModulePermission$$Parcelable. read must consume
 * these fields in exactly the order write produced them.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ModulePermissionMap$$Parcelable implements Parcelable, ParcelWrapper<ModulePermissionMap> {
    /**
     * Android calls createFromParcel to rebuild the wrapper; read gets its own IdentityCollection,
     * so identity keys are resolved only within this one parcel.
     */
    public static final Creator<ModulePermissionMap$$Parcelable> CREATOR = new Creator<ModulePermissionMap$$Parcelable>() {
        @Override
        public ModulePermissionMap$$Parcelable createFromParcel(Parcel parcel) {
            return new ModulePermissionMap$$Parcelable(ModulePermissionMap$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ModulePermissionMap$$Parcelable[] newArray(int i) {
            return new ModulePermissionMap$$Parcelable[i];
        }
    };
    private ModulePermissionMap modulePermissionMap$$0;

    public ModulePermissionMap$$Parcelable(ModulePermissionMap modulePermissionMap) {
        this.modulePermissionMap$$0 = modulePermissionMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.modulePermissionMap$$0, parcel, i, new IdentityCollection());
    }

    /**
     * An instance already seen in this collection is written as its key alone, so one object
     * referenced twice is parceled once and read back as one object. Otherwise the newly assigned
     * key comes before the fields.
     */
    public static void write(ModulePermissionMap modulePermissionMap, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(modulePermissionMap);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityCollection.put(modulePermissionMap));
        parcel.writeInt(modulePermissionMap.allowedSize);
        // A null map is marked by -1 in place of the count, which read turns back into null; the
        // method returns early because there are no entries to write.
        if (modulePermissionMap.modulePermissionMap == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(modulePermissionMap.modulePermissionMap.size());
        for (Map.Entry<String, ModulePermission> entry : modulePermissionMap.modulePermissionMap.entrySet()) {
            parcel.writeString(entry.getKey());
            ModulePermission$$Parcelable.write(entry.getValue(), parcel, i, identityCollection);
        }
    }

    @Override
    public ModulePermissionMap getParcel() {
        return this.modulePermissionMap$$0;
    }

    /**
     * A key that is already registered returns the earlier instance. A key that is only reserved
     * means this object is still being built, which is treated as a loop and stops
     * deserialization.
     */
    public static ModulePermissionMap read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (ModulePermissionMap) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        HashMap<String, ModulePermission> hashMap;
        // The new instance is reserved and registered before its fields are read, so that nested
        // reads reaching the same identity can be detected.
        int reserve = identityCollection.reserve();
        ModulePermissionMap modulePermissionMap = new ModulePermissionMap();
        identityCollection.put(reserve, modulePermissionMap);
        modulePermissionMap.allowedSize = parcel.readInt();
        int readInt2 = parcel.readInt();
        if (readInt2 < 0) {
            hashMap = null;
        } else {
            HashMap<String, ModulePermission> hashMap2 = new HashMap<>(MapsUtil.initialHashMapCapacity(readInt2));
            // Counts down from the written size: for a count of 2 the loop reads two pairs (as
            // readInt2 becomes 1, then 0) and exits when it reaches -1.
            while (true) {
                readInt2--;
                if (readInt2 < 0) {
                    break;
                }
                hashMap2.put(parcel.readString(), ModulePermission$$Parcelable.read(parcel, identityCollection));
            }
            hashMap = hashMap2;
        }
        modulePermissionMap.modulePermissionMap = hashMap;
        // Registers the finished object under the writer's key so that later back-references
        // resolve to it.
        identityCollection.put(readInt, modulePermissionMap);
        return modulePermissionMap;
    }
}
