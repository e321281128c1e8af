/*
 * Lets a SymbolNewsType travel inside an Android Parcel by wrapping it, writing its fields in a
 * fixed order and reading them back in that same order. write and read share one
 * IdentityCollection per top-level call, so an object met again in the same parcel is stored as
 * its integer key only and is read back as the same instance. The post parameters are nested
 * through NameValue$$Parcelable with the same collection, and a null list stays distinct from an
 * empty one.
 */
package com.mirovel.android.core.modulesportal.symboldetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.model.NameValue;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SymbolNewsType$$Parcelable
        implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType> {

    private com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType symbolNewsType$$0;

    public SymbolNewsType$$Parcelable(
            com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType symbolNewsType$$2) {
        symbolNewsType$$0 = symbolNewsType$$2;
    }

    @Override public void writeToParcel(Parcel parcel$$2, int flags) {
        // Each top-level write starts with a new IdentityCollection, so keys only mean something
        // within one parcel.
        write(symbolNewsType$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType symbolNewsType$$1, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$0) {
        // getKey yields -1 for an object not yet written; an object already written is stored as
        // its key alone, with no fields.
        int identity$$0 = identityMap$$0.getKey(symbolNewsType$$1);
        if (identity$$0 != -1) {
            parcel$$3.writeInt(identity$$0);
        } else {
            // The new key goes before the fields so that read can register the instance under it
            // before parsing them.
            parcel$$3.writeInt(identityMap$$0.put(symbolNewsType$$1));
            java.util.List<com.mirovel.android.core.utilities.model.NameValue> list$$0 = symbolNewsType$$1.postParameters;
            if (list$$0 == null) {
                // -1 marks a null list and 0 marks an empty one; read turns any negative size back
                // into null.
                parcel$$3.writeInt(-1);
            } else {
                parcel$$3.writeInt(list$$0.size());
                for (com.mirovel.android.core.utilities.model.NameValue nameValue$$1 : symbolNewsType$$1.postParameters) {
                    com.mirovel.android.core.utilities.model.NameValue$$Parcelable.write(nameValue$$1, parcel$$3, flags$$1, identityMap$$0);
                }
            }
            // count and then id follow the list, and read consumes them in exactly this order, so
            // reordering either side corrupts the rest of the parcel.
            parcel$$3.writeInt(symbolNewsType$$1.count);
            parcel$$3.writeString(symbolNewsType$$1.id);
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType getParcel() {
        return symbolNewsType$$0;
    }

    public static final Parcelable.Creator<com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType$$Parcelable> CREATOR = new Parcelable.Creator<com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType$$Parcelable>() {
        @Override public com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType$$Parcelable createFromParcel(
                Parcel parcel$$4) {
            // Rebuilds the object with a fresh IdentityCollection, matching the new one that
            // writeToParcel starts with.
            return new com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override public com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType$$Parcelable[] newArray(
                int size) {
            return new com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType$$Parcelable[size];
        }
    };

    public static com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType read(
            Parcel parcel$$5,
            IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$5.readInt();
        // A known key that is still only reserved means the instance is being built and refers to
        // itself before it exists, which this method cannot resolve.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType) identityMap$$1.get(identity$$1);
        }
        // The new instance is registered under a reserved slot before its fields are read, so
        // nested reads that reference it resolve to this object.
        int reservation$$0 = identityMap$$1.reserve();
        com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType symbolNewsType$$3 = new com.mirovel.android.core.modulesportal.symboldetail.model.SymbolNewsType();
        identityMap$$1.put(reservation$$0, symbolNewsType$$3);
        int int$$1 = parcel$$5.readInt();
        java.util.ArrayList<NameValue> list$$1;
        if (int$$1 < 0) {
            list$$1 = null;
        } else {
            // The size read first sets the capacity, and exactly that many NameValue entries are
            // then read with the same identity collection.
            list$$1 = new java.util.ArrayList<NameValue>(int$$1);
            for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
                list$$1.add(com.mirovel.android.core.utilities.model.NameValue$$Parcelable.read(parcel$$5, identityMap$$1));
            }
        }
        symbolNewsType$$3.postParameters = list$$1;
        symbolNewsType$$3.count = parcel$$5.readInt();
        symbolNewsType$$3.id = parcel$$5.readString();
        // Storing the instance under the key read from the parcel lets later occurrences of that
        // key return this same object.
        identityMap$$1.put(identity$$1, symbolNewsType$$3);
        return symbolNewsType$$3;
    }
}
