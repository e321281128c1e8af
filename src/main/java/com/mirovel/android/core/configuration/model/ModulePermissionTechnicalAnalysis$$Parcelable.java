/*
 * Parcels a ModulePermissionTechnicalAnalysis for the Parceler library, writing every field it
 * carries: the type name, the string data map, the filter list, the permitted, cloud and shown
 * flags, the warning text and the NameValue params map. The static write and read methods keep one
 * IdentityCollection across nested calls, so filters and NameValues shared by reference are
 * written once. The Parcelable entry points each start a new collection. read must consume fields
 * in the same order write produced them, and each nullable collection is marked by a size of -1.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.model.NameValue$$Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ModulePermissionTechnicalAnalysis$$Parcelable implements Parcelable, ParcelWrapper<ModulePermissionTechnicalAnalysis> {
    /**
     * Android calls createFromParcel to rebuild the wrapper; a fresh IdentityCollection for each
     * parcel keeps identity keys local to it.
     */
    public static final Creator<ModulePermissionTechnicalAnalysis$$Parcelable> CREATOR = new Creator<ModulePermissionTechnicalAnalysis$$Parcelable>() {
        @Override
        public ModulePermissionTechnicalAnalysis$$Parcelable createFromParcel(Parcel parcel) {
            return new ModulePermissionTechnicalAnalysis$$Parcelable(ModulePermissionTechnicalAnalysis$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ModulePermissionTechnicalAnalysis$$Parcelable[] newArray(int i) {
            return new ModulePermissionTechnicalAnalysis$$Parcelable[i];
        }
    };
    private ModulePermissionTechnicalAnalysis modulePermissionTechnicalAnalysis$$0;

    public ModulePermissionTechnicalAnalysis$$Parcelable(ModulePermissionTechnicalAnalysis modulePermissionTechnicalAnalysis) {
        this.modulePermissionTechnicalAnalysis$$0 = modulePermissionTechnicalAnalysis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        write(this.modulePermissionTechnicalAnalysis$$0, parcel, i, new IdentityCollection());
    }

    /**
     * A repeated instance writes only its key. A new one writes the key returned by put, then its
     * fields.
     */
    public static void write(ModulePermissionTechnicalAnalysis modulePermissionTechnicalAnalysis, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(modulePermissionTechnicalAnalysis);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcel.writeInt(identityCollection.put(modulePermissionTechnicalAnalysis));
        // The enum is stored by name and restored with Enum.valueOf on read, so renaming or
        // removing a constant makes parcels written earlier fail to read with an exception.
        parcel.writeString(modulePermissionTechnicalAnalysis.modulePermissionType == null ? null : modulePermissionTechnicalAnalysis.modulePermissionType.name());
        // A size of -1 stands for a null map, which read restores as null instead of as an empty
        // map.
        if (modulePermissionTechnicalAnalysis.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(modulePermissionTechnicalAnalysis.data.size());
            for (Map.Entry<String, String> entry : modulePermissionTechnicalAnalysis.data.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }
        if (modulePermissionTechnicalAnalysis.modulePermissionFilterList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(modulePermissionTechnicalAnalysis.modulePermissionFilterList.size());
            for (ModulePermissionFilter filter : modulePermissionTechnicalAnalysis.modulePermissionFilterList) {
                ModulePermissionFilter$$Parcelable.write(filter, parcel, i, identityCollection);
            }
        }
        // Booleans are written as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(modulePermissionTechnicalAnalysis.isPermitted ? 1 : 0);
        parcel.writeString(modulePermissionTechnicalAnalysis.warning);
        parcel.writeInt(modulePermissionTechnicalAnalysis.fromCloud ? 1 : 0);
        if (modulePermissionTechnicalAnalysis.params == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(modulePermissionTechnicalAnalysis.params.size());
            for (Map.Entry<String, NameValue> entry2 : modulePermissionTechnicalAnalysis.params.entrySet()) {
                parcel.writeString(entry2.getKey());
                NameValue$$Parcelable.write(entry2.getValue(), parcel, i, identityCollection);
            }
        }
        parcel.writeInt(modulePermissionTechnicalAnalysis.isShow ? 1 : 0);
    }

    @Override
    public ModulePermissionTechnicalAnalysis getParcel() {
        return this.modulePermissionTechnicalAnalysis$$0;
    }

    /**
     * A key already registered returns the same instance. A key that is only reserved means a
     * reference back to an object still being built, and reading stops with
     * ParcelerRuntimeException.
     */
    public static ModulePermissionTechnicalAnalysis read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (ModulePermissionTechnicalAnalysis) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        ArrayList<ModulePermissionFilter> arrayList;
        HashMap<String, String> hashMap;
        // Reserving and registering the empty instance first lets nested reads of filters and
        // params detect a cycle back to it.
        int reserve = identityCollection.reserve();
        ModulePermissionTechnicalAnalysis modulePermissionTechnicalAnalysis = new ModulePermissionTechnicalAnalysis();
        identityCollection.put(reserve, modulePermissionTechnicalAnalysis);
        String readString = parcel.readString();
        HashMap<String, NameValue> hashMap2 = null;
        // A null string restores a null type. An unknown name makes Enum.valueOf throw rather than
        // fall back to UNKNOWN.
        modulePermissionTechnicalAnalysis.modulePermissionType = readString == null ? null : Enum.valueOf(ModulePermissionType.class, readString);
        int dataSize = parcel.readInt();
        if (dataSize < 0) {
            hashMap = null;
        } else {
            // For a dataSize of 2 the loop reads four strings as key, value, key, value, matching
            // the order write used.
            hashMap = new HashMap<>(MapsUtil.initialHashMapCapacity(dataSize));
            for (int index = 0; index < dataSize; index++) {
                hashMap.put(parcel.readString(), parcel.readString());
            }
        }
        modulePermissionTechnicalAnalysis.data = hashMap;
        int filterCount = parcel.readInt();
        if (filterCount < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>(filterCount);
            for (int index = 0; index < filterCount; index++) {
                arrayList.add(ModulePermissionFilter$$Parcelable.read(parcel, identityCollection));
            }
        }
        modulePermissionTechnicalAnalysis.modulePermissionFilterList = arrayList;
        modulePermissionTechnicalAnalysis.isPermitted = parcel.readInt() == 1;
        modulePermissionTechnicalAnalysis.warning = parcel.readString();
        modulePermissionTechnicalAnalysis.fromCloud = parcel.readInt() == 1;
        int paramsSize = parcel.readInt();
        // Any negative size leaves params null, while zero gives an empty map.
        if (paramsSize >= 0) {
            hashMap2 = new HashMap<>(MapsUtil.initialHashMapCapacity(paramsSize));
            for (int index = 0; index < paramsSize; index++) {
                hashMap2.put(parcel.readString(), NameValue$$Parcelable.read(parcel, identityCollection));
            }
        }
        modulePermissionTechnicalAnalysis.params = hashMap2;
        modulePermissionTechnicalAnalysis.isShow = parcel.readInt() == 1;
        // The finished instance is stored under the writer's key so that later references to it
        // resolve.
        identityCollection.put(readInt, modulePermissionTechnicalAnalysis);
        return modulePermissionTechnicalAnalysis;
    }
}
